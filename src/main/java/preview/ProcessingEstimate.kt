/*
 * Holds the preview panel's state and chooses the status text for a running request.
 * estimateMessageRes reads only whether an estimate exists, not its fields. For example, not
 * waiting with 5 seconds left and an estimate gives processing_please_wait, while 0 seconds left
 * gives taking_longer_than_expected.
 */
package preview

import ai.ralrevia.app.R
import app.utils.data.SystemAndBootTime
import failure.Failure

/** The server's estimate of a request: when it started and how many seconds it should take. */
data class ProcessingEstimate(val startedAt: SystemAndBootTime?, val seconds: Long?)

/** The preview panel over a screen: nothing, loading, failed, or the picture at [Ready.url]. */
sealed interface PreviewState {
    data object Idle : PreviewState
    data object Loading : PreviewState
    data class Failed(val error: Failure) : PreviewState
    data class Ready(val url: String) : PreviewState
}

/**
 * The text shown while a request runs: while time of the estimate is left, that an estimate runs;
 * once waiting past it (or without one), that it is taking longer.
 */
fun estimateMessageRes(isWaiting: Boolean, remainingSeconds: Int, estimate: ProcessingEstimate?): Int =
    if (isWaiting || remainingSeconds <= 0 || estimate == null) R.string.taking_longer_than_expected else R.string.processing_please_wait
