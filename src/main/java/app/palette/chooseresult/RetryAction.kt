/*
 * Reads the index at click time rather than at construction, so it retries whichever result is
 * shown when clicked.
 */
package app.palette.chooseresult

import androidx.compose.runtime.State

/** The retry of a result's download: [onRetry] for the result shown now ([retryState]). */
class RetryAction(
    private val onRetry: (Int) -> Unit,
    private val retryState: State<Int>,
) : () -> Unit {
    override fun invoke() = onRetry(retryState.value)
}
