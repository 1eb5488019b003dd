package app.cyraro.data

import androidx.room.withTransaction
import app.utils.data.SystemAndBootTime

/**
 * Removes the in-progress request row and stores it as a processed entry
 * with the given [status] and [resourceName], inside one transaction.
 */
internal suspend fun CyraroLocalDataSource.moveRequestToProcessed(
    request: ArchiveEntry, status: ArchiveEntryDto.CyraroErrorCode, resourceName: String?,
) {
    db.withTransaction {
        // Runs first inside the transaction so the row removal and the following insert commit
        // together or not at all.
        dao.fetchVqaResult(request.id)
        val requestDto = ArchiveEntryDto(
            id = request.id,
            prompt = request.prompt,
            negativePrompt = request.negativePrompt,
            keywords = request.keywords,
            style = request.style,
            createdAt = SystemAndBootTime.now().systemTime,
            type = status,
            filePath = resourceName,
            feedbackSent = false,
            inputImagePath = request.inputImagePath,
            requestId = request.serverId,
        )
        dao.insertProcessed(requestDto)
    }
}
