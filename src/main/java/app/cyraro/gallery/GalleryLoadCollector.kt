/*
 * Turns each image result from the view model's effects into either a snackbar message or a
 * picked-uri callback. The too-large and too-small results put their value into the message text.
 * An unreadable image shows a fixed message. A valid image is passed on with no message. Every
 * message goes through the scaffold's snackbar host and the given coroutine scope, with a short
 * duration.
 */
package app.cyraro.gallery

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import app.gallery.ImageResult
import app.ui3.showMessage
import kotlinx.coroutines.CoroutineScope
import ai.ralrevia.app.R

class GalleryLoadCollector(
    private val galleryScreen: CyraroGalleryViewModel,
    private val mediaSource: ScaffoldState,
    private val eventChannel: CoroutineScope,
    private val context: Context,
    private val onUriPicked: (android.net.Uri) -> Unit
) {
    suspend operator fun invoke() {
        // Results are handled one at a time in the order they arrive, and invoke returns only when
        // effects yields no more.
        for (effectState in galleryScreen.effects) {
            val coroutineScope = mediaSource.snackbarHostState
            when (effectState) {
                is ImageResult.ImageTooLarge -> {
                    showMessage(
                        coroutineScope,
                        eventChannel,
                        context.getString(R.string.image_is_too_large, effectState.value),
                        SnackbarDuration.Short
                    )
                }

                is ImageResult.ImageTooSmall -> {
                    showMessage(
                        coroutineScope,
                        eventChannel,
                        context.getString(R.string.image_is_too_small, effectState.value),
                        SnackbarDuration.Short
                    )
                }

                ImageResult.UnreadableImage -> {
                    showMessage(
                        coroutineScope,
                        eventChannel,
                        context.getString(R.string.unable_to_read_image),
                        SnackbarDuration.Short
                    )
                }

                is ImageResult.ValidImage -> onUriPicked.invoke(effectState.uri)
            }
        }
    }
}
