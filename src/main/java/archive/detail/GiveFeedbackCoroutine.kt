/*
 * Sends like or dislike feedback for one recording, together with whether the recording is shorter
 * than a minute. It then marks the archive row as answered.
 */
package archive.detail

import android.media.MediaMetadataRetriever
import archive.detail.MenuAction

class GiveFeedbackCoroutine(
    private val viewModel: ArchiveDetailViewModel,
    private val archive: MenuAction,
    private val isPositive: Boolean
) {
    suspend fun run() {
        // A missing retriever, an unreadable file or a missing or non-numeric duration all give 0,
        // which counts as short.
        val duration =
            viewModel.metadataRetriever?.let { retriever ->
                runCatching {
                    retriever.setDataSource(archive.fileName)
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
                }.getOrNull() ?: 0L
            } ?: 0L

        // Under 60000 ms is short, e.g. 45000 ms is short and 60000 ms is not.
        val isShort = duration < 1000 * 60

        // The server knows the transcript by its request id; the archive row by its own id.
        viewModel.repository.postFeedbackIdempotent(
            archive.requestId,
            isPositive,
            isShort
        )
        viewModel.updateFeedbackSent(archive.id)
    }
}
