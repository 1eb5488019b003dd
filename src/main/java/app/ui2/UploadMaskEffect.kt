package app.ui2

import androidx.lifecycle.viewModelScope
import app.utils.data.NetworkAvailability
import app.tracking.UploadEvent
import app.tracking.UploadStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun uploadMaskEffect(
    reset: Boolean,
    viewModel: PaletteRemoveObjectStartViewModel,
) {
    if (reset) {
        viewModel.viewModelScope.launch {
            resetState(viewModel)
        }
        return
    }

    val state = viewModel.isOnline.state.value

    // While the network reads as unavailable, only the tutorial loading flag is raised and nothing
    // is uploaded.
    if (state !is NetworkAvailability.Available) {
        viewModel.isLoadingTutorialState.update { true }
    } else {
        viewModel.isLoadingItems.value = true

        viewModel.requestManager.track(UploadEvent.UploadTrackingEvent(UploadStatus.Uploading))

        // The running job is handed to the new upload.
        val previousJob = viewModel.loadJob
        // The previous job is passed in so that uploadMask can handle it before uploading.
        viewModel.loadJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
            uploadMask(previousJob, viewModel)
        }
    }
}
