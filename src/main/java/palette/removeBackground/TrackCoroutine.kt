/*
 * Reads upload events until the first success. No-network and not-found events publish failure
 * states but do not end the loop. A success logs an analytics event, stores the returned status on
 * the task and clears the job references. It then either honours a pending cancellation by
 * resetting to idle or passes the processed task on to download.
 */
package palette.removeBackground

import app.request.params.ParamSpec
import app.network.result.DataSourceException
import kotlinx.coroutines.flow.update
import palette.removeBackground.RemoveBackgroundRequestManager.UploadResult
import palette.removeBackground.RemoveBackgroundRequestManager.UploadTask
import palette.removebackground.view.PaletteRemoveBackgroundTrackingView

private suspend fun RemoveBackgroundRequestManager.track(
    trackingInput: UploadTask,
    task: PaletteRemoveBackgroundTrackingView
) {
    for (result in trackingInput.eventFlow) {
        when (result) {
            UploadResult.NoNetworkError ->
                uploadStatus.update {
                    RequestState.Failure(
                        DataSourceException.NetworkDataSourceException()
                    )
                }
            is UploadResult.NotFoundError ->
                uploadStatus.update { RequestState.ExecutionalError(ApiErrorCode.UnknownError) }
            is UploadResult.Success -> {
                eventHandler.sendEvent(ParamSpec("background_removal_image_generated"))
                val currentTask = repository.updateProcessedTask(
                    task.id,
                    result.status
                ).toProcessedView()

                processingJob = null
                uploadTask = null
                // The repository update has already run at this point, so a cancellation that
                // arrives here still leaves the processed result saved.
                if (cancelRequested) {
                    uploadStatus.update { RequestState.Idle }
                    state.set(TrackState.Idle)
                    break
                }
                handleDownload(currentTask)

                break
            }
        }
    }
}
