/*
 * Moves a stylization item between the Room tables, from uploading to tracking and then from
 * tracking to processed. Each step runs in db.withTransaction, reads the source row by id, deletes
 * it and inserts the new row under the same id. A missing source row throws before anything is
 * deleted, and a failed insert rolls back the delete. For each id, insertTrackingFromUploading
 * must run before insertProcessedFromTracking can find a tracking row.
 */
package palette.stylization.data

import app.files.FileLocator
import app.utils.data.SystemAndBootTime
import ai.ralrevia.app.utils.data.db.ViraDb
import androidx.room.withTransaction
import java.util.Date
import palette.stylization.model.ProcessedItem
import palette.stylization.model.StylizationProcessedEntity

class PaletteStylizationLocalDataSource(
    val db: ViraDb,
    val dao: PaletteStylizationDao,
    val fileOperationHelper: FileLocator,
) {
    /**
     * One transaction empties all three tables, so either every table is cleared or none is.
     */
    suspend fun clearTables() {
        db.withTransaction {
            dao.clearUploadingItems()
            dao.clearProcessedItems()
            dao.clearTrackings()
        }
    }

    suspend fun insertProcessedFromTracking(
        itemId: String,
        sourceId: String,
        styleId: String,
        fileName: String,
    ): ProcessedItem {
        return db.withTransaction {
            val tracking = dao.getTrackingById(itemId)
                ?: throw IllegalArgumentException("no tracking found for id: $itemId")
            // Only a path is resolved here, named after the current millisecond, so two calls in
            // the same millisecond get the same name.
            val newFile =
                fileOperationHelper.resolveFile(System.currentTimeMillis().toString(), "palette/tmp", "png")
            dao.deleteTrackingById(itemId)

            val item = ProcessedItem(
                id = itemId,
                imageId = sourceId,
                sourcePath = tracking.filePath,
                imagePath = newFile.absolutePath,
                style = styleId,
                status = fileName,
                createdAt = Date().time.toLong(),
                markedForSuccessOperation = false
            )
            dao.insertProcessedItem(item)
            item
        }
    }

    suspend fun insertTrackingFromUploading(
        itemId: String,
        name: String,
        attempt: Int?,
        settings: SystemAndBootTime,
    ): StylizationProcessedEntity {
        return db.withTransaction {
            val uploadingItem = dao.getUploadingItemById(itemId)
                ?: throw IllegalArgumentException("no uploadingItem found for id: $itemId")
            // The delete runs before the insert under the same id, and inside the transaction a
            // failed insert undoes the delete.
            dao.deleteUploadingItemById(itemId)
            val tracking = StylizationProcessedEntity(
                id = itemId,
                trackId = name,
                filePath = uploadingItem.filePath,
                style = uploadingItem.style,
                processEstimation = attempt,
                insertTime = settings,
                lastFailureTime = null
            )
            dao.insertTracking(tracking)
            tracking
        }
    }
}
