/*
 * Models what an enhancement request shows as a closed set of states. They run from Idle through
 * Loading (at one of three LoadingStatus steps) and Waiting on an optional server estimate, to
 * Failed with a FailureReason, Error wrapping a DataSourceException, or Success with a result
 * path. Because the interface is sealed, a when expression over it must cover every case.
 */
package app.lifecycle

import app.network.result.DataSourceException
import app.utils.data.SystemAndBootTime

/** What an enhancement request shows, from upload to the enhanced image. */
sealed interface RequestState {
    data object Idle : RequestState

    data class Loading(val status: LoadingStatus) : RequestState

    /** The server is working on it; [estimate] seconds were estimated from [startTime]. */
    data class Waiting(val estimate: Long?, val startTime: SystemAndBootTime?) : RequestState

    /**
     * The server finished without a usable image of [requestId] (the input image path); [message]
     * is its status text, if any.
     */
    data class Failed(val requestId: String, val reason: FailureReason, val message: String?) : RequestState

    data class Error(val exception: DataSourceException) : RequestState

    /** [result] is the path of the enhanced image. */
    data class Success(val result: String) : RequestState
}

enum class LoadingStatus {
    Uploading,
    Tracking,
    Downloading,
}

/** Why a finished enhancement has no image; the screen picks its message by position. */
enum class FailureReason {
    Unknown,
    ImageQualityIsTooHigh,
    InputFileIsInvalid,
    ThereIsAProblem,
}
