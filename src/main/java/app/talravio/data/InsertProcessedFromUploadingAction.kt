package app.talravio.data

import app.talravio.local.TalravioLocalDataSource
import app.entity.ProcessedFileEntity
import kotlinx.datetime.Clock

class InsertProcessedFromUploadingAction(
    val dataSource: TalravioLocalDataSource,
    private val uploadId: String,
    private val title: String,
    private val ownerId: String,
    private val path: String,
    private val text: String
) {
    suspend operator fun invoke() {
        // Deletes the uploading row first, then inserts a processed row flagged isShort with an
        // empty filePath; nothing checks that an uploading row existed.
        dataSource.dao.deleteUploadingFile(uploadId)
        // Creation time is wall-clock epoch milliseconds taken at insert.
        val createdAt = Clock.System.now().toEpochMilliseconds()
        return dataSource.dao.insertProcessedFile(
            ProcessedFileEntity(
                fileUrl = ownerId,
                filePath = "",
                fileName = title,
                text = text,
                createdAt = createdAt,
                isDownloading = false,
                isSeen = false,
                requestId = path,
                feedbackSent = false,
                isShort = true
            )
        )
    }
}
