package app.palette.changebackground

import app.ui3.UiError
import kotlinx.coroutines.flow.update

class RetryChangeBackgroundJob(
    private val viewModel: PaletteChangeBackgroundActionViewModel
) {

    suspend fun run() {

        // Clear the action error.
        viewModel.uiState
            .update {
                // Cleared before checking the error so a retry starts without a stale error shown.
                it.clearActionError()
            }

        val error = viewModel.errorState.value

        // Only a UiError triggers the retry event; otherwise there may be no running job and
        // nothing happens.
        if (error is UiError) {
            // In the error state, request a retry.
            viewModel.retryEvent.tryEmit(
                Unit
            )
        } else {
            // Otherwise restart the current stage of the running job.
            viewModel.operationHolder.currentJob.value?.currentStage?.startTrackLoop()
        }
    }
}
