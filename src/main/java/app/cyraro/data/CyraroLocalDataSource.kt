/*
 * Wraps a database and a DAO to remove an image file from disk when the DAO's count for its path
 * is one or less, and to build, save and return a new request entry.
 */
package app.cyraro.data

import ai.ralrevia.app.utils.data.db.ViraDb
import app.utils.data.SystemAndBootTime
import java.io.File

class CyraroLocalDataSource(val db: ViraDb, val dao: CyraroDataSource) {

    /** Deletes the file at [path] from disk unless more than one row still references it. */
    internal suspend fun deleteFileIfUnused(path: String) {
        if (path.isBlank()) return
        val trackNsfw = dao.getTrackNsfw(path)
        // A count of 2 keeps the file, while 1 or 0 lets deletion go ahead.
        val stillReferenced = trackNsfw > 1
        if (stillReferenced) return
        // runCatching swallows any delete failure, and a missing file is skipped.
        File(path).takeIf { it.exists() }?.runCatching { delete() }
    }

    internal suspend fun createRequest(
        requestId: String, prompt: String, negativePrompt: String, keywords: List<String>, style: String, inputImagePath: String?
    ): ArchiveEntry {
        // New entries start with status TextNsfw and the current system time.
        val request = ArchiveEntry(
            id = requestId,
            prompt = prompt,
            negativePrompt = negativePrompt,
            keywords = keywords,
            style = style,
            status = ArchiveEntry.CyraroStatus.TextNsfw,
            insertedAt = SystemAndBootTime.now().systemTime,
            inputImagePath = inputImagePath
        )
        dao.saveNsfwResult(request)
        return request
    }
}
