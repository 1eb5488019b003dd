/*
 * Flattens three database entities into immutable rows for one archive list: queued uploads, texts
 * still being processed and finished files. The conversions are extension functions, and only the
 * finished-file one does work: it reads the audio length from disk with a retriever the caller
 * supplies, and shows download progress only on the row whose id matches the file being
 * downloaded. The DownloadState here is its own type, separate from the one in app.update.
 */
package archive

import android.media.MediaMetadataRetriever
import app.entity.ProcessedFileEntity
import app.entity.TrackingFileEntity
import app.entity.UploadingFileEntity

/** One row of the text-to-speech (Talravio) archive list. */
sealed interface AvashoArchiveView

/** A queued text not yet sent to the server (uploading table); the archive sends it. */
data class AvashoTrackingView(
    val id: String,
    val title: String,
    val text: String,
    val speaker: String,
    val createdAt: Long,
) : AvashoArchiveView

/** A long text the server is still speaking (tracking table), followed by its token. */
data class AvashoProcessingView(
    val token: String,
    val title: String,
    val text: String,
    val processEstimation: Int?,
    val insertedAt: Long,
) : AvashoArchiveView

/**
 * A finished audio file; downloadingPercent, fileSize and downloadedBytes describe its download
 * while it runs, duration is the audio length in ms (0 when unknown or not on disk).
 */
data class AvashoFileView(
    val id: Int,
    val title: String,
    val text: String,
    val filePath: String,
    val createdAt: Long,
    val isSeen: Boolean,
    val downloadingPercent: Float,
    val fileSize: Long?,
    val downloadedBytes: Long?,
    val duration: Long,
    val entity: ProcessedFileEntity,
) : AvashoArchiveView

fun UploadingFileEntity.toAvashoTrackingView() = AvashoTrackingView(id, title, text, speaker, createdAt)

fun TrackingFileEntity.toAvashoProcessingView() =
    AvashoProcessingView(token, title, text, processEstimation, insertAt.systemTime)

/** The file's view; the progress values apply only when [downloadingId] is this file's id. */
fun ProcessedFileEntity.toAvashoFileView(
    downloadingId: Int,
    downloadingPercent: Float,
    fileSize: Long?,
    downloadedBytes: Long?,
    retriever: MediaMetadataRetriever?,
): AvashoFileView {
    // Only the matching row gets the progress values; e.g. with downloadingId 7, row 7 shows them
    // and every other row gets 0 and nulls.
    val downloading = downloadingId == id
    // The existence check comes first, so an empty or missing path never reaches the retriever and
    // the duration is 0.
    val duration = if (retriever != null && filePath.isNotEmpty() && java.io.File(filePath).exists()) {
        runCatching {
            // setDataSource on the shared retriever replaces its previous source; the retriever is
            // not released here, so it stays the caller's to release.
            retriever.setDataSource(filePath)
            // The duration key holds milliseconds as a decimal string; a parse failure, a throw
            // from setDataSource or a missing key all end as 0.
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
        }.getOrNull() ?: 0L
    } else {
        0L
    }
    // title takes the entity's fileName, and the whole entity is kept alongside the flattened
    // values.
    return AvashoFileView(
        id = id,
        title = fileName,
        text = text,
        filePath = filePath,
        createdAt = createdAt,
        isSeen = isSeen,
        downloadingPercent = if (downloading) downloadingPercent else 0f,
        fileSize = if (downloading) fileSize else null,
        downloadedBytes = if (downloading) downloadedBytes else null,
        duration = duration,
        entity = this,
    )
}

/** The archive's download of one file at a time. */
sealed interface DownloadState {
    data object Idle : DownloadState
    data object Downloading : DownloadState
    data object Failure : DownloadState
}
