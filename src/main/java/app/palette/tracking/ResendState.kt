package app.palette.tracking

import app.image.descriptor.ProcessState
import app.network.result.DataSourceException
import app.utils.data.SystemAndBootTime
import kotlin.time.Duration

/** What a remove-object request shows, from upload to the result images. */
sealed interface ResendState {
    data object Idle : ResendState

    /** The rate limit allows the next request after [remaining]. */
    data class Waiting(val remaining: Duration) : ResendState

    data class Loading(val status: UploadStatus) : ResendState

    /** The server works on it: [remainingSeconds] of its estimate left since [startedAt]. */
    data class Tracking(val remainingSeconds: Long?, val startedAt: SystemAndBootTime?) : ResendState

    data class Failure(
        val exception: DataSourceException,
        val state: ProcessState,
        val isTrackingError: Boolean,
    ) : ResendState

    /** Finished without a usable image. */
    data class Error(val status: UploadStatus2, val state: ProcessState, val comment: String?) : ResendState

    /** Finished with several result images ([files]) to choose from. */
    data class Success(
        val status: UploadStatus2,
        val state: ProcessState,
        val files: List<String>,
        val token: String,
        val comment: String?,
    ) : ResendState

    /** Finished with one result image, stored at [file]. */
    data class Ready(val status: UploadStatus2, val state: ProcessState, val file: String, val comment: String?) :
        ResendState
}

/** What a loading remove-object request is waiting for. */
enum class UploadStatus {
    Uploading,
    Downloading,
}

/** The AI status of a finished remove-object request (aiResponse.status); 2000 is a result. */
enum class UploadStatus2(val code: Int) {
    Success(2000),
    UnknownError(-1);

    companion object {
        fun fromInt(code: Int): UploadStatus2 = entries.firstOrNull { it.code == code } ?: UnknownError
    }
}

/** What the screen asks for: the first removal, a further one, or the final upsampled image. */
sealed interface RemoveObjectAction {
    val inputImagePath: String
    val inputMaskPath: String

    fun toOperationStage(): app.palette.removeobject.OperationStage = when (this) {
        is Initial -> app.palette.removeobject.OperationStage.InitialState
        is Middle -> app.palette.removeobject.OperationStage.MiddleState
        is Final -> app.palette.removeobject.OperationStage.FinalState
    }

    data class Initial(override val inputImagePath: String, override val inputMaskPath: String) : RemoveObjectAction

    data class Middle(override val inputImagePath: String, override val inputMaskPath: String) : RemoveObjectAction

    data class Final(
        override val inputImagePath: String,
        override val inputMaskPath: String,
        val width: Int,
        val height: Int,
    ) : RemoveObjectAction
}
