/*
 * Marks an item seen through the DAO, writing nothing for null or already-seen items.
 */
package app.quanomex.dao

import app.state4.QuanomexItemEntity

class MarkSeenAction(
    private val localDataSource: QuanomexLocalDataSource,
) {
    suspend operator fun invoke(item: QuanomexItemEntity?) {
        if (item == null || item.isSeen) return
        localDataSource.dao.markRequestSeen(item.id)
    }
}
