package app.quanomex.requests

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Waits until the stored entry of the current item has appeared and then
 * disappeared, then shuts the manager down.
 */
internal class ListenForRemovalAction(
    private val manager: RequestManager,
) {
    suspend operator fun CoroutineScope.invoke() {
        manager.repository.localDataSource.dao
            .observeById(manager.item.id)
            .first { it != null }

        // The entry must first be seen present; otherwise an item not yet written would look
        // removed at once and end the manager early.
        manager.repository.localDataSource.dao
            .observeById(manager.item.id)
            .first { it == null }

        // The entry is already gone from the database, so the manager is not asked to remove it
        // again.
        manager.shutdown(removeFromDb = false)
    }
}
