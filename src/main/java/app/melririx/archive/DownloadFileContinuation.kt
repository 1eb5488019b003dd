/*
 * Requests a conversion for a processed file, marking it as the tracked session and reporting
 * progress through ProgressUpdater; success resets the upload state and deselects the id, failure
 * reselects it, and both paths then clear the session and downloadJob.
 */
package app.melririx.archive

import app.files2.ProcessedFileView
import app.melririx.archive.ProgressUpdater
import app.network.result.Result
import app.upload.UploadState
import kotlinx.coroutines.flow.update

internal suspend fun MelririxArchiveListViewModel.downloadFile(file: ProcessedFileView) {
    val fileId = file.id
    trackingSession.value = file
    val listener = ProgressUpdater(this@downloadFile, file)
    val result = repository.requestConversion(file.fileUrl, file.filePath, listener)
    // Removed before branching, so a failure's emptiness check already sees it gone.
    removeSelectedItem(fileId)
    if (result is Result.SuccessResult<Unit>) {
        uploadState.value = UploadState.Idle
        removeSelectedId(fileId)
    } else {
        selectedIds.update { currentIds ->
            if (fileId !in currentIds) currentIds + fileId else currentIds
        }

        val isListEmptyAfterFailure = selectedFiles.value.isEmpty()
        if (isListEmptyAfterFailure) {
            uploadState.update { UploadState.Failed }
        }
    }
    trackingSession.value = null
    downloadJob = null
}
