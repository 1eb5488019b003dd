/*
 * Runs one palette-enhancement request for a picked image and turns the request manager's
 * RequestState into several outputs: a chat-style UiState, a screen-level PaletteUiState, a
 * pending time estimate, and one-off UiEvent effects sent over an unbounded channel. On creation
 * it checks any unfinished transfer or failure. If that request belongs to the image the store
 * holds, it resumes it; otherwise it resets the request. It then watches network status to report
 * going offline and to resend connection failures when the network returns. Picking an image
 * stores its path and starts the enhancement action. Saving copies a result to downloads. When
 * cleared with no image in the store, it cancels and resets the request on the process scope.
 */
package palette.enhancement.start

import android.app.Application
import android.net.Uri
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui3.ChatInitialState
import app.ui3.ClearInputEvent
import app.ui3.NoNavigation
import app.ui3.UiError
import app.ui3.UiExceptionMapper
import app.ui3.ChatUiState as UiState
import app.ui3.getImageSize
import app.palette.data.PaletteEnhancementRepository
import app.lifecycle.LoadingStatus
import app.lifecycle.PaletteEnhancementRequestManager
import app.lifecycle.RequestState
import app.lifecycle.TransferState
import app.files.DownloadSaver
import app.network.result.DataSourceException
import app.utils.data.NetworkAvailability
import app.utils.data.NetworkStatusTracker
import app.utils.ratelimit.RateLimitedSender
import app.utils.ratelimit.RateLimiter
import app.utils.ratelimit.ChatMode
import app.palette.EstimateTime
import app.palette.FileSaveStateManager
import app.editing.pipeline.PaletteActiveStateManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.net.UnknownHostException
import ai.ralrevia.app.R
import app.files.SaveResult
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import state.PaletteUiState

class PaletteEnhancementViewModel(
    internal val application: Application,
    internal val requestManager: PaletteEnhancementRequestManager,
    private val errorMapper: UiExceptionMapper,
    private val repository: PaletteEnhancementRepository,
    private val fileSaveStateManager: FileSaveStateManager,
    private val downloadSaver: DownloadSaver,
    internal val activeStateManager: PaletteActiveStateManager,
    internal val store: PaletteEnhancementStartScreenStore,
    networkStatusTracker: NetworkStatusTracker,
    rateLimiterFactory: RateLimiter.RateLimiterFactory,
) : AndroidViewModel(application) {

    /**
     * Handed to the click action inside a new Ref each time an image is picked.
     */
    private var uploadJob: Job? = null

    /**
     * The store's current image path; init compares it with the unfinished transfer's input to
     * decide whether to resume or reset.
     */
    internal val currentImageId = derivedStateOf { store.state.value.imagePath }

    /**
     * True whenever the store holds a non-empty path; onCleared resets the request only when this
     * is false.
     */
    internal val isProcessing = derivedStateOf { store.state.value.imagePath.isNotEmpty() }

    /**
     * Main.immediate sends without a dispatch hop when already on the main thread, and the
     * unlimited channel means the send never suspends, so effects queue until the screen collects
     * them.
     */
    fun postEffect(chatEvent: UiEvent) {
        viewModelScope.launch(Dispatchers.Main.immediate) {
            effectChannel.send(chatEvent)
        }
    }

    /**
     * Resends from the step the transfer stopped at, using the item recorded for that step; with
     * no transfer there is nothing to resend.
     */
    fun retry() {
        when (val state = requestManager.transferState.get()) {
            is TransferState.Download -> requestManager.download(state.item)
            is TransferState.Track -> requestManager.track(state.item)
            is TransferState.Upload -> requestManager.upload(state.item)
            TransferState.Idle -> {
                // No upload to retry
            }
        }
    }

    val fileSaveState = fileSaveStateManager.activeState

    private val _uploadStatus = MutableStateFlow<UiState>(ChatInitialState)
    val uploadStatus: StateFlow<UiState> = _uploadStatus.asStateFlow()

    /** The upload status for steps outside the view model that report into it. */
    internal val uiStatus: MutableStateFlow<UiState> get() = _uploadStatus

    /**
     * Written only by mapStateToUiState: it holds an estimate only while the request is Waiting
     * with the network available, and it is cleared on every other mapped state except
     * non-uploading Loading.
     */
    private val _pendingUpload = MutableStateFlow<EstimateTime?>(null)
    /**
     * Exposes the mutable flow itself, and estimate below is the same object.
     */
    val pendingUpload = _pendingUpload
    /**
     * Shared eagerly with Unavailable as its first value, so a Waiting state mapped before the
     * tracker's first emission is shown as a network error.
     */
    val networkStatus: StateFlow<NetworkAvailability> = networkStatusTracker.networkStatus.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        NetworkAvailability.Unavailable
    )
    /**
     * In this class it is only cleared, when the network becomes available; isRetrying exposes it.
     */
    private val _isBusy = MutableStateFlow(false)
    val isBusy: StateFlow<Boolean> = _isBusy.asStateFlow()
    /**
     * Set by the state collector: true for Loading(Tracking) and for Waiting.
     */
    private val _isTracking = MutableStateFlow(false)
    private val _isInitializing = MutableStateFlow(false)

    private val errorSheetContent = mutableStateOf<ErrorSheetContent>(
        ErrorSheetContent.Error(EnhancementError.CannotEnhanceImage)
    )

    /**
     * Each effect is received by one collector, so effects are not replayed to a second receiver.
     */
    private val effectChannel = Channel<UiEvent>(Channel.UNLIMITED)
    val effects: ReceiveChannel<UiEvent> = effectChannel

    private val enhancementRateLimiter = RateLimitedSender<Unit>(
        this,
        ChatMode.PaletteEnhancement,
        rateLimiterFactory,
        R.string.v2_rate_limit_enhancement
    )
    /**
     * Lazy, so the limiter is created only when init's last collector reads it.
     */
    internal val rateLimiterState = lazy { enhancementRateLimiter.rateLimiter }

    init {
        viewModelScope.launch {
            _isInitializing.value = true
            var mappedState: RequestState? = null
            // The restore runs only when a transfer is under way or the last request failed
            // outright; a fresh Idle state skips it.
            val isIdle = requestManager.transferState.get() == TransferState.Idle
            if (!isIdle || requestManager.state.value is RequestState.Failed) {
                // Picks the input path of the step in progress; for Idle the failed request's id
                // is used. Example: an Upload of "/a.jpg" while the store holds "/a.jpg" is
                // resumed, while a store holding "/b.jpg" triggers enhancePalette and then a
                // reset.
                when (val transfer = requestManager.transferState.get()) {
                    is TransferState.Download -> transfer.item.sourcePath
                    TransferState.Idle -> (requestManager.state.value as? RequestState.Failed)?.requestId
                    is TransferState.Track -> transfer.item.inputImagePath
                    is TransferState.Upload -> transfer.item.inputFilePath
                }.let { currentId ->
                    if (currentId != null && currentId == currentImageId.value) {
                        store.updateImagePath(currentId)
                    } else {
                        requestManager.enhancePalette()
                        resetEnhancement()
                    }
                }
                val restoredState = requestManager.state.value
                // Remembered so the state collector below skips this same state on its first
                // emission and does not post its effects, such as ShowResult or an error, a second
                // time.
                mappedState = restoredState
                _uploadStatus.value = mapStateToUiState(restoredState)
            }
            // Cleared before the collectors start, so it covers only the restore step.
            _isInitializing.value = false

            launch {
                networkStatus.collect { status ->
                    when (status) {
                        is NetworkAvailability.Available -> {
                            _isBusy.update { false }
                            // Back online while Waiting, so the offline error is replaced.
                            if (requestManager.state.value is RequestState.Waiting) {
                                _uploadStatus.value = NoNavigation
                            }
                        }
                        is NetworkAvailability.Unavailable -> {
                            // Only a running or waiting request is reported as cut off; Idle,
                            // Success and failures keep their state.
                            if (requestManager.state.value.let { it is RequestState.Loading || it is RequestState.Waiting }) {
                                _uploadStatus.value = UiError(
                                    message = errorMapper.toMessage(DataSourceException.NetworkDataSourceException())
                                )
                            }
                        }
                    }
                }
            }
            launch {
                requestManager.state.collectLatest { state ->
                    if (state != mappedState) {
                        _uploadStatus.value = mapStateToUiState(state)
                    }
                    // Reset after the first emission so that a later return to the same state is
                    // mapped normally.
                    mappedState = null
                    _isTracking.value = state == RequestState.Loading(LoadingStatus.Tracking) ||
                        state is RequestState.Waiting
                }
            }
            // Retries a request that failed for lack of connection once the network is back
            combine(requestManager.state, networkStatus) { state, status ->
                if (state is RequestState.Error) {
                    // The combine runs again when either flow emits. For example, an Error caused
                    // by UnknownHostException that arrives while offline is resent as soon as the
                    // network flow emits Available. This repeats each time the network comes back
                    // while the Error persists.
                    val exception = state.exception
                    val isConnectionError = exception is DataSourceException.NetworkDataSourceException ||
                        (exception is DataSourceException.IoDataSourceException && exception.cause is UnknownHostException)
                    if (isConnectionError && status is NetworkAvailability.Available) {
                        retry()
                    }
                }
            }.launchIn(this)
            launch {
                // The block reads no snapshot state, so it emits once; collecting it reads the
                // lazy value and creates the rate limiter.
                snapshotFlow { rateLimiterState }.collect { it.value }
            }
        }
    }

    /**
     * Besides returning the UiState, this updates the pending estimate and may post effects, so
     * calling it twice for one state repeats those effects.
     */
    private fun mapStateToUiState(state: RequestState): UiState = when (state) {
        RequestState.Idle -> {
            _pendingUpload.update { null }
            ChatInitialState
        }
        is RequestState.Loading -> {
            // Only the Uploading status clears the estimate; other loading statuses keep the
            // estimate that was last set.
            if (state.status == LoadingStatus.Uploading) {
                _pendingUpload.update { null }
            }
            NoNavigation
        }
        is RequestState.Waiting -> if (networkStatus.value is NetworkAvailability.Available) {
            _pendingUpload.update { EstimateTime(state.estimate, state.startTime) }
            NoNavigation
        } else {
            _pendingUpload.update { null }
            UiError(message = errorMapper.toMessage(DataSourceException.NetworkDataSourceException()))
        }
        is RequestState.Failed -> {
            _pendingUpload.update { null }
            // Reasons are matched by their position in the enum
            when (state.reason.ordinal) {
                // Reason 0 shows the request's own message when it has text, else the generic
                // error; reasons 4 to 7 all share that generic error.
                0 -> {
                    val message = state.message
                    if (!message.isNullOrBlank()) {
                        postEffect(UiEvent.ShowMessage(message))
                    } else {
                        postEffect(UiEvent.ShowError(EnhancementError.CannotEnhanceImage))
                    }
                }
                1 -> postEffect(UiEvent.ShowError(EnhancementError.ImageQualityIsTooHigh))
                2 -> postEffect(UiEvent.ShowError(EnhancementError.InputFileIsInvalid))
                3 -> postEffect(UiEvent.ShowError(EnhancementError.ThereIsAProblem))
                4, 5, 6, 7 -> postEffect(UiEvent.ShowError(EnhancementError.CannotEnhanceImage))
                else -> throw NoWhenBranchMatchedException()
            }
            // Every failure reason ends in ClearInputEvent after its effect is posted.
            ClearInputEvent
        }
        is RequestState.Error -> {
            _pendingUpload.update { null }
            val exception = state.exception
            // A remote 404 is shown as a one-off error with the screen back at its start, rather
            // than as a lasting error state.
            if (exception is DataSourceException.RemoteDataSourceException && exception.code == 404) {
                postEffect(UiEvent.ShowError(EnhancementError.CannotEnhanceImage))
                ChatInitialState
            } else {
                UiError(message = errorMapper.toMessage(exception))
            }
        }
        is RequestState.Success -> {
            _pendingUpload.update { null }
            // The result reaches the screen only through the effect; the UiState returns to the
            // start.
            postEffect(UiEvent.ShowResult(state.result))
            ChatInitialState
        }
    }

    /** The upscale factor for the image at this path, null when it can't be enhanced. */
    internal suspend fun String.calculateScale(): Int? = getUpscaleFactor(this)

    // Smaller images get a larger upscale factor; very large ones get none
    private suspend fun getUpscaleFactor(imageUri: String): Int? {
        // A size with a zero side means the image could not be measured, and no factor is given.
        val size = Uri.parse(imageUri).getImageSize()
        if (size.width == 0 || size.height == 0) return null
        // The shorter side decides the factor. Example: 800x2000 gives 800 and a factor of 4;
        // 3000x5000 gives 3000 and a factor of 2; 4096x5000 gives 4096 and null.
        val minSide = minOf(size.width, size.height)
        return when {
            minSide <= 1024 -> 4
            minSide < 4096 -> 2
            else -> null
        }
    }

    /**
     * Called from init when an unfinished request does not match the store's image, and from
     * onCleared. Jobs are cancelled before the state is reset and the repository tables are
     * cleared.
     */
    internal suspend fun resetEnhancement() {
        requestManager.cancelAllJobs()
        requestManager.resetState()
        repository.clearTables()
    }

    /** The screen's title: the feature's name. */
    val title: StateFlow<String> = MutableStateFlow(application.getString(R.string.enhancement))

    /** The request as the screen shows it: nothing sent, running (or waiting), done, or failed. */
    val uiState: Flow<PaletteUiState> = requestManager.state.map { state ->
        when (state) {
            // Waiting is shown the same as Loading; only Error and Failed carry a message.
            RequestState.Idle -> PaletteUiState.Idle
            is RequestState.Loading, is RequestState.Waiting -> PaletteUiState.Loading
            is RequestState.Success -> PaletteUiState.Success
            is RequestState.Failed -> PaletteUiState.Error(state.message)
            is RequestState.Error -> PaletteUiState.Error(errorMapper.toMessage(state.exception))
        }
    }

    val estimate: StateFlow<EstimateTime?> = pendingUpload

    /** True while the screen is restoring or resending an earlier request. */
    val isRetrying: StateFlow<Boolean> = isBusy

    /** An error the request manager can resend from the step it stopped at (a failure is final). */
    val isRetryable: StateFlow<Boolean> = requestManager.state.map { it is RequestState.Error }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** True once the enhanced image is saved to the device. */
    val isVisible: StateFlow<Boolean> = fileSaveState

    /** The image on screen: the enhanced one once it is there, else the picked one. */
    val imagePath = mutableStateOf(currentImageId.value)

    /** The enhanced image's path, once the request succeeded. */
    val result = mutableStateOf<String?>(null)

    init {
        viewModelScope.launch {
            // Recomputed whenever either the request state or the store's path changes. Example:
            // Success("/out.jpg") makes imagePath "/out.jpg"; any other state clears result and
            // shows the store's path.
            combine(requestManager.state, snapshotFlow { currentImageId.value }) { state, input -> state to input }
                .collect { (state, input) ->
                    result.value = (state as? RequestState.Success)?.result
                    imagePath.value = result.value ?: input
                }
        }
    }

    /**
     * A picked image (a file path, or a picker's content uri, copied into the editor's files first)
     * becomes the image to enhance, and its enhancement is sent.
     */
    fun onImagePicked(path: String?) {
        // A null path leaves the current image and request untouched.
        if (path == null) return
        viewModelScope.launch {
            val file = withContext(Dispatchers.IO) {
                val uri = Uri.parse(path)
                // A plain path or a file uri is used in place; uri.path falls back to the raw
                // string when it is absent.
                if (uri.scheme == null || uri.scheme == "file") return@withContext File(uri.path ?: path)
                // Other schemes, such as a picker's content uri, are copied to a timestamp-named
                // file under filesDir/palette/tmp, so each pick gets its own file.
                val dir = File(application.filesDir, "palette/tmp").apply { mkdirs() }
                File(dir, "input_${System.currentTimeMillis()}.jpg").also { target ->
                    application.contentResolver.openInputStream(uri)?.use { input -> target.outputStream().use { input.copyTo(it) } }
                }
            }
            // Cleared before the new path is stored, so the previous image's saved flag does not
            // carry over.
            fileSaveStateManager.reset()
            store.updateImagePath(file.absolutePath)
            // The click action gets a new Ref wrapping the current uploadJob, and it runs with
            // this view model after the store already holds the new path.
            OnEnhancementClickAction(Ref.ObjectRef<Job?>().apply { element = uploadJob }, this@PaletteEnhancementViewModel)()
        }
    }

    /** Saves the image at [path] to the device's downloads; a failure is shown on the screen. */
    fun saveToDownloads(path: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The file's name without its extension is the save name; for example, "/x/out.png" is
            // saved as "out".
            when (val saved = downloadSaver.saveFile(path, File(path).nameWithoutExtension)) {
                is SaveResult.Success -> fileSaveStateManager.activate()
                is SaveResult.Failure -> SaveItemToDownloadFolderAction(this@PaletteEnhancementViewModel, saved)(this)
            }
        }
    }

    override fun onCleared() {
        // viewModelScope is already cancelled here, so the process scope is used
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
            // A request for an image still held in the store is kept so that it outlives this view
            // model; without one, the request is cancelled and cleared.
            if (!isProcessing.value) {
                resetEnhancement()
            }
        }
    }
}
