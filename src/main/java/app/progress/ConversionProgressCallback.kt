/*
 * Forwards each upload progress report, with its request id, to the archive list's view model.
 */
package app.progress

import app.files.ProgressListener
import app.melririx.archive.MelririxArchiveListViewModel

/**
 * The upload progress of a file sent for voice conversion, handed to the archive's view model,
 * which shows it on the file's row.
 */
class ConversionProgressCallback(private val viewModel: MelririxArchiveListViewModel) : ProgressListener {
    override fun onProgress(bytesWritten: Long, totalBytes: Long, requestId: String) {
        // The argument order changes here: the request id goes first.
        viewModel.onUploadProgress(requestId, bytesWritten, totalBytes)
    }
}
