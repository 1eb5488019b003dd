/*
 * Deletes a processed file's converted files, stops its download if it is the tracked one, and
 * drops it from selection.
 */
package app.melririx.archive

import app.files2.ProcessedFileView
import app.upload.UploadState
import kotlinx.coroutines.delay

internal suspend fun MelririxArchiveListViewModel.deleteProcessedFile(file: ProcessedFileView) {
    val fileId = file.id
    repository.deleteConvertedFiles(file)
    val delayMs: Long = 200
    delay(delayMs)
    // False when the session is null, another type, or a different file.
    val isTrackingSessionRunning = (trackingSession.value as? ProcessedFileView)?.id == fileId
    if (isTrackingSessionRunning) {
        downloadJob?.cancel()
        downloadJob = null
        uploadState.value = UploadState.Idle
    }
    removeSelectedId(fileId)
    removeSelectedItem(fileId)
}
