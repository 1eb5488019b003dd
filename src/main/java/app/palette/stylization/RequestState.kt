/*
 * Sealed set of request states that the upload and tracking jobs write into the manager's state; a
 * when over it can cover every case without an else branch.
 */
package app.palette.stylization

import app.network.result.DataSourceException
import app.utils.data.SystemAndBootTime
import kotlin.time.Duration

sealed interface RequestState {
    data object Idle : RequestState

    data class Loading(
        val requestState: UploadStatus
    ) : RequestState

    data class Success(
        val imagePath: String?,
        val status: ProcessingStatus,
        val sourceStyle: String,
        val sourcePath: String
    ) : RequestState

    data class Tracking(
        val startTime: SystemAndBootTime?,
        val remainingTime: Long?
    ) : RequestState

    /**
     * UploadJob sets this to the full configured window, twelve hours.
     */
    data class RateLimit(
        val remaining: Duration // time until limit resets
    ) : RequestState

    data class Failure(
        val exception: DataSourceException,
    ) : RequestState
}
