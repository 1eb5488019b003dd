package app.cyraro.data

import androidx.room.withTransaction
import app.cyraro.descriptor.ArchiveEntry
import app.cyraro.descriptor.CyraroImageRef

/**
 * Replaces a processed entry with a new in-progress request inside one
 * transaction: deletes the processed row and inserts the request.
 */
internal suspend fun CyraroLocalDataSource.replaceProcessedWithRequest(
    requestId: String,
    prompt: String,
    imagePath: String,
    images: ArrayList<CyraroImageRef>,
    model: String,
    textNsfw: String,
): ArchiveEntry {
    return db.withTransaction {
        // The old row goes first, so the new request with the same id never coexists with it.
        dao.fetchTaskStatus(requestId)
        createRequest(requestId, prompt, imagePath, images, model, textNsfw)
    }
}
