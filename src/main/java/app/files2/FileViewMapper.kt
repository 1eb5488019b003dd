package app.files2

import android.media.MediaMetadataRetriever
import app.files.model.ProcessedFileEntity
import format.DurationFormatter
import java.io.File

fun ProcessedFileEntity.toProcessedFileView(
    processingFileId: Int,
    processingPercent: Float,
    fileSize: Long?,
    downloadedBytes: Long?,
    mediaMetadataRetriever: MediaMetadataRetriever?
): ProcessedFileView {
    val speaker =
        Speaker.all.first {
            it.serverName == this.speaker
        }
    val fileCreatedAt = formatTimestamp(this.createdAt)
    // Only the file currently being processed carries a progress value
    val downloadingPercent = if (processingFileId == this.id) processingPercent else -1f
    val processedDuration =
        if (mediaMetadataRetriever != null && File(this.filePath).exists()) {
            mediaMetadataRetriever.getDuration(this.filePath)
        } else {
            0L
        }

    // A local copy's real size wins over the size reported beforehand
    val fileSizeValue = if (this.filePath.isNotEmpty()) File(this.filePath).length() else fileSize
    return ProcessedFileView(
        id = this.id,
        title = this.title,
        fileUrl = this.fileUrl,
        filePath = this.filePath,
        inputFilePath = this.inputFilePath,
        speaker = speaker,
        createdAt = fileCreatedAt,
        isSeen = this.isSeen,
        fileSize = fileSizeValue,
        downloadedBytes = downloadedBytes,
        downloadingPercent = downloadingPercent,
        fileDuration = processedDuration,
    )
}

/**
 * Any formatting failure yields an empty string instead of propagating.
 */
fun formatTimestamp(timestamp: Long): String = try {
    DurationFormatter.format(timestamp)
} catch (_: Exception) {
    ""
}

/** Length of the audio file at [path] in milliseconds, 0 when the file carries none. */
private fun MediaMetadataRetriever.getDuration(path: String): Long {
    setDataSource(path)
    return extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
}
