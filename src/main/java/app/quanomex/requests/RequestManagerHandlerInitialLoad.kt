/*
 * Reads every stored item from the local DAO and hands each to the handler as a Continue input.
 */
package app.quanomex.requests

import kotlinx.coroutines.CoroutineScope

internal class RequestManagerHandlerInitialLoad(
    private val handler: QuanomexRequestManagerHandler,
) {
    suspend operator fun CoroutineScope.invoke() {
        val items = handler.repository.localDataSource.dao.getAll()
        for (item in items) {
            handler.addRequestManager(RequestManager.Input.Continue(item))
        }
    }
}
