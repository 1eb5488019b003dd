/*
 * Tracker contract: the current error as a StateFlow (nullable), plus suspending retry and cancel.
 */
package app.requests.tracking

import kotlinx.coroutines.flow.StateFlow

interface RequestTracker<R> {
    val errors: StateFlow<RequestError?>
    suspend fun retry()
    suspend fun cancel()

}
