/*
 * Fetches the generated mask for a processed task and publishes the result through uploadStatus.
 * On success it also returns the tracking state to idle.
 */
package palette.removeBackground

import app.network.result.DataSourceException
import app.network.result.Result
import kotlinx.coroutines.flow.update
import palette.removebackground.view.PaletteRemoveBackgroundProcessedView

private suspend fun RemoveBackgroundRequestManager.downloadMask(
    task: PaletteRemoveBackgroundProcessedView,
    maskImagePath: String
) {
    when (val result = repository.fetchMask(task.trackId, maskImagePath) { }) {
        is Result.ErrorResult -> {
            // While connected, the repository's own error is kept; when offline it is replaced by
            // a network exception.
            if (networkHandler.isConnected()) uploadStatus.update { RequestState.Failure(result.error) }
            else uploadStatus.update {
                RequestState.Failure(
                    DataSourceException.NetworkDataSourceException()
                )
            }
        }
        is Result.SuccessResult -> {
            uploadStatus.update {
                RequestState.SuccessResult(
                    generatedMaskImagePath = maskImagePath
                )
            }
            state.set(TrackState.Idle)
        }
    }
}
