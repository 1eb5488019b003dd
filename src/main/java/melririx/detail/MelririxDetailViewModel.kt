package melririx.detail

import android.app.Application
import android.content.SharedPreferences
import android.media.MediaPlayer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.files.DownloadSaver
import app.files2.ProcessedFileView
import app.files2.toProcessedFileView
import app.state3.UiFlow
import app.state3.stateInScope
import app.ui.screen.VoicePlayer
import app.utils.ratelimit.ChatMode
import app.utils.ratelimit.RateLimitedSender
import app.utils.ratelimit.RateLimiterFactory
import melririx.MelririxRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.io.File

class MelririxDetailViewModel(
    private val application: Application,
    internal val prefs: SharedPreferences,
    private val fileProcessor: DownloadSaver,
    internal val repository: MelririxRepository,
    savedStateHandle: SavedStateHandle,
    rateLimiterFactory: RateLimiterFactory,
) : AndroidViewModel(application) {
    val rateLimiter = RateLimitedSender<Unit>(
        scope = this,
        mode = ChatMode.Melririx,
        rateLimiterFactory = rateLimiterFactory,
        handler = 2131690014,
    )
    /**
     * Starts on Delete, so the sheet has a valid action before any selection is made.
     */
    val selectionState = mutableStateOf<ActionInvoker>(ActionInvoker.Delete)
    val selection: State<ActionInvoker> = selectionState

    // -1 means no item is selected
    val itemFlow: StateFlow<ProcessedFileView?> = stateInScope(
        this,
        savedStateHandle.c(-1).flatMapLatest { id ->
            if (id == -1) {
                // With no id a single null is emitted, so filePath lookups fail and saving returns
                // false.
                flowOf(null)
            } else {
                // flatMapLatest drops the previous item's query when the saved id changes, so only
                // the latest id's row is observed; a deleted row maps to null.
                repository.localDataSource.dao.getProcessedFile(id).map { entity ->
                    entity?.toProcessedFileView(-1, -1.0f, 0L, null, null)
                }
            }
        },
        null,
    )

    // True when no queued file is uploading and nothing is being checked or processed
    private val permissionFlow: StateFlow<Boolean> = stateInScope(
        this,
        repository.observeFiles().map { state ->
            !state.queuedFiles.any { it.isUploading } &&
                state.checkingFiles.isEmpty() && state.processedFiles.isEmpty()
        },
        true,
    )

    private val saveEvents2 = MutableSharedFlow<UiFlow>()

    /**
     * The MediaPlayer is owned by this view model and released in onCleared, so it must not be
     * used after the view model is cleared.
     */
    val audioPlayer: VoicePlayer = VoicePlayer(MediaPlayer(), application)

    override fun onCleared() {
        this.audioPlayer.release()
    }

    fun saveItemToDownloadFolder(): Boolean {
        // Returns false without emitting any event when no item is loaded.
        val value: String = this.itemFlow.value?.filePath ?: return false
        // The file name is the path's last segment without its extension, for example
        // "/a/b/song.mp3" gives "song".
        return fileProcessor.saveFile(value, File(value).nameWithoutExtension).onFailure { error ->
            viewModelScope.launch {
                // Failures are reported through saveEvents2 from a coroutine, while the method
                // itself returns false at once.
                saveEvents2.emit(UiFlow(4, error.message(application), true))
            }
        }.isSuccess
    }

}
