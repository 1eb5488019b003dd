/*
 * Turns view model events into user feedback by iterating over eventsFlow. Load success, load
 * failure and unexpected errors each show a short snackbar with a formatted message, and picked
 * uris are passed to onPick. Snackbars go through the scaffold's host state and the given scope.
 */
package app.gallery

import android.content.Context
import android.net.Uri
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import kotlinx.coroutines.CoroutineScope

class PaletteGalleryEventSuspend(
    private val factory: PaletteGalleryViewModel,
    private val snackbarState: ScaffoldState,
    private val scope: CoroutineScope,
    private val context: Context,
    private val onPick: (Uri) -> Unit,
) {
    suspend fun invokeSuspend() {
        // invokeSuspend returns only when this iteration ends, so the calling coroutine stays
        // occupied for as long as events are handled.
        for (event in factory.eventsFlow) {
            when (event) {
                is GalleryEvent.ImageLoadSuccess -> showSnackbar(
                    snackbarState.snackbarHostState,
                    scope,
                    context.getString(R.string.image_load_success, event.value),
                    SnackbarDuration.Short,
                )
                is GalleryEvent.ImageLoadFailure -> showSnackbar(
                    snackbarState.snackbarHostState,
                    scope,
                    context.getString(R.string.image_load_failure, event.value),
                    SnackbarDuration.Short,
                )
                // Matched by equality rather than by type, and its message takes no argument.
                GalleryEvent.UnexpectedError -> showSnackbar(
                    snackbarState.snackbarHostState,
                    scope,
                    context.getString(R.string.unexpected_error),
                    SnackbarDuration.Short,
                )
                is GalleryEvent.Pick -> onPick(event.uri)
            }
        }
    }
}
