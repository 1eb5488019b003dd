/*
 * Reacts to the media access level returned by stateProvider: it first sets the picker state, then
 * starts the matching action. Full access and partial access each start their own image fetch. A
 * granted level sets no filter and calls onLoaded. Denial stores a permission-denied result and
 * then shows the error handler.
 */
package app.cyraro.gallery

import androidx.compose.runtime.MutableState
import archive.detail.ThunkAction
import app.gallery.PermissionResult

internal class GalleryStateEffect(
    private val stateProvider: ThunkAction,
    private val galleryScreen: CyraroGalleryViewModel,
    private val onLoaded: Screen2DispatchingFunction0,
    private val errorHandler: Screen2UiEffectLambda,
    private val loadedFlag: MutableState<Boolean>,
    private val filterState: MutableState<PickerState>,
    private val messageState: MutableState<PermissionResult>
) {
    // Runs only once: the flag marks that the access level was already handled.
    suspend operator fun invoke() {
        if (!loadedFlag.value) {
            // The flag is set before the access level is read, so the effect stays disabled even
            // if a later step throws.
            loadedFlag.value = true
            when (stateProvider.invoke()) {
                MediaAccessLevel.FullAccess -> {
                    filterState.value = PickerState.FULL
                    galleryScreen.fetchImagesFullAccess()
                }
                MediaAccessLevel.PartialAccess -> {
                    filterState.value = PickerState.PARTIAL
                    galleryScreen.fetchImagesPartialAccess()
                }
                MediaAccessLevel.FullAccessGranted -> {
                    filterState.value = PickerState.NONE
                    onLoaded.invoke()
                }
                MediaAccessLevel.AccessDenied -> {
                    filterState.value = PickerState.NONE
                    // The denial result is stored before show is called, so the message state
                    // already holds it when the handler runs.
                    messageState.value = PermissionResult.PermissionDenied(true)
                    errorHandler.show()
                }
            }
        }
    }
}
