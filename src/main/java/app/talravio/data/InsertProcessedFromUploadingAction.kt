package app.talravio.data

import app.files.model.ProcessedFileEntity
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
        dataSource.dao.deleteUploading(uploadId)
        // Creation time is wall-clock epoch milliseconds taken at insert.
        val createdAt = Clock.System.now().toEpochMilliseconds()
        return dataSource.dao.insertProcessed(
            ProcessedFileEntity(
                ownerId = title,
                fileId = "",
                path = ownerId,
                title = path,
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
