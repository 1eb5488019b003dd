/*
 * Backs a details screen for one archived picture whose id is read from saved state. That id
 * becomes a live ArchiveFile stream from the repository's DAO, and the stream's current value
 * drives saving a copy to Downloads. Save failures become snackbar UiError items, which are pushed
 * through a shared flow that the screen collects as events. Processing feedback is sent only when
 * the repository's pending set accepts the request id, while the task row is updated on every
 * call.
 */
package app.cyraro.details

import android.app.Application
import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.analytics.EventHandler
import app.analytics.track
import app.files.DownloadSaver
import app.files.SaveResult
import app.cyraro.data.CyraroRepository
import app.request.params.ParamSpec
import app.tracking.ArchiveFile
import app.tracking.mapToTracking
import app.ui3.UiError
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class CyraroDetailsViewModel(
    private val application: Application,
    val cyraroRepository: CyraroRepository,
    val sharedPreferences: SharedPreferences,
    private val downloader: DownloadSaver,
    private val eventHandler: EventHandler,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Each new saved "id" replaces the previous DAO query, and null is the starting value.
     */
    val archiveFile: StateFlow<ArchiveFile?> =
        stateInLifecycle(
            this,
            savedStateHandle.getStateFlow("id", "")
                .flatMapLatest { id ->
                    // A blank id yields a single null item instead of querying the database
                    if (id.isBlank()) {
                        flowOf<ArchiveFile?>(null)
                    } else {
                        // mapNotNull drops null rows, so a vanished row leaves the last mapped
                        // file in place.
                        cyraroRepository.localDataSource.dao.observeImage(id).mapNotNull { it?.mapToTracking() }
                    }
                },
            null
        )

    /**
     * It has no replay or buffer, so an error emitted while nobody collects is lost.
     */
    private val eventChannel = MutableSharedFlow<UiError>()

    val events: Flow<UiError> = eventChannel
    /**
     * neverEqualPolicy makes assigning an equal DeleteDialogState still count as a change.
     */
    val sharedUiState =
        mutableStateOf<DeleteDialogState>(
            DeleteDialogState.FileAccessPermissionDenied,
            neverEqualPolicy()
        )

    /**
     * This is the same state object, so writes through either name are seen by both.
     */
    val uiState = sharedUiState

    fun saveItemToDownloadFolder(): Boolean {
        eventHandler.track(ParamSpec("cyraro_download_picture"))

        // With no file loaded it returns false, but the analytics event above has already been
        // tracked.
        val sourceFilePath = archiveFile.value?.path ?: return false

        // The copy in Downloads keeps the picture's name; the saver adds its extension.
        val content = File(sourceFilePath).nameWithoutExtension

        // A failure is handed to saveItemToDownloadsAction, and the Boolean only reports whether
        // the save succeeded.
        val result =
            downloader.saveFile(
                sourceFilePath,
                content
            ).onFailure(::saveItemToDownloadsAction)

        return result.isSuccess
    }

    fun onFileProcessed(isProcessed: Boolean, file: ArchiveFile) {
        val requestId = file.requestId
        // A null or blank request id skips both the feedback and the task update.
        if (requestId.isNullOrBlank()) return

        // Feedback is sent only once per request id
        if (cyraroRepository.pendingRequests.add(requestId)) {
            // The process-wide scope lets the feedback finish after this view model is cleared.
            ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
                cyraroRepository.sendFeedback(requestId, isProcessed)
            }
        }

        // The task update runs on every call, even when feedback was already sent.
        viewModelScope.launch(Dispatchers.IO) {
            cyraroRepository.localDataSource.dao.updateTask(file.id)
        }
    }

    private fun saveItemToDownloadsAction(result: SaveResult.Failure) {
        // emit is a suspending call, so it needs a coroutine.
        viewModelScope.launch {
            val uiError =
                UiError(
                    message = result.toMessage(application),
                    isSnack = true,
                )

            eventChannel.emit(uiError)
        }
    }

}
