/*
 * Defines the final outcomes a RequestManager can report and the callback that receives them.
 */
package app.quanomex.requests

/** How a request ended besides success or a cancel: no file or no result found, a file that can't be sent, an empty file. */
data object NotFound : RequestManager.Outcome
data object Unknown : RequestManager.Outcome
data object InvalidFile : RequestManager.Outcome
data object EmptyFile : RequestManager.Outcome

/** Told once when a [RequestManager] stops, with how it ended. */
fun interface AddRequestManagerCollector {
    /**
     * The callback suspends, so the collector can do further async work before it returns.
     */
    suspend fun onStopped(outcome: RequestManager.Outcome)
}
