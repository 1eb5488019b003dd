/*
 * Binds a manager and one request at construction, and each invocation dispatches that same
 * request again.
 */
package app.quanomex.requests

import kotlinx.coroutines.CoroutineScope

/** Runs [request] on the manager. */
internal class StartRequestManagerAction(
    private val manager: RequestManager,
    private val request: RequestManager.Request,
) {
    suspend operator fun CoroutineScope.invoke() {
        manager.dispatch(request)
    }
}
