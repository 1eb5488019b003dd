/*
 * Runs GalleryLoadCollector on the main dispatcher, so the snackbar calls and the picked-uri
 * callback happen on the UI thread.
 */
package app.cyraro.gallery

import android.content.Context
import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GalleryLoadEffect(
    private val galleryScreen: CyraroGalleryViewModel,
    private val mediaSource: ScaffoldState,
    private val eventChannel: CoroutineScope,
    private val context: Context,
    private val onUriPicked: (android.net.Uri) -> Unit
) {
    suspend operator fun invoke() {
        // Effects are handled on the main thread without an extra dispatch.
        withContext(Dispatchers.Main.immediate) {
            // This call stays suspended for as long as the collector keeps reading effects.
            GalleryLoadCollector(galleryScreen, mediaSource, eventChannel, context, onUriPicked).invoke()
        }
    }
}
