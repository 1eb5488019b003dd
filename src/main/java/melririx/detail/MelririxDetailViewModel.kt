/*
 * Backs the detail screen for one converted voice file: the saved-state id selects which database
 * row itemFlow follows, and the save, share, retry and delete actions all read the file path from
 * that flow's current value. Playback goes through one VoicePlayer, wrapped by player and closed
 * when the view model is cleared. Save results travel as UiFlow events through a shared flow that
 * uiEvents turns into message strings, while selectionState holds which detail sheet is shown.
 */
package melririx.detail

import android.app.Application
import android.content.Context
import ai.ralrevia.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import player.MusicPlayer
import sharing.ShareState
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
import app.utils.ratelimit.RateLimiter.RateLimiterFactory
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
        this,
        ChatMode.Melririx,
        rateLimiterFactory,
        R.string.rate_limit_melririx,
    )
    /**
     * Starts on the delete confirmation; changeSheetType writes it, and selection and sheetType
     * expose it read-only.
     */
    val selectionState = mutableStateOf<DetailSheetType>(DetailSheetType.DeleteConfirmation)
    val selection: State<DetailSheetType> = selectionState

    // -1 means no item is selected
    val itemFlow: StateFlow<ProcessedFileView?> = stateInScope(
        this,
        savedStateHandle.getStateFlow("id", -1).flatMapLatest { id ->
            if (id == -1) {
                flowOf(null)
            } else {
                // flatMapLatest drops the previous row's observation when the id changes; a row
                // that disappears, e.g. after deletion, maps to null.
                repository.database.dao.observeProcessedFile(id).map { entity ->
                    entity?.toProcessedFileView(-1, -1.0f, 0L, null, null)
                }
            }
        },
        null,
    )

    // True when no queued file is uploading and nothing is being checked or processed
    private val permissionFlow: StateFlow<Boolean> = stateInScope(
        this,
        repository.observeAllFiles().map { state ->
            state.uploading.isEmpty() &&
                state.checking.isEmpty() && state.tracking.isEmpty()
        },
        true,
    )

    /**
     * No replay, so an event emitted while nobody collects uiEvents is dropped.
     */
    private val saveEvents2 = MutableSharedFlow<UiFlow>()

    val audioPlayer: VoicePlayer = VoicePlayer(MediaPlayer(), application)

    override fun onCleared() {
        this.audioPlayer.close()
    }

    /**
     * Returns false without saving when no item is loaded. On failure the error text is emitted
     * from a new coroutine, so it may arrive after the false result.
     */
    fun saveItemToDownloadFolder(): Boolean {
        val value: String = this.itemFlow.value?.filePath ?: return false
        return fileProcessor.saveFile(value, File(value).nameWithoutExtension).onFailure { error ->
            viewModelScope.launch {
                saveEvents2.emit(UiFlow(4, error.toMessage(application), true))
            }
        }.isSuccess
    }

    // The names the detail screen (MelririxDetailScreen.kt) reads.
    val player = MusicPlayer(audioPlayer)
    val sheetType: State<DetailSheetType> get() = selection
    private val downloading = MutableStateFlow(false)
    /** True while the converted voice is being copied to the downloads. */
    val isDownloading: StateFlow<Boolean> = downloading
    /** Snackbar messages: failed saves and confirmations. */
    val uiEvents: Flow<String> = saveEvents2.map { it.message }
    val permissionDeniedMessage: String get() = application.getString(R.string.msg_permission_required)

    fun changeSheetType(type: DetailSheetType) {
        selectionState.value = type
    }

    /** Copies the converted voice to the public downloads and says when it is saved. */
    fun downloadFile(context: Context) {
        viewModelScope.launch {
            downloading.value = true
            // Runs the file copy off the main thread, and the flag brackets it so isDownloading is
            // true for the whole copy. Only success adds the confirmation here, since failures are
            // already emitted by saveItemToDownloadFolder.
            val saved = withContext(Dispatchers.IO) { saveItemToDownloadFolder() }
            downloading.value = false
            if (saved) saveEvents2.emit(UiFlow(0, context.getString(R.string.msg_file_saved), false))
        }
    }

    fun pausePlayer() = audioPlayer.pause()

    fun preparePlayer(file: ProcessedFileView) {
        audioPlayer.prepare(File(file.filePath), false, false)
    }

    /** Loads the converted voice into the player again, e.g. after it failed to open. */
    fun retry() {
        // Same as preparePlayer except that the second flag to prepare is true; nothing happens
        // when no item is loaded.
        itemFlow.value?.let { audioPlayer.prepare(File(it.filePath), true, false) }
    }

    fun deleteFile(file: ProcessedFileView) {
        // Stops playback before the files are deleted; the delete itself runs later in a
        // coroutine.
        audioPlayer.stop()
        removeAudio(file)
    }

    fun shareFile(shareHelper: ShareState) {
        // Does nothing when no item is loaded.
        itemFlow.value?.let { shareHelper.shareFile(File(it.filePath)) }
    }
}
