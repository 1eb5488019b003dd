/*
 * Uploads the source and mask images, stores the returned track id and status as a tracking task,
 * and starts tracking unless cancellation was requested in the meantime. A failed upload publishes
 * a Failure state and ends the chain.
 */
package palette.removeBackground

import app.network.result.DataSourceException
import app.network.result.Result
import kotlinx.coroutines.flow.update
import palette.removebackground.view.PaletteRemoveBackgroundUploadingView

suspend fun RemoveBackgroundRequestManager.upload(
    task: PaletteRemoveBackgroundUploadingView
) {
    val result = repository.uploadMask(task.srcImagePath, task.maskImagePath)
    when (result) {
        is Result.ErrorResult -> {
            // When offline, the failure is reported as a network exception instead of the
            // repository's error.
            if (networkHandler.isConnected()) uploadStatus.update { RequestState.Failure(result.error) }
            else uploadStatus.update {
                RequestState.Failure(
                    DataSourceException.NetworkDataSourceException()
                )
            }
            return
        }
        is Result.SuccessResult -> {
            val insertedTask = repository.insertTrackingTask(
                inputId = task.id,
                trackId = result.data.trackId,
                processingETA = result.data.status
            ).toTrackingView()

            uploadJob = null
            // The tracking task is already stored when cancellation is checked, so a cancelled run
            // keeps that record but never starts tracking.
            if (cancelRequested) {
                uploadStatus.update { RequestState.Idle }
                state.set(TrackState.Idle)
                return
            }
            startTask(insertedTask)
        }
    }
}
