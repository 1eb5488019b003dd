package app.quanomex.requests

import app.request.params.ParamSpec

/** Marks the item as sent and stores the event, unless the item was already sent. */
internal class ExecuteStageSendEventAction(
    private val manager: RequestManager,
) {
    suspend operator fun invoke(params: ParamSpec) {
        val item = manager.item
        // The isSent check makes a repeated call do nothing, so the request is saved and the event
        // is cached at most once.
        if (!item.isSent) {
            val updated = item.copy(isSent = true)
            manager.repository.saveRequest(updated)
            manager.item = updated
            manager.cacheStore.put(params)
        }
    }
}
