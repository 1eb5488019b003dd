/*
 * Models the states an image request can be in: Idle, Tracking, Loading, RateLimit, three success
 * variants and Failure. RequestMode is an alias of ProcessState.
 */
package app.palette.tracking

import app.network.result.DataSourceException
import app.utils.data.SystemAndBootTime
import kotlin.time.Duration
import app.image.descriptor.ProcessState as RequestMode

sealed interface ImageRequestState {

    data object Idle : ImageRequestState

    /**
     * Both fields are nullable, so tracking can exist without a start time or a remaining time.
     */
    data class Tracking(
        val startTime: SystemAndBootTime?,
        val remainingTime: Long?
    ) : ImageRequestState

    /**
     * The three success variants implement this, so status and requestMode can be read without
     * checking which variant it is. Failure has its own requestMode but is not part of this group.
     */
    sealed interface CompletedState : ImageRequestState {
        val status: UploadStatus2
        val requestMode: RequestMode
    }

    data class RateLimit(
        val remaining: Duration
    ) : ImageRequestState

    data class SuccessSingleImage(
        override val status: UploadStatus2,
        override val requestMode: RequestMode,
        val imagePath: String,
        val inputImagePath: String
    ) : CompletedState

    data class SuccessMultipleImage(
        override val status: UploadStatus2,
        override val requestMode: RequestMode,
        val imagePaths: List<String>,
        val imageId: String,
        val inputImagePath: String
    ) : CompletedState

    data class SuccessNoImage(
        override val status: UploadStatus2,
        override val requestMode: RequestMode,
        val inputImagePath: String
    ) : CompletedState

    data class Failure(
        val exception: DataSourceException,
        val requestMode: RequestMode,
        val isTrackingError: Boolean
    ) : ImageRequestState

    data class Loading(
        val requestState: RequestState
    ) : ImageRequestState
}
