package ai.ralrevia.app.features.talravio.ui.archive

import ai.ralrevia.app.R
import ai.ralrevia.app.features.talravio.data.TalravioRepository
import app.analytics.EventHandler
import android.app.Application
import android.content.SharedPreferences
import android.media.MediaMetadataRetriever
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import archive.AvashoArchiveView
import archive.AvashoFileView
import archive.AvashoTrackingView
import archive.DownloadState
import archive.toAvashoFileView
import archive.toAvashoProcessingView
import archive.AvashoProcessingView
import archive.toAvashoTrackingView
import common.StorageUtils
import app.ui3.UiExceptionMapper as UiErrorMapper
import common.UiViewEvent
import common.toStateFlow
import app.files.FileLocator as FileOperationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.utils.data.NetworkAvailability as NetworkStatus
import app.utils.data.NetworkStatusTracker
import request.RequestState
import app.network.result.Result as AppResult
import androidx.compose.material3.SheetValue
import util.combine
import java.io.File

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class TalravioArchiveListViewModel(
    internal val repository: TalravioRepository,
    private val uiException: UiErrorMapper,
    private val storageUtils: StorageUtils,
    private val fileOperationHelper: FileOperationHelper,
    private val application: Application,
    private val eventHandler: EventHandler,
    private val sharedPreferences: SharedPreferences,
    networkStatusTracker: NetworkStatusTracker,
) : ViewModel() {
    private var convertJob: Job? = null
    private var downloadJob: Job? = null
    private var currentTrackingIndex = 0

    private val _uiViewEvent = MutableSharedFlow<UiViewEvent>()
    val uiViewEvent: SharedFlow<UiViewEvent> = _uiViewEvent

    var trackingViews: List<AvashoTrackingView> = emptyList()
        private set

    private val _currentTrackingId = MutableStateFlow("")

    init {
        _currentTrackingId.asStateFlow()
    }

    private val _downloadQueue = MutableStateFlow<List<AvashoFileView>>(emptyList())

    // Ids of queued files whose download was dropped when the network went away
    private val _downloadFailureList = MutableStateFlow<List<Int>>(emptyList())
    val downloadFailureList: StateFlow<List<Int>> = _downloadFailureList.asStateFlow()

    private val _downloadingItem = MutableStateFlow<AvashoFileView?>(null)
    private val _requestState = MutableStateFlow<RequestState>(RequestState.Idle)

    private val _downloadState = MutableStateFlow<DownloadState>(DownloadState.Idle)
    val downloadState: StateFlow<DownloadState> = _downloadState.asStateFlow()

    private val _isProcessingEmpty = MutableStateFlow(true)
    val isProcessingEmpty: StateFlow<Boolean> = _isProcessingEmpty.asStateFlow()

    private val _isBottomSheetOpened = mutableStateOf(false)
    val isBottomSheetOpened: State<Boolean> = _isBottomSheetOpened

    val selectedItemId = mutableStateOf(-1)

    val networkStatus: StateFlow<NetworkStatus> =
        toStateFlow(networkStatusTracker.networkStatus, NetworkStatus.Unavailable)

    val selectedFile = mutableStateOf<AvashoFileView?>(null)

    init {
        mutableStateOf(SheetValue.Hidden)
    }

    val archiveFileViews = mutableStateOf<List<AvashoFileView>>(emptyList())
    val isThereAnyTrackingOrProcessing = MutableStateFlow(false)

    val allArchiveFiles: Flow<List<AvashoArchiveView>> = combine(
        networkStatusTracker.networkStatus,
        _requestState,
        _downloadState,
        repository.getArchiveFiles().flowOn(Dispatchers.IO),
        _downloadingItem,
        _downloadQueue
    ) { networkStatus, requestState, downloadState, archiveData, downloadingItem, downloadQueue ->
        val tracking = archiveData.tracking

        // Losing the network cancels conversion and download jobs, resets both states to Idle and
        // moves queued ids into downloadFailureList, so nothing stays marked as running while
        // offline.
        if (networkStatus is NetworkStatus.Unavailable) {
            resetOngoingWork()
        } else if (networkStatus is NetworkStatus.Available) {
            // Failure is excluded so a failed conversion is not retried on every emission; only
            // Idle lets the next pending request start, and InProgress prevents a second launch
            // while one runs.
            if (requestState != RequestState.InProgress && requestState != RequestState.Failure && tracking.isNotEmpty()) {
                _uiViewEvent.emit(UiViewEvent.ResumingPendingRequests)

                _requestState.value = RequestState.InProgress
                val index = currentTrackingIndex
                // The index is reset to 0 whenever the request state becomes Idle or Failure, so
                // this always reads the first tracking entry; an empty list never reaches here
                // because of the isNotEmpty check.
                _currentTrackingId.value = tracking[index].id
                val id = tracking[index].id
                val title = tracking[index].title
                val text = tracking[index].text
                val speaker = tracking[index].speaker

                // Texts longer than 1000 characters go through the long-text conversion
                if (text.length <= 1000) {
                    convertJob?.cancel()
                    convertJob = viewModelScope.launch(Dispatchers.IO) {
                        handleResultState(repository.convertToSpeechShort(id, text, speaker, title), null)
                    }
                } else {
                    convertJob?.cancel()
                    convertJob = viewModelScope.launch(Dispatchers.IO) {
                        handleResultState(repository.convertToSpeechLong(id, text, speaker, title), null)
                    }
                }
            }

            // Downloads run one at a time: a new one starts only when the state is Idle, and
            // always with the head of the queue.
            if (downloadState == DownloadState.Idle && downloadQueue.isNotEmpty()) {
                _downloadState.value = DownloadState.Downloading
                val fileToDownload = downloadQueue.first()
                downloadJob?.cancel()
                downloadJob = viewModelScope.launch(Dispatchers.IO) {
                    // Setting the downloading item re-triggers this combine, and its id and
                    // progress are passed to each file view to show download progress.
                    _downloadingItem.value = fileToDownload
                    repository.downloadFile(fileToDownload.entity)
                }
            }
        }

        val files = archiveData.files
        // Processing counts as empty only when both the processing and the tracking lists are
        // empty.
        _isProcessingEmpty.update { archiveData.processing.isEmpty() && tracking.isEmpty() }
        if (archiveData.processing.isEmpty() && tracking.isEmpty()) {
            _uiViewEvent.emit(UiViewEvent.NoProcessingItems)
        }

        buildList {
            val trackingViews = tracking.map { it.toAvashoTrackingView() }
            isThereAnyTrackingOrProcessing.value = archiveData.processing.isNotEmpty() || tracking.isNotEmpty()
            this@TalravioArchiveListViewModel.trackingViews = trackingViews
            addAll(trackingViews)

            addAll(archiveData.processing.map { it.toAvashoProcessingView() })

            val fileViews = files.map {
                it.toAvashoFileView(
                    downloadingItem?.id ?: -1,
                    downloadingItem?.downloadingPercent ?: 0f,
                    downloadingItem?.fileSize,
                    downloadingItem?.downloadedBytes,
                    mediaMetadataRetriever
                )
            }
            archiveFileViews.value = fileViews

            // Files missing on disk are queued for download again
            fileViews.forEach { fileView ->
                if (!File(fileView.filePath).exists() && !_downloadQueue.value.contains(fileView)) {
                    addFileToDownloadQueue(fileView)
                }
            }
            addAll(fileViews)
        }
    }.distinctUntilChanged()

    /**
     * Creating the retriever can throw, so failure yields null and the file views are built
     * without it.
     */
    private val mediaMetadataRetriever: MediaMetadataRetriever? = try {
        MediaMetadataRetriever()
    } catch (e: Throwable) {
        null
    }

    init {
        // Each time a request finishes or fails, the index goes back to 0 so the next attempt
        // starts from the first tracking entry.
        viewModelScope.launch {
            _requestState.collect {
                if (it is RequestState.Idle || it is RequestState.Failure) {
                    currentTrackingIndex = 0
                }
            }
        }
    }

    /**
     * Jobs are cancelled before the states are reset, so a cancelled job cannot write a stale
     * result after the reset.
     */
    private suspend fun resetOngoingWork() {
        convertJob?.cancel()
        convertJob = null
        downloadJob?.cancel()
        downloadJob = null

        _requestState.emit(RequestState.Idle)
        _downloadState.emit(DownloadState.Idle)
        _downloadingItem.emit(null)

        val queue = _downloadQueue.value
        if (queue.isNotEmpty()) {
            // New failure ids are put in front of earlier ones; an id may appear more than once if
            // the same file is queued again and dropped again.
            _downloadFailureList.update { failed ->
                queue.map { it.id } + failed
            }
        }
        _downloadQueue.value = emptyList()
    }

    /**
     * Adding to the queue clears a Failure download state, so the combine can pick up the queue
     * when the network is available.
     */
    fun addFileToDownloadQueue(item: AvashoFileView) {
        _downloadQueue.update { queue ->
            if (!queue.contains(item)) queue + item else queue
        }

        if (_downloadState.value == DownloadState.Failure) {
            _downloadState.value = DownloadState.Idle
        }
    }

    fun cancelDownload(id: Int) {
        removeFromDownloadQueue(id)

        // Only the active download is stopped; a file that is merely queued is just removed.
        if (_downloadingItem.value?.id == id) {
            downloadJob?.cancel()
            downloadJob = null
            _downloadingItem.value = null
            _downloadState.value = DownloadState.Idle
        }
    }

    suspend fun <T> handleResultState(
        result: AppResult<T>,
        onSuccess: ((AppResult.SuccessResult<T>) -> Unit)?,
    ) {
        // The job is cleared first, so a later cancel does not target a job that has finished.
        convertJob = null

        if (result is AppResult.SuccessResult) {
            _uiViewEvent.emit(UiViewEvent.RequestSucceeded)
            // The success event is emitted before the state returns to Idle; the 2000 ms wait
            // keeps the next pending request from starting at once.
            delay(2000L)
            _requestState.value = RequestState.Idle
            onSuccess?.invoke(result)
        } else if (result is AppResult.ErrorResult) {
            // Failure stays set until something resets it, which blocks automatic retries in the
            // combine.
            _requestState.value = RequestState.Failure
            _uiViewEvent.emit(UiViewEvent.ShowSnack(uiException.toMessage(result.error), false))
        }
    }

    fun isInDownloadQueue(id: Int): Boolean {
        return _downloadQueue.value.any { it.id == id }
    }

    fun removeFromDownloadQueue(id: Int) {
        _downloadQueue.update { queue ->
            queue.filter { it.id != id }
        }
    }

    fun saveToDownloadFolder(filePath: String, fileName: String): Boolean {
        // The copy is refused when free space is less than or equal to the file size, and the user
        // is told with a snackbar.
        if (storageUtils.getAvailableSpace() <= File(filePath).length()) {
            viewModelScope.launch {
                _uiViewEvent.emit(
                    UiViewEvent.ShowSnack(application.getString(R.string.msg_not_enough_space), true)
                )
            }
            return false
        }

        return fileOperationHelper.copyFileToDownloadFolder(filePath, fileName)
    }

    /**
     * Read and written by the nav graph's row callback (ActionHandler kind 3): the rows it looks a
     * tapped upload up in, that row's index (0 when absent), and the load state it resets to idle.
     */
    @JvmField var archiveEntries: List<Any> = emptyList()
    @JvmField var selectedIndex: Int = 0
    @JvmField val loadState: androidx.compose.runtime.MutableState<Any> = mutableStateOf(Unit)
}
