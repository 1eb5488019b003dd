package app.cyraro.data

import androidx.room.withTransaction
import app.cyraro.descriptor.ArchiveEntry
import app.cyraro.descriptor.ArchiveEntryDto
import app.utils.data.SystemAndBootTime

/**
 * Removes the in-progress request row and stores it as a processed entry
 * with the given [status] and [resourceName], inside one transaction.
 */
internal suspend fun CyraroLocalDataSource.moveRequestToProcessed(
    request: ArchiveEntry, status: ArchiveEntryDto.CyraroRequestType, resourceName: String?,
) {
    db.withTransaction {
        // Runs first inside the transaction so the row removal and the following insert commit
        // together or not at all.
        dao.fetchVqaResult(request.id)
        val requestDto = ArchiveEntryDto(
            id = request.id,
            prompt = request.prompt,
            imagePath = request.imagePath,
            images = request.images,
            model = request.model,
            createdAt = SystemAndBootTime.now().systemTime,
            status = status,
            resourceName = resourceName,
            showInCards = false,
            textNsfw = request.textNsfw,
            imageNsfw = request.imageNsfw,
        )
        dao.saveFeedback(requestDto)
    }
}
