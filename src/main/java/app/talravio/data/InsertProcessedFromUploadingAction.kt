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
        // empty fileId; nothing checks that an uploading row existed.
        dataSource.dao.deleteUploadingFile(uploadId)
        // Creation time is wall-clock epoch milliseconds taken at insert.
        val createdAt = Clock.System.now().toEpochMilliseconds()
        return dataSource.dao.insertProcessedFile(
            ProcessedFileEntity(
                ownerId = ownerId,
                fileId = "",
                path = path,
                title = title,
                createdAt = createdAt,
                isDownloading = false,
                throwAnimation = false,
                userId = text,
                isHuge = false,
                isShort = true
            )
        )
    }
}
