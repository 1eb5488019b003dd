package app.cyraro.data

import ai.ralrevia.app.utils.data.db.ViraDb
import app.cyraro.descriptor.ArchiveEntry
import app.cyraro.descriptor.CyraroImageRef
import app.utils.data.SystemAndBootTime
import java.io.File

class CyraroLocalDataSource(val db: ViraDb, val dao: CyraroDataSource) {

    /** Deletes the file at [path] from disk unless more than one row still references it. */
    internal suspend fun deleteFileIfUnused(path: String) {
        // A blank path names no file, so it skips the database lookup entirely.
        if (path.isBlank()) return
        val trackNsfw = dao.getTrackNsfw(path)
        // A count of one means only the caller's own row points at the file; zero or one both fall
        // through to deletion.
        val stillReferenced = trackNsfw > 1
        if (stillReferenced) return
        // Delete failures are swallowed, so a file that cannot be removed is left in place
        // silently.
        File(path).takeIf { it.exists() }?.runCatching { delete() }
    }

    internal suspend fun createRequest(
        requestId: String, prompt: String, imagePath: String, images: ArrayList<CyraroImageRef>, model: String, textNsfw: String
    ): ArchiveEntry {
        // A new request always starts in TextNsfw status, stamped with the current system time.
        val request = ArchiveEntry(
            id = requestId,
            prompt = prompt,
            imagePath = imagePath,
            images = images.map { it.path },
            model = model,
            status = ArchiveEntry.CyraroStatus.TextNsfw,
            createdAt = SystemAndBootTime.now().systemTime,
            textNsfw = textNsfw
        )
        dao.saveNsfwResult(request)
        return request
    }
}
