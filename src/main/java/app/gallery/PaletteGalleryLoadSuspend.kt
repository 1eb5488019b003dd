/*
 * Runs the first gallery load once. It asks model for the permission level and stores the matching
 * load mode. It then fetches all or partial images, dismisses on denial, or raises a
 * permanent-denial dialog and closes.
 */
package app.gallery

import androidx.compose.runtime.MutableState

class PaletteGalleryLoadSuspend(
    private val model: PermissionThunk,
    private val factory: PaletteGalleryViewModel,
    private val onDismiss: ContentLambdaDismiss,
    private val actions: ScreenNavigatorHolder,
    private val started: MutableState<Boolean>,
    private val mode: MutableState<PaletteGalleryLoadMode>,
    private val dialogState: MutableState<PermissionResult?>,
) {
    suspend fun invokeSuspend() {
        if (!started.value) {
            // Set before the permission check, so any later invocation does nothing even if
            // loading fails.
            started.value = true
            when (model()) {
                PermissionAccess.FullAccess -> { mode.value = PaletteGalleryLoadMode.FULL; factory.fetchImagesFullAccess() }
                PermissionAccess.PartialAccess -> { mode.value = PaletteGalleryLoadMode.PARTIAL; factory.fetchImagesPartialAccess() }
                PermissionAccess.Denied -> { mode.value = PaletteGalleryLoadMode.NONE; onDismiss() }
                PermissionAccess.PermanentlyDenied -> {
                    mode.value = PaletteGalleryLoadMode.NONE
                    dialogState.value = PermissionResult.PermissionDenied(true)
                    actions.close()
                }
            }
        }
    }
}
