/*
 * Drives the voice-conversion archive list by merging the repository's checking, tracking and
 * converted files with the download in progress into one list. It also runs two loops that init
 * starts on the IO dispatcher. The first checks the pending files and uploads the accepted ones
 * once at start and again on each requestChannel emission. The second watches the converted rows
 * and starts the download of each voice missing from the device through startNextDownload.
 * uploadProgress and failedUploadIds feed uploadingFiles, uiState reports the check run, and
 * uiEvents carries one-off messages to the screen.
 */
package app.melririx.archive

import android.app.Application
import android.media.MediaMetadataRetriever
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.actions.LoadingState
import app.files.model.CheckingFileEntity
import app.files.model.FileStatus
import app.files.model.ProcessedFileEntity
import app.files.model.TrackingFileEntity
import app.files2.CheckingFileView
import app.files2.FileAction
import app.files2.FileView
import app.files2.ProcessedFileView
import app.files2.TrackingFileView
import app.files2.UploadingFileView
import app.files2.formatTimestamp
import app.files2.toProcessedFileView
import app.melririx.model.MelririxSheetType
import app.network.result.Result
import app.ui3.ChatInitialState
import app.ui3.ChatUiState
import app.ui3.NoNavigation
import app.ui3.UiError
import app.ui3.UiExceptionMapper
import app.upload.UploadState
import app.utils.data.NetworkAvailability
import app.utils.data.NetworkStatusTracker
import androidx.compose.runtime.mutableStateOf
import common.toStateFlow
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import melririx.MelririxRepository

/**
 * The voice-conversion archive: the files being checked, uploaded, converted and the converted
 * ones, with the download of a converted voice and the sheet the user acts on. Its work is in the
 * continuations beside it (delete, download, rename, check again, convert); what the screen calls
 * is in MelririxArchiveListActions.kt.
 *
 * The job: a new file is stored as a checking file ([importFile]); each emission of
 * [requestChannel] checks the pending files (content check, MelririxRepository.submitRequest) and
 * uploads the accepted ones ([voiceConversion]); MelririxTracker tracks them until converted; the
 * converted files are then downloaded one after the other ([downloadFile]).
 */
class MelririxArchiveListViewModel(
    internal val repository: MelririxRepository,
    @JvmField val preferences: SharedPreferences,
    application: Application,
    networkStatusTracker: NetworkStatusTracker,
) : AndroidViewModel(application) {

    /**
     * Turns the errors of a check or an upload into the text shown in uiState and in the
     * ShowMessage events.
     */
    internal val uiException = UiExceptionMapper(application)

    /** Ids of checking files taken off the list; checking a file again takes its id out. */
    @JvmField
    val hiddenFileNames = MutableStateFlow<List<String>>(emptyList())

    /** Each emission starts the check of the pending files over. */
    val requestChannel = MutableSharedFlow<ChatInitialState>(extraBufferCapacity = 1)

    val loadingState = MutableStateFlow<LoadingState>(LoadingState.Idle)

    /** The converted file being downloaded, with its byte count and progress (null: none). */
    @JvmField
    val downloadingFile = MutableStateFlow<ProcessedFileView?>(null)

    /** The download in progress; the same flow as [downloadingFile]. */
    val trackingSession: MutableStateFlow<ProcessedFileView?> get() = downloadingFile

    /**
     * The running download; startNextDownload launches a new one only while this is not active, so
     * two downloads never run together.
     */
    var downloadJob: Job? = null
    /**
     * Holds the upload that sendPendingFiles launched and is waiting on; it is set back to null
     * when that run ends.
     */
    var fileJob: Job? = null
    var archiveJob: Job? = null

    val uploadState = MutableStateFlow<UploadState>(UploadState.Idle)

    /** Ids of the converted files whose download failed and is offered again. */
    val selectedIds = MutableStateFlow<List<Int>>(emptyList())

    /** Converted files waiting for their download. */
    val selectedFiles = MutableStateFlow<List<ProcessedFileView>>(emptyList())

    /** True while a storage permission the user denied keeps a save from running. */
    @JvmField
    val isTrackingOrUploading = MutableStateFlow(false)

    /** The action sheet shown for a file (null: none). */
    @JvmField
    val filterStateFlow = MutableStateFlow<FileAction?>(null)

    /**
     * Null closes the action sheet.
     */
    fun setFilter(action: FileAction?) {
        filterStateFlow.value = action
    }

    /**
     * Once the id is out of this list, startNextDownload may pick the file again, since it skips
     * only the ids still listed here.
     */
    fun removeSelectedId(fileId: Int) {
        selectedIds.update { ids -> ids.filter { it != fileId } }
    }

    /**
     * queueDownloads replaces the whole queue on each database emission, so a file removed here
     * comes back if its voice is still missing from the device.
     */
    fun removeSelectedItem(fileId: Int) {
        selectedFiles.update { files -> files.filter { it.id != fileId } }
    }

    /** Copies a converted voice to the Downloads folder under [title]; false when it failed. */
    fun saveToDownloadFolder(filePath: String, title: String): Boolean =
        repository.database.fileOperationHelper.copyFileToDownloadFolder(filePath, title)

    /** Upload progress by uploading id: the share sent and the bytes sent. */
    private val uploadProgress = MutableStateFlow<Map<String, Pair<Float, Long>>>(emptyMap())

    /** Uploading ids whose upload failed; they wait for a retry or a cancel. */
    val failedUploadIds = MutableStateFlow<Set<String>>(emptySet())

    /** What the screen does for the view model: open the new-audio screen, show a message. */
    sealed interface UiEvent {
        data object NavigateToNewFile : UiEvent
        data class ShowMessage(val message: String) : UiEvent
    }

    /**
     * A buffered channel, so handleResultState can usually send without waiting for the screen;
     * each event reaches one receiver.
     */
    internal val uiEvents = Channel<UiEvent>(Channel.BUFFERED)

    /** The check of the pending files: running (NoNavigation), failed (UiError) or idle. */
    internal val uiState = MutableStateFlow<ChatUiState>(ChatInitialState)
    /**
     * A read-only view of uiState for the screen.
     */
    val uiViewState: StateFlow<ChatUiState> get() = uiState

    val networkStatus: StateFlow<NetworkAvailability> =
        toStateFlow(networkStatusTracker.networkStatus, NetworkAvailability.Unavailable)

    val isGrid = MutableStateFlow(false)

    /** The file the open sheet or the storage permission request is about. */
    val fileToAction = mutableStateOf<FileView?>(null)

    /**
     * None means no bottom sheet is shown.
     */
    val selectedSheet = mutableStateOf<MelririxSheetType>(MelririxSheetType.None)

    /** True while the snackbar offers the app's settings (storage permission denied). */
    val isSnackbarActionVisible = mutableStateOf(false)

    /** The input path of the last file taken from the new-audio screen, so it is stored once. */
    var lastLoadedFileName: String? = null

    /** Checking, tracking and converted files (newest first), with the download progress. */
    val allArchiveFiles: Flow<List<FileView>> =
        combine(repository.observeAllFiles(), downloadingFile) { queue, downloading ->
            val processed = queue.processed.sortedByDescending { it.thresholdSeconds }.map { status ->
                when (status) {
                    is FileStatus.Processed -> status.processedFileEntity.toView(downloading)
                    is FileStatus.ImproperCheckingFile -> status.checkingFile.toView()
                }
            }
            // The checking rows come first, then the tracking rows, then the converted rows sorted
            // by thresholdSeconds, largest first. For example, converted rows with 30 and 90
            // appear as 90 then 30. Every downloadingFile change rebuilds the whole list.
            queue.checking.map { it.toView() } + queue.tracking.map { it.toView() } + processed
        }.flowOn(Dispatchers.IO)

    /** The files being uploaded; a failed one has the share -1. */
    val uploadingFiles: StateFlow<List<UploadingFileView>> =
        combine(repository.database.dao.observeUploadingFiles(), uploadProgress, failedUploadIds) { rows, progress, failed ->
            rows.map {
                // A pair of the share sent and the bytes sent; it is null until onUploadProgress
                // first reports this id, so the row shows 0 and no byte count.
                val sent = progress[it.id]
                // A failed id always shows -1, whatever share was reached before the failure; for
                // example, an upload that stopped at 0.4 shows -1.
                UploadingFileView(it.id, it.title, it.inputFilePath, it.speaker, it.createdAt,
                    if (it.id in failed) -1f else sent?.first ?: 0f, sent?.second)
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        // Checks and uploads the pending files now and on each request (a new file, a retry).
        viewModelScope.launch(Dispatchers.IO) {
            // onSubscription emits once the collector is subscribed, so pending files are checked
            // at start. collect runs one sendPendingFiles at a time, so a request made during a
            // run waits in the one-slot buffer and starts another run afterwards.
            requestChannel.onSubscription { emit(ChatInitialState) }.collect { sendPendingFiles() }
        }
        // Converted files not downloaded yet are downloaded one after the other.
        viewModelScope.launch(Dispatchers.IO) {
            // Each change of the converted rows rebuilds the download queue from the database.
            repository.database.dao.observeProcessedFiles().collect { queueDownloads(it) }
        }
    }

    /**
     * Checks the pending files one by one, then uploads the waiting files one at a time, and
     * finally sets uiState to show whether the run had a failure.
     */
    private suspend fun sendPendingFiles() {
        val dao = repository.database.dao
        var failure: ChatUiState? = null
        // first() takes one snapshot of the checking files; files added during the run wait for
        // the next request.
        for (file in dao.observeCheckingFiles().first()) {
            if (file.id in hiddenFileNames.value) continue
            // Once a file has failed, the later files keep that UiError in uiState instead of
            // NoNavigation, so the error stays shown through the rest of the run.
            uiState.value = failure ?: NoNavigation
            val result = repository.submitRequest(file.id, File(file.inputFilePath), file.speaker)
            // A file whose check could not run leaves the queue until it is checked again.
            if (result is Result.ErrorResult) {
                // Later runs skip this id at the hiddenFileNames check above until the id is taken
                // out of the list.
                hiddenFileNames.update { it + file.id }
                uiState.value = UiError(uiException.toMessage(result.error)).also { failure = it }
            }
        }
        // Uploads listed in failedUploadIds are skipped and keep waiting for a retry or a cancel.
        for (upload in dao.observeUploadingFiles().first()) {
            if (upload.id in failedUploadIds.value) continue
            // Each upload runs as its own job, kept in fileJob while it runs; join makes the next
            // upload start only after this one ends.
            val job = viewModelScope.launch(Dispatchers.IO) {
                voiceConversion(upload.id, upload.title, File(upload.inputFilePath), upload.speaker)
            }
            fileJob = job
            job.join()
        }
        // No upload is running once the loop is done.
        fileJob = null
        // Only a run without failures returns to ChatInitialState; a UiError stays until the next
        // run sets uiState again.
        if (uiState.value == NoNavigation) uiState.value = ChatInitialState
    }

    /** The end of an upload ([voiceConversion]): a failed one waits for a retry. */
    internal suspend fun handleResultState(fileId: String, result: Result<String>, onSuccess: ((String) -> Unit)?) {
        uploadProgress.update { it - fileId }
        when (result) {
            is Result.SuccessResult -> {
                // A success also clears a failure mark left by an earlier attempt.
                failedUploadIds.update { it - fileId }
                onSuccess?.invoke(result.data)
            }
            is Result.ErrorResult -> {
                // The failure mark makes the row show -1 and makes sendPendingFiles skip this
                // upload.
                failedUploadIds.update { it + fileId }
                uiEvents.send(UiEvent.ShowMessage(uiException.toMessage(result.error)))
            }
        }
    }

    fun onUploadProgress(fileId: String, bytesWritten: Long, totalBytes: Long) {
        // For example, 250 of 1000 bytes gives 0.25. A total of zero or less gives 0 instead of a
        // division by zero.
        val share = if (totalBytes > 0) bytesWritten.toFloat() / totalBytes else 0f
        uploadProgress.update { it + (fileId to (share to bytesWritten)) }
    }

    /** Queues the converted files whose voice is not on the device; failed ones wait for a retry. */
    internal fun queueDownloads(files: List<ProcessedFileEntity>) {
        // Only files whose filePath does not exist on the device are queued. The -1 id and -1
        // share mark a row that is not downloading.
        selectedFiles.value = files.filter { !File(it.filePath).exists() }
            .map { it.toProcessedFileView(-1, -1f, null, null, null) }
        startNextDownload()
    }

    internal fun startNextDownload() {
        // Returns while a download is still running, so downloads never overlap.
        if (downloadJob?.isActive == true) return
        // Skips the files whose download failed (their ids are in selectedIds); with none left
        // there is nothing to start.
        val next = selectedFiles.value.firstOrNull { it.id !in selectedIds.value } ?: return
        downloadJob = viewModelScope.launch(Dispatchers.IO) {
            downloadFile(next)
            startNextDownload()
        }
    }

    private fun CheckingFileEntity.toView() =
        CheckingFileView(createdAt, id, title, inputFilePath, speaker, isProper)

    /**
     * The row's time is formatted from systemTime, and a recorded lastFailure marks the row as
     * failed.
     */
    private fun TrackingFileEntity.toView() = TrackingFileView(
        token, title, inputFilePath, speaker, processEstimation, formatTimestamp(insertAt.systemTime),
        insertAt.systemTime, insertAt.bootTime, lastFailure != null
    )

    /**
     * Only the row whose id matches the download in progress gets its id, share and byte counts;
     * every other row gets -1 and -1. A retriever is created for each row on each rebuild and is
     * released in finally, even if the mapping throws.
     */
    private fun ProcessedFileEntity.toView(downloading: ProcessedFileView?): ProcessedFileView {
        val current = downloading?.takeIf { it.id == id }
        // the row shows the voice's length, read from the file on the device
        val retriever = MediaMetadataRetriever()
        return try {
            toProcessedFileView(current?.id ?: -1, current?.downloadingPercent ?: -1f, current?.fileSize, current?.downloadedBytes, retriever)
        } finally {
            retriever.release()
        }
    }
}
