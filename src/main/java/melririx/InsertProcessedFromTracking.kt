package melririx

import app.files.model.ProcessedFileEntity
import app.melririx.data.MelririxLocalDataSource

/**
 * Moves a tracking file into the processed table; does nothing when the id is not found.
 */
internal suspend inline fun MelririxLocalDataSource.insertProcessedFromTracking(
    fileId: String, audioType: String
) {
    val trackingFile = fileRepository.getTrackingFileById(fileId) ?: return

    // The time prefix keeps names distinct when two files share a title.
    val pathFile = fileLocator.resolveFile(
        fileName = "${System.currentTimeMillis()}_${trackingFile.title}",
        subdirectory = "melririx",
        extension = "mp3"
    )

    // The tracking row is deleted before the insert, so a failed insert leaves the file in neither
    // table.
    fileRepository.deleteTrackingFileById(fileId)

    fileRepository.insertMelririxProcessedFile(
        ProcessedFileEntity(
            id = 0,
            title = trackingFile.title,
            audioType = audioType,
            filePath = pathFile.absolutePath,
            speaker = trackingFile.speaker,
            inputFilePath = trackingFile.inputFilePath,
            // current time taken from the date library
            createdAt = java.util.Date().time,
            isSeen = false
        )
    )
}
