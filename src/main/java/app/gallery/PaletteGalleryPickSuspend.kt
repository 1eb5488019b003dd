/*
 * Runs the gallery event loop of PaletteGalleryEventSuspend on the main dispatcher, with the same
 * arguments.
 */
package app.gallery

import android.content.Context
import android.net.Uri
import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PaletteGalleryPickSuspend(
    private val factory: PaletteGalleryViewModel,
    private val snackbarState: ScaffoldState,
    private val scope: CoroutineScope,
    private val context: Context,
    private val onPick: (Uri) -> Unit,
) {
    /**
     * Main.immediate skips redispatch when already on the main thread, so snackbars and onPick run
     * there. This returns only when the event loop ends.
     */
    suspend fun invokeSuspend() = withContext(Dispatchers.Main.immediate) {
        PaletteGalleryEventSuspend(
            factory = factory,
            snackbarState = snackbarState,
            scope = scope,
            context = context,
            onPick = onPick,
        ).invokeSuspend()
    }
}
