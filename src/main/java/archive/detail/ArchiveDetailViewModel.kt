/*
 * Holds the state of the archive detail screen for one archive id taken from the saved state. At
 * construction it subscribes to the repository row, and ArchiveDetailCollector fills the title,
 * history, error flag and archive flow from it. Text edits go into an undo history, titles with
 * lastIndexState, and each change is saved. Feedback, rename and delete run through small
 * coroutine classes. PDF and Word exports are written to an export folder in the cache directory
 * and kept in state until clearConvertedFiles.
 */
package archive.detail

import android.app.Application
import android.content.SharedPreferences
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import archive.detail.MenuAction
import app.quanomex.dao.QuanomexRepository
import app.files.DownloadSaver
import app.ui.screen.VoicePlayer
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.io.File

class ArchiveDetailViewModel(
    val repository: QuanomexRepository,
    val prefs: SharedPreferences,
    private val dataStore: DownloadSaver,
    savedStateHandle: SavedStateHandle,
    application: Application
) : AndroidViewModel(application) {

    internal val player = VoicePlayer(MediaPlayer(), application)
    /**
     * The "id" argument, or an empty string if absent; init reads it once, so changing idState
     * later does not reload the row.
     */
    internal val idState = mutableStateOf(savedStateHandle.get<String>("id") ?: "")
    val id = idState
    internal val archiveState = mutableStateOf(ArchiveDetail(""))
    val archiveDetail = archiveState
    internal val archiveStateFlow = MutableStateFlow<MenuAction?>(null)
    val archive = archiveStateFlow.asStateFlow()
    /**
     * Starts with one placeholder entry, so lastIndexState starts at 0; the collector overwrites
     * index 0 with the loaded text.
     */
    internal val titles = arrayListOf("default")
    internal val lastIndexState = mutableIntStateOf(titles.size - 1)
    internal val titleState = mutableStateOf("")
    val title = titleState
    internal val errorState = mutableStateOf(false)
    val error = errorState
    /**
     * An unlimited buffer means sends never suspend; receiveAsFlow hands each string id to only
     * one collector.
     */
    internal val channel = Channel<Int>(Channel.UNLIMITED)
    internal val channelFlow = channel.receiveAsFlow()

    /**
     * Creation failures give null, and GiveFeedbackCoroutine then treats the duration as 0.
     */
    internal val metadataRetriever = try {
        MediaMetadataRetriever()
    } catch (_: Throwable) {
        null
    }

    private var currentFile: File? = null
    private var job: Job? = null

    init {
        viewModelScope.launch {
            repository.loadRequest(idState.value).collect(ArchiveDetailCollector(this@ArchiveDetailViewModel))
        }
    }

    override fun onCleared() {
        player.close()
    }

    fun saveEditedText() {
        // The process lifecycle scope lets the save finish even after this view model is cleared;
        // the DAO gets the current text and the archive id.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            val title = titleState.value
            val text = idState.value
            repository.localDataSource.dao.insertFile(title, text)
        }
    }

    fun updateFeedbackSent(id: String) = viewModelScope.launch {
        UpdateFeedbackSentCoroutine(this@ArchiveDetailViewModel, id).run()
    }

    // The names the detail screen (ArchiveDetailScreen.kt) reads. The edited transcript is
    // titleState, its undo history titles with lastIndexState the shown entry.
    val archiveId: MutableState<String> get() = idState
    val archiveFile: StateFlow<MenuAction?> get() = archive
    val editedText: State<String> get() = titleState
    val textHistory: List<String> get() = titles
    val historyIndex: MutableIntState get() = lastIndexState
    /** False when the recording's audio file is missing or unreadable. */
    val isAudioAvailable: State<Boolean> = derivedStateOf { !errorState.value }
    internal val bottomSheetTypeState = mutableStateOf(ArchiveDetailBottomSheetType.None)
    val bottomSheetType: State<ArchiveDetailBottomSheetType> = bottomSheetTypeState
    /** Messages for the snackbar, from the string ids sent on [channel]. */
    val uiViewState: Flow<String> = channelFlow.map { getApplication<Application>().getString(it) }
    internal val pdfFileState = mutableStateOf<File?>(null)
    val pdfFile: State<File?> = pdfFileState
    internal val wordFileState = mutableStateOf<File?>(null)
    val wordFile: State<File?> = wordFileState

    fun changeBottomSheetType(type: ArchiveDetailBottomSheetType) {
        bottomSheetTypeState.value = type
    }

    fun resetBottomSheetType() {
        bottomSheetTypeState.value = ArchiveDetailBottomSheetType.None
    }

    fun releasePlayer() {
        player.stop()
    }

    /** A new text drops the redo entries after the shown one, is appended and saved. */
    fun onTextChange(text: String) {
        // Drops entries after the shown one before appending; e.g. titles [a, b, c] with index 1
        // after an undo, then text d gives [a, b, d] with index 2.
        while (titles.size - 1 > lastIndexState.intValue) titles.removeAt(titles.size - 1)
        titles.add(text)
        lastIndexState.intValue = titles.size - 1
        titleState.value = text
        saveEditedText()
    }

    fun undo() = showHistoryEntry(lastIndexState.intValue - 1)

    fun redo() = showHistoryEntry(lastIndexState.intValue + 1)

    private fun showHistoryEntry(index: Int) {
        // Out-of-range indices are ignored, so undo at entry 0 and redo at the last entry do
        // nothing.
        if (index !in titles.indices) return
        lastIndexState.intValue = index
        titleState.value = titles[index]
        saveEditedText()
    }

    fun sendFeedback(file: MenuAction?, liked: Boolean) {
        file ?: return
        viewModelScope.launch { GiveFeedbackCoroutine(this@ArchiveDetailViewModel, file, liked).run() }
    }

    /** Closing the like/dislike panel counts as answered, so it is not offered again. */
    fun hideFeedback() {
        // The DAO marks the processed row by its own id (UPDATE ... SET feedbackSent=1 WHERE id=?).
        archive.value?.let { updateFeedbackSent(it.id) }
    }

    fun removeFile() {
        val id = idState.value
        // The id is read before launching, and the process scope lets the delete outlive the
        // screen.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            RemoveFileCoroutine(this@ArchiveDetailViewModel, id).run()
        }
    }

    fun renameFile(title: String) {
        viewModelScope.launch { UpdateTitleCoroutine(this@ArchiveDetailViewModel, title, idState.value).run() }
    }

    /** Copies the recording to the public downloads under its title. */
    fun saveAudioFile(context: Context, file: MenuAction?) {
        file ?: return
        dataStore.saveFile(file.fileName, file.title)
    }

    suspend fun convertToPdf(context: Context, file: MenuAction?): Boolean {
        // A null file gives false; writing runs on the IO dispatcher, any exception becomes false,
        // and the state is set only on success.
        val target = exportFile(context, file, "pdf") ?: return false
        return withContext(Dispatchers.IO) { runCatching { writePdf(titleState.value, target) }.isSuccess }
            .also { if (it) pdfFileState.value = target }
    }

    suspend fun convertToWord(context: Context, file: MenuAction?): Boolean {
        val target = exportFile(context, file, "docx") ?: return false
        return withContext(Dispatchers.IO) { runCatching { writeDocx(titleState.value, target) }.isSuccess }
            .also { if (it) wordFileState.value = target }
    }

    private fun exportFile(context: Context, file: MenuAction?, extension: String): File? {
        file ?: return null
        val dir = File(context.cacheDir, "export").apply { mkdirs() }
        // A blank title falls back to the id, e.g. id abc exported as PDF becomes export/abc.pdf.
        return File(dir, "${file.title.ifBlank { file.id }}.$extension")
    }

    fun clearConvertedFiles() {
        // The files are deleted before the states are cleared, since afterwards nothing refers to
        // them.
        pdfFileState.value?.delete()
        wordFileState.value?.delete()
        pdfFileState.value = null
        wordFileState.value = null
    }
}
