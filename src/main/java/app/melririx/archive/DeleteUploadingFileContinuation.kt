/*
 * Cancels an in-progress upload, deletes its repository entry, unhides its id, then resets the
 * screen to its initial, idle state.
 */
package app.melririx.archive

import app.actions.LoadingState
import app.files2.UploadingFileView
import app.ui3.ChatInitialState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun MelririxArchiveListViewModel.deleteUploadingFile(upload: UploadingFileView) {
    val fileId = upload.id
    // Cancels fileJob and clears it so no cancelled job stays stored.
    fileJob?.cancel()
    fileJob = null
    repository.deleteEntry(fileId, upload.inputFilePath)
    delay(200)
    // Removes every occurrence of this id; nothing changes if it is absent.
    hiddenFileNames.update { current ->
        current.filter { it != fileId }
    }
    requestChannel.emit(ChatInitialState)
    loadingState.value = LoadingState.Idle
}
