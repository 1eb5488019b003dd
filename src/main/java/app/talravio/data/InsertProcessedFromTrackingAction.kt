/*
 * Moves a finished tracked request into the processed table by looking up the tracking row for
 * uploadId, removing it, and inserting a processed row that copies its title, text and requestId,
 * with ownerId stored as fileUrl.
 */
package app.talravio.data

import app.talravio.local.TalravioLocalDataSource
import app.entity.ProcessedFileEntity
import kotlinx.datetime.Clock

class InsertProcessedFromTrackingAction(
    val dataSource: TalravioLocalDataSource,
    private val uploadId: String,
    private val ownerId: String
) {
    suspend operator fun invoke() {
        // If there is no tracking row for uploadId, the call returns early, so nothing is deleted
        // or inserted.
        val tracking = dataSource.dao.getTrackingFileByToken(uploadId) ?: return
        // The tracking row is deleted before the processed row is inserted; the new row gets an
        // empty filePath and isShort false.
        dataSource.dao.deleteTrackingFile(uploadId)
        // createdAt is the time of this insert in epoch milliseconds, not the time of the tracking
        // row.
        val createdAt = Clock.System.now().toEpochMilliseconds()
        return dataSource.dao.insertProcessedFile(
            ProcessedFileEntity(
                fileUrl = ownerId,
                filePath = "",
                fileName = tracking.title,
                text = tracking.text,
                createdAt = createdAt,
                isDownloading = false,
                isSeen = false,
                requestId = tracking.requestId,
                feedbackSent = false,
                isShort = false
            )
        )
    }
}
