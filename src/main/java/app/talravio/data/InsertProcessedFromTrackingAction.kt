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
        // Returns without writing anything when no tracking row exists for uploadId, so a repeated
        // call does nothing.
        val tracking = dataSource.dao.getTrackingFileByToken(uploadId) ?: return
        // The tracking row is deleted before the processed row is inserted; the new row gets an
        // empty fileId and isShort false.
        dataSource.dao.deleteTrackingFile(uploadId)
        val createdAt = Clock.System.now().toEpochMilliseconds()
        return dataSource.dao.insertProcessedFile(
            ProcessedFileEntity(
                ownerId = ownerId,
                fileId = "",
                path = tracking.title,
                title = tracking.text,
                createdAt = createdAt,
                isDownloading = false,
                throwAnimation = false,
                userId = tracking.requestId,
                isHuge = false,
                isShort = false
            )
        )
    }
}
