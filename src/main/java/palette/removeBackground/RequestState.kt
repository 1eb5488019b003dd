/*
 * Lists the states a background-removal request publishes through uploadStatus: idle, tracking,
 * loading, success with the generated mask path, or one of two failure kinds.
 */
package palette.removeBackground

import app.network.result.DataSourceException
import app.utils.data.SystemAndBootTime

sealed interface RequestState {
    data object Idle : RequestState

    data class Tracking(
        val startTime: SystemAndBootTime?,
        val remainingTime: Long?
    ) : RequestState

    data class Loading(val requestType: UploadStatus) : RequestState
    data class SuccessResult(
        val generatedMaskImagePath: String
    ) : RequestState

    data class Failure(val exception: DataSourceException) : RequestState
    data class ExecutionalError(val status: ApiErrorCode) : RequestState
}
