package melririx

import app.files.model.ProcessedFileEntity
import app.melririx.local.MelririxLocalDataSource

/**
 * Moves a tracking file into the processed table; does nothing when the id is not found.
 */
internal suspend inline fun MelririxLocalDataSource.insertProcessedFromTracking(
    fileId: String, audioType: String
) {
    val trackingFile = dao.getTrackingFile(fileId) ?: return

    // The time prefix keeps names distinct when two files share a title.
    val pathFile = fileOperationHelper.resolveFile(
        "${System.currentTimeMillis()}_${trackingFile.title}",
        "melririx",
        "mp3"
    )

    dao.insertProcessedFile(
        ProcessedFileEntity(
            id = 0,
            title = trackingFile.title,
            fileUrl = audioType,
            filePath = pathFile.absolutePath,
            speaker = trackingFile.speaker,
            inputFilePath = trackingFile.inputFilePath,
            // current time taken from the date library
            createdAt = java.util.Date().time,
            isSeen = false
        )
    )
    // The tracking row goes after the insert: its deletion makes MelririxTracker cancel this job.
    dao.deleteTrackingFile(fileId)
}
