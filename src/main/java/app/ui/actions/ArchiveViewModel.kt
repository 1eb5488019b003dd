package app.ui.actions

import ai.ralrevia.app.R
import android.Manifest
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.UploadState
import app.files.getFileName
import archive.detail.writePdf
import app.network.result.DataSourceException
import app.network.result.Result
import app.quanomex.dao.QuanomexRepository
import app.quanomex.requests.QuanomexRequestManagerHandler
import app.quanomex.requests.RequestManager
import app.quanomex.requests.NotFound
import app.quanomex.requests.Unknown
import app.state4.QuanomexItemEntity
import app.ui3.ChatInitialState
import app.ui3.ChatUiState
import app.ui3.UiError
import app.utils.data.NetworkAvailability
import app.utils.ui.FileSaver
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The speech-to-text archive list: the processed items stored by the Quanomex data layer, with
 * the files waiting to be uploaded on top. Uploads go to the app's [RequestManager] (through its
 * handler), which sends a file of up to a minute as a short request and a longer one as a long
 * request that it tracks; the manager stores the finished item.
 */
@HiltViewModel
class ArchiveViewModel @Inject constructor(
    private val repository: QuanomexRepository,
    private val prefs: SharedPreferences,
    private val application: Application,
    private val requestManagerHandler: QuanomexRequestManagerHandler,
) : ViewModel() {

    /** A picked or recorded file and, once tried, whether its upload failed. */
    data class ArchiveFile(
        val id: String,
        val title: String,
        val filePath: String,
        val text: String = "",
        val failed: Boolean = false,
    )

    private val dao get() = repository.localDataSource.dao

    private val _isGridView = MutableStateFlow(prefs.getBoolean(IS_GRID_KEY, true))
    val isGridView: StateFlow<Boolean> = _isGridView

    private val _uploadQueue = MutableStateFlow<List<ArchiveFile>>(emptyList())
    val uploadQueue: StateFlow<List<ArchiveFile>> = _uploadQueue

    private val _uploadState = MutableStateFlow<UploadState?>(null)
    internal val uploadState: StateFlow<UploadState?> = _uploadState

    private val _uiStatus = MutableStateFlow<ChatUiState>(ChatInitialState)
    val uiStatus: Flow<ChatUiState> = _uiStatus

    val isUploadAllowed: StateFlow<Boolean> = repository.networkStatusTracker.networkStatus
        .map { it is NetworkAvailability.Available }
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    val isLoading: MutableState<Boolean> = mutableStateOf(true)
    val isArchiveEmpty: MutableState<Boolean> = mutableStateOf(true)
    val sheetType: MutableState<ArchiveBottomSheetType> = mutableStateOf(ArchiveBottomSheetType.None)

    val snackbarMessages = MutableSharedFlow<String>()

    /** true: go on with the current file (upload it); false: close the sheet. */
    val shareRequests = MutableSharedFlow<Boolean>()

    /** The pending uploads first, then the stored items, newest first. */
    val archiveFiles: StateFlow<List<Any>> = combine(_uploadQueue, dao.observeAllRequests()) { queue, items ->
        queue + items.sortedByDescending { it.createdAt }
    }
        .onEach { files ->
            isArchiveEmpty.value = files.isEmpty()
            isLoading.value = false
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private var currentFile: ArchiveFile? = null
    private var player: MediaPlayer? = null
    private var playerPath: String? = null

    fun currentFile(): ArchiveFile? = currentFile

    fun fileIdOf(item: Any): String? = when (item) {
        is QuanomexItemEntity -> item.id
        is ArchiveFile -> item.id
        else -> null
    }

    fun changeViewType() {
        val grid = !_isGridView.value
        _isGridView.value = grid
        prefs.edit().putBoolean(IS_GRID_KEY, grid).apply()
    }

    fun showFeatureRequest() {
        sheetType.value = ArchiveBottomSheetType.FeatureRequest
    }

    fun closeSheet() {
        sheetType.value = ArchiveBottomSheetType.None
    }

    fun onSheetHidden() {
        pause()
    }

    fun openItemMenu(item: Any) {
        currentFile = when (item) {
            is QuanomexItemEntity -> ArchiveFile(item.id, item.title, item.filePath, item.text)
            is ArchiveFile -> item
            else -> null
        }
        sheetType.value = ArchiveBottomSheetType.ItemMenu(item)
    }

    /** Copies the picked audio into the cache and offers it for upload. */
    fun selectFile(context: Context, uri: Uri) {
        viewModelScope.launch {
            val copied = withContext(Dispatchers.IO) { runCatching { copyToCache(context, uri) } }
            val file = copied.getOrElse { error ->
                // A file that is gone can't be opened; only a refused read is a missing permission.
                val message = if (error is SecurityException) R.string.file_access_permission_denied else R.string.open_file_failed
                snackbarMessages.emit(context.getString(message))
                return@launch
            }
            val title = context.getFileName(uri) ?: file.name
            currentFile = ArchiveFile(UUID.randomUUID().toString(), title, file.absolutePath)
            sheetType.value = ArchiveBottomSheetType.SelectedFile
        }
    }

    /** Queues the file at [uri] (a recording handed back by the recording screen) and uploads it. */
    fun uploadFile(uri: Uri, title: String) {
        val path = uri.path ?: return
        val file = ArchiveFile(UUID.randomUUID().toString(), title, path)
        _uploadQueue.update { it + file }
        startUpload(file)
    }

    /** Uploads the current file, then closes the sheet. */
    fun shareCurrentFile() {
        val file = currentFile ?: return
        if (sheetType.value == ArchiveBottomSheetType.SelectedFile && _uploadQueue.value.none { it.id == file.id }) {
            _uploadQueue.update { it + file }
            startUpload(file)
        }
        viewModelScope.launch { shareRequests.emit(false) }
    }

    fun uploadPendingFiles(context: Context, queue: List<ArchiveFile>) {
        queue.filter { it.failed }.forEach { startUpload(it) }
    }

    fun retryUpload(item: Any) {
        if (item is ArchiveFile) startUpload(item)
    }

    /** The request managers of the files handed over, by their request, until each request's outcome. */
    private val inFlight = mutableMapOf<RequestManager.Input, RequestManager>()

    private fun ArchiveFile.input() = RequestManager.Input.New(Uri.fromFile(File(filePath)), title)

    private fun startUpload(file: ArchiveFile) {
        _uploadQueue.update { queue -> queue.map { if (it.id == file.id) it.copy(failed = false) else it } }
        _uploadState.value = UploadState.Uploading(file.id, file.filePath, file.title, null, 0f)
        _uiStatus.value = ChatInitialState
        // a file whose request failed has that same request tried again
        val input = file.input()
        inFlight[input]?.let { requestManagerHandler.retry(it); return }
        val manager = requestManagerHandler.addRequestManager(input).also { inFlight[input] = it }
        viewModelScope.launch {
            manager.uiState.collect { state ->
                val error = state.error
                if (error != null) fail(file, error.isNetworkDisconnectedError)
                else _uploadState.update { if (it?.id == file.id) UploadState.Uploading(file.id, file.filePath, file.title, null, state.uploadPercent) else it }
            }
        }
    }

    /** Offline the request waits for the network by itself; any other failure gives the file's row a retry. */
    private fun fail(file: ArchiveFile, isNetworkError: Boolean = false) {
        _uploadState.value = UploadState.Failed(file.id, file.title, isNetworkError)
        if (isNetworkError) return
        _uploadQueue.update { queue -> queue.map { if (it.id == file.id) it.copy(failed = true) else it } }
        _uiStatus.value = UiError(application.getString(R.string.try_again_to_upload), isSnack = false)
    }

    init {
        viewModelScope.launch {
            requestManagerHandler.requests.collect { (input, outcome) ->
                inFlight.remove(input)
                val file = _uploadQueue.value.firstOrNull { it.input() == input } ?: return@collect
                if (outcome is RequestManager.Outcome.Success || outcome == NotFound || outcome == Unknown) {
                    // the manager stored the item in the archive
                    _uploadQueue.update { queue -> queue.filterNot { it.id == file.id } }
                    _uploadState.value = null
                    _uiStatus.value = ChatInitialState
                } else {
                    fail(file)
                }
            }
        }
    }

    /** Stores [title] for the item [id]: the DAO's findRequestByPath is its title update. */
    fun renameFile(id: String, title: String) {
        viewModelScope.launch(Dispatchers.IO) { dao.findRequestByPath(title, id) }
    }

    fun removeFile(id: String) {
        viewModelScope.launch(Dispatchers.IO) { dao.deleteRequest(id) }
        _uploadQueue.update { queue -> queue.filterNot { it.id == id } }
    }

    fun onTextCopied() {
        closeSheet()
    }

    /** Plays the current file from its start, or goes on after a pause. */
    fun play() {
        val path = currentFile?.filePath ?: return
        if (playerPath != path) {
            player?.release()
            player = null
        }
        val mediaPlayer = player ?: runCatching {
            MediaPlayer().apply { setDataSource(path); prepare() }
        }.getOrNull()?.also { player = it; playerPath = path } ?: return
        runCatching { mediaPlayer.start() }
    }

    fun pause() {
        runCatching { player?.takeIf { it.isPlaying }?.pause() }
    }

    private var exportFile: File? = null

    /** Writes the text of item [id] into a .pdf file for [savePdf]. */
    suspend fun convertToPdf(context: Context, id: String) {
        val text = currentFile?.takeIf { it.id == id }?.text ?: return
        exportFile = withContext(Dispatchers.IO) {
            File(context.cacheDir, exportName(".pdf")).apply { writePdf(text, this) }
        }
    }

    /** Writes the text of item [id] into a .txt file for [saveTxt]. */
    suspend fun convertToTxt(context: Context, id: String) {
        val text = currentFile?.takeIf { it.id == id }?.text ?: return
        exportFile = withContext(Dispatchers.IO) {
            File(context.cacheDir, exportName(".txt")).apply { writeText(text) }
        }
    }

    suspend fun savePdf(fileSaver: FileSaver) = saveExport(fileSaver)

    suspend fun saveTxt(fileSaver: FileSaver) = saveExport(fileSaver)

    private suspend fun saveExport(fileSaver: FileSaver) {
        val file = exportFile ?: return
        exportFile = null
        val saved = withContext(Dispatchers.IO) { fileSaver.save(file, file.name) }
        snackbarMessages.emit(application.getString(if (saved) R.string.msg_file_saved else R.string.download_failed))
    }

    /** Saves the current file's audio into the downloads. */
    fun saveFile(fileSaver: FileSaver) {
        val file = currentFile ?: return
        viewModelScope.launch {
            val source = File(file.filePath)
            val saved = withContext(Dispatchers.IO) { source.exists() && fileSaver.save(source, file.title + "." + source.extension) }
            snackbarMessages.emit(application.getString(if (saved) R.string.msg_file_saved else R.string.download_failed))
        }
    }

    fun hasStoragePermission(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    fun hasRecordPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    /** Each value asks the screen to open the app's recording screen. */
    val recordRequests = MutableSharedFlow<Unit>()

    /** Opens the app's recording screen, which hands the recording back to the archive. */
    fun startRecording(context: Context) {
        viewModelScope.launch { recordRequests.emit(Unit) }
    }

    fun permissionDeniedMessage(context: Context): String = context.getString(R.string.permission_denied)

    fun uploadErrorMessage(context: Context): String =
        if (isUploadAllowed.value) (_uiStatus.value as? UiError)?.message.orEmpty() else context.getString(R.string.no_internet)

    fun copiedMessage(context: Context): String = context.getString(R.string.text_copied)

    fun featureEnabledMessage(context: Context): String = context.getString(R.string.action_enable)

    override fun onCleared() {
        player?.release()
        player = null
    }

    private fun exportName(extension: String): String =
        (currentFile?.title?.ifBlank { null } ?: "quanomex") + extension

    private fun copyToCache(context: Context, uri: Uri): File {
        val file = File(context.cacheDir, "quanomex_" + UUID.randomUUID() + ".mp3")
        val input = context.contentResolver.openInputStream(uri) ?: throw java.io.FileNotFoundException(uri.toString())
        input.use { file.outputStream().use { output -> it.copyTo(output) } }
        return file
    }

    private companion object {
        const val IS_GRID_KEY = "isGridPrefKey_QuanomexArchiveList"
        const val AUDIO_MIME_TYPE = "audio/mpeg"
    }
}
