/*
 * Turns a picked audio URI into a local file, checks its length and shows it as the preview. run
 * gets a path, either straight from a file URI or by copying other URIs into the view model's
 * cache. It then reads the duration with the view model's retriever. The first check that fails
 * emits a UiError on uiEvents and ends the run. selectedSource changes only when every check
 * passes.
 */
package app.melririx.newaudio

import ai.ralrevia.app.R
import android.content.ContentResolver
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.core.net.toFile
import app.preview.state.PreviewState
import app.ui3.UiError
import java.io.File

/**
 * Processes a file picked by the user.
 *
 * @property uri selected file URI
 * @property viewModel view model used for resource access
 */
class SetUploadedFileJob(
    private val uri: Uri?,
    private val viewModel: AudioUploadViewModel,
) {
    suspend fun run() {
        val resourceProvider = viewModel.resourceProvider
        val uiEvents = viewModel.uiEvents
        // A null URI emits the error with the true flag and returns, so nothing below runs.
        val filePath = uri
            ?: return uiEvents.emit(
                UiError(resourceProvider.getUnknownErrorMessage(), true)
            )
        val path = when (uri.scheme) {
            ContentResolver.SCHEME_FILE -> filePath.toFile().absolutePath
            else -> viewModel.fileCache.copyUriToCache(filePath)?.absolutePath
        }

        // A failed cache copy gives a null path and lands here.
        if (path.isNullOrBlank()) {
            return uiEvents.emit(
                UiError(resourceProvider.getUnknownErrorMessage())
            )
        }

        // Duration in milliseconds, 0 when it cannot be read.
        val retriever = viewModel.durationRetriever
        val duration = if (retriever == null) {
            0L
        } else {
            // If setDataSource or toLong throws, or the duration key is missing, the result is 0,
            // which the next check reports as an error.
            runCatching {
                retriever.setDataSource(path)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
            }.getOrNull() ?: 0L
        }

        if (duration <= 0L) {
            return uiEvents.emit(
                UiError(resourceProvider.getUnknownErrorMessage(), true)
            )
        }

        // The comparison is >=, so a file whose length equals MAX_DURATION in whole milliseconds
        // is rejected too.
        if (duration >= AudioUploadViewModel.MAX_DURATION.inWholeMilliseconds) return uiEvents.emit(
            UiError(resourceProvider.context.getString(R.string.voice_too_long), true)
        )

        File(path).let(PreviewState::Preview).also { viewModel.selectedSource.value = it }
    }
}
