package app.ui.screen2

import android.app.Application
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.palette.stylization.PaletteStylizationRequestManager
import app.palette.stylization.RequestKind
import app.palette.stylization.RequestState
import app.palette.stylization.TrackState
import app.utils.data.NetworkAvailability
import app.utils.data.NetworkStatusTracker
import app.utils.ratelimit.ChatMode
import app.utils.ratelimit.RateLimitedSender
import app.utils.ratelimit.RateLimiter
import app.files.FileSaveStateManager
import app.files.PendingImage
import app.files.DownloadSaver
import app.network.result.DataSourceException
import app.ui3.ChatInitialState
import app.ui3.ChatLoadingState
import app.ui3.ChatSuccessState
import app.ui3.ChatUiState
import app.ui3.UiError
import app.ui3.UiExceptionMapper
import app.ui.toolbar.NavigationIcon
import app.editing.pipeline.PaletteActiveStateManager
import palette.stylization.data.PaletteStylizationRepository
import palette.stylization.data.StyleResultProto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.net.UnknownHostException

class PaletteStylizationViewModel(
    private val application: Application,
    private val requestManager: PaletteStylizationRequestManager,
    private val repository: PaletteStylizationRepository,
    private val errorMapper: UiExceptionMapper,
    private val fileSaveStateManager: FileSaveStateManager,
    private val downloadSaver: DownloadSaver,
    private val activeStateManager: PaletteActiveStateManager,
    private val store: PaletteStylizationStartScreenStore,
    networkStatusTracker: NetworkStatusTracker,
    rateLimiterFactory: RateLimiter.Factory
) : AndroidViewModel(application) {

    /**
     * Read once on first use; later changes to the active state manager do not alter these initial
     * values.
     */
    private val initialState by lazy { activeStateManager.stylizationState() }

    private val selectedImagePath = mutableStateOf(initialState.imagePath)

    private val isProcessing = mutableStateOf(false)

    private val restoredFlag = fileSaveStateManager.downloadFlow

    private val _screenState = MutableStateFlow<ChatUiState>(ChatInitialState)
    val screenState = _screenState.asStateFlow()

    private val _pendingImage = MutableStateFlow<PendingImage?>(null)
    val pendingImage = _pendingImage.asStateFlow()

    private val networkStatus = networkStatusTracker
        .networkStatusFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, NetworkAvailability.Unavailable)

    val selectedStyle = mutableStateOf(initialState.selectedStyle)

    private val resultsByStyle =
        mutableStateOf(
            initialState.resultsByStyle
        )

    val isStyleSelected by lazy { derivedStateOf { selectedStyle.value != PaletteStyle.None } }

    private val _isInitializing = MutableStateFlow(false)

    private val _effects = Channel<StylizationEffect>(Channel.UNLIMITED)
    val effects = _effects

    private val _toolbarState = mutableStateOf<UploadAction>(UploadAction.Default(emptyList(), NavigationIcon.Back))
    val toolbarState: State<UploadAction> = _toolbarState

    private val _trackingActive = MutableStateFlow(false)

    private val stylizationRateLimiter = RateLimitedSender<StylizationRequest>(
        this,
        ChatMode.PaletteStylization,
        rateLimiterFactory,
        2131690039
    )

    private val isSaving = mutableStateOf(false)

    val activeStyle = mutableStateOf(
        initialState.activeStyle
    )

    private val isSessionClosed by lazy { activeStateManager.isSessionClosed() }

    private val _isRetryPending = mutableStateOf(false)
    val isRetryPending: State<Boolean> = _isRetryPending

    val currentImagePath by lazy { derivedStateOf { getCurrentImagePath() } }

    init {
        viewModelScope.launch {
            // Keeps the selected image in step with the manager; collectLatest drops a pending
            // update when a newer path arrives.
            snapshotFlow { activeStateManager.currentImagePath }.collectLatest {
                selectedImagePath.value = it
            }
        }

        viewModelScope.launch {
            fileSaveStateManager.downloadFlow.collectLatest {
                isProcessing.value = it
            }
        }

        viewModelScope.launch {
            _isInitializing.emit(true)
            // A restored request is only resumed once it has completed
            if (requestManager.requestKind.get() != RequestKind.Restored ||
                requestManager.state.value is RequestState.Completed
            ) {
                val imagePath = when (val kind = requestManager.requestKind.get()) {
                    is RequestKind.New -> kind.request.imagePath
                    RequestKind.Restored -> (requestManager.state.value as? RequestState.Completed)?.imagePath
                    is RequestKind.Retry -> kind.request.imagePath
                    is RequestKind.History -> kind.request.imagePath
                }
                val styleKey = when (val kind = requestManager.requestKind.get()) {
                    is RequestKind.New -> kind.request.styleKey
                    RequestKind.Restored -> (requestManager.state.value as? RequestState.Completed)?.styleKey
                    is RequestKind.Retry -> kind.request.styleKey
                    is RequestKind.History -> kind.request.styleKey
                }
                val style = PaletteStyle.fromKey(styleKey)
                // A request is kept only if it has an image, a real style, and targets the image
                // currently selected; any mismatch discards the request, its jobs and the stored
                // tables.
                if (imagePath != null && style != PaletteStyle.None && imagePath == selectedImagePath.value) {
                    selectedImagePath.value = imagePath
                    setSelectedStyle(style)
                } else {
                    requestManager.clearState()
                    requestManager.cancelAllJobs()
                    clearTables()
                }
                // Emitted before the collectors below start, so the first screen state reflects
                // the request as it stood at startup.
                _screenState.emit(handleResult(requestManager.state.value))
            }
            // Cleared before the collectors launch, so initialization is reported finished even
            // while they keep running for the life of the scope.
            _isInitializing.emit(false)

            launch {
                // collectLatest restarts the inner collection on every network change, so only the
                // branch for the current status keeps observing request state.
                networkStatus.collectLatest { status ->
                    when (status) {
                        is NetworkAvailability.Available -> {
                            requestManager.state.collectLatest { state ->
                                if (state is RequestState.Queued) {
                                    _screenState.emit(ChatLoadingState)
                                }
                            }
                        }

                        is NetworkAvailability.Unavailable -> {
                            // While offline, every state other than Completed and Idle is shown as
                            // a no-connection error, overriding the loading state from the other
                            // collector.
                            requestManager.state.collect { state ->
                                if (state !is RequestState.Completed && state != RequestState.Idle) {
                                    _screenState.emit(
                                        UiError(6, errorMapper.map(DataSourceException.NoConnection(0)), false)
                                    )
                                }
                            }
                        }
                    }
                }
            }

            launch {
                requestManager.state.collectLatest { state ->
                    _screenState.emit(handleResult(state))
                    // Tracking is active only during the Tracking phase of an in-progress request
                    // or while queued; Uploading and other phases count as inactive.
                    _trackingActive.emit(
                        state == RequestState.InProgress(TrackState.Tracking) || state is RequestState.Queued
                    )
                }
            }

            // Re-evaluated whenever either the request state or the network changes, so a failed
            // request is retried as soon as connectivity returns.
            combine(requestManager.state, networkStatus) { state, network ->
                if (state is RequestState.Failed) {
                    val error = state.error
                    // Retry a request that failed for lack of connection once the network is back
                    if ((error is DataSourceException.NoConnection ||
                                error is DataSourceException.Unexpected && error.cause is UnknownHostException) &&
                        network is NetworkAvailability.Available
                    ) {
                        retryRequest()
                    }
                }
            }.launchIn(this)
        }
    }

    /**
     * Besides mapping state to a screen state, this clears or sets the pending image and may post
     * one-off effects, so calling it twice for one state can post duplicate effects.
     */
    private fun handleResult(state: RequestState): ChatUiState =
        when (state) {
            RequestState.Idle -> {
                _pendingImage.update { null }
                ChatInitialState
            }

            is RequestState.InProgress -> {
                if (state.trackState == TrackState.Uploading) {
                    _pendingImage.update { null }
                }
                ChatLoadingState
            }

            is RequestState.Queued -> {
                // A queued request shows its image and upload progress only while online; offline
                // it shows the no-connection error with no pending image.
                if (networkStatus.value is NetworkAvailability.Available) {
                    _pendingImage.update { PendingImage(state.imagePath, state.uploadProgress) }
                    ChatLoadingState
                } else {
                    _pendingImage.update { null }
                    UiError(6, errorMapper.map(DataSourceException.NoConnection(0)), false)
                }
            }

            is RequestState.Completed -> {
                _pendingImage.update { null }
                // Without a result path the selected source image is used, so the style map always
                // receives a non-null path.
                val resultImagePath = state.resultImagePath ?: selectedImagePath.value
                // Results are recorded only for a real style; with None selected, only the active
                // style is updated.
                if (selectedStyle.value != PaletteStyle.None) {
                    val results = getResultsByStyle().toMutableMap()
                    results[selectedStyle.value] = resultImagePath
                    resultsByStyle.value = results
                    val result = StyleResultProto.newBuilder()
                        .setStyleKey(selectedStyle.value.key)
                        .setResultImagePath(resultImagePath)
                        .build()
                    // Appends to the stored list without removing an earlier entry for the same
                    // style key, so the store can hold several results per style while the
                    // in-memory map keeps the latest.
                    val storedResults = store.data.value.resultsList + result
                    store.updateStore(
                        store.copyToBuilder()
                            .clearResults()
                            .addAllResults(storedResults)
                            .build()
                    )
                    // Tables are cleared after each recorded result, so the repository never
                    // outlives a completed stylization.
                    clearTables()
                }
                setActiveStyle(selectedStyle.value)
                // The branch is chosen by the status enum's ordinal, not its name, so reordering
                // or inserting constants in that enum silently changes which message is shown; any
                // ordinal above 12 throws.
                when (state.status.ordinal) {
                    0 -> Unit
                    1, 2 -> postEffect(StylizationEffect.ShowToast(StylizationError.ImageResolution))
                    3 -> postEffect(StylizationEffect.ShowDialog(StylizationError.ImageIsNotSuitable))
                    4 -> postEffect(StylizationEffect.ShowDialog(StylizationError.ThereIsMoreThanOneFace))
                    5 -> postEffect(StylizationEffect.ShowToast(StylizationError.InvalidImage))
                    6 -> postEffect(StylizationEffect.ShowDialog(StylizationError.ImageIsNotSuitableOrIsMoreThanOneFace))
                    7, 8, 9, 10, 12 -> postEffect(StylizationEffect.ShowToast(StylizationError.InvalidImage))
                    11 -> postEffect(StylizationEffect.ShowDialog(StylizationError.NoFaceDetected))
                    else -> throw NoWhenBranchMatchedException()
                }
                ChatSuccessState
            }

            is RequestState.Failed -> {
                _pendingImage.update { null }
                val error = state.error
                // A 404 is treated as an invalid image: a toast is posted and the screen returns
                // to its initial state rather than showing an error.
                if (error is DataSourceException.Http && error.code == 404) {
                    postEffect(StylizationEffect.ShowToast(StylizationError.InvalidImage))
                    ChatInitialState
                } else {
                    UiError(6, errorMapper.map(error), false)
                }
            }

            is RequestState.Rejected -> {
                _pendingImage.update { null }
                postEffect(StylizationEffect.ShowMessage(state.message))
                ChatInitialState
            }
        }

    private fun retryRequest() {
        viewModelScope.launch {
            requestManager.retry()
        }
    }

    override fun onCleared() {
        // Launched in the process scope because viewModelScope is already cancelled here; cleanup
        // is skipped when the session is closed.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            if (!isSessionClosed) {
                requestManager.cancelAllJobs()
                clearTables()
            }
        }
    }

    fun clearTables() {
        // Runs on the IO dispatcher; callers do not wait for the tables to be cleared.
        viewModelScope.launch(Dispatchers.IO) {
            repository.clearTables()
        }
    }

    fun getResultsByStyle(): Map<PaletteStyle, String> = resultsByStyle.value

    fun postEffect(effect: StylizationEffect) {
        // Main.immediate sends right away when already on the main thread; the unlimited channel
        // keeps effects until the UI collects them.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            _effects.send(effect)
        }
    }

    /**
     * With a restored download flag and no style selected, the source image is shown; otherwise
     * the result for the selected style, which is null if that style has no result yet.
     */
    fun getCurrentImagePath() =
        if(restoredFlag.value && selectedStyle.value == PaletteStyle.None){
            selectedImagePath.value
        }else{
            getResultsByStyle()[selectedStyle.value]
        }

    fun setToolbarState(value: UploadAction) {
        _toolbarState.value = value
    }

    /**
     * The store is updated before the observable state, so a persisted value exists before
     * observers see the change.
     */
    fun setActiveStyle(style: PaletteStyle) {
        store.updateStore(
            store.copyToBuilder()
                .setActiveStyleKey(style.key)
                .build()
        )
        activeStyle.value = style
    }

    fun setSelectedStyle(style: PaletteStyle) {
        store.updateStore(
            store.copyToBuilder()
                .setSelectedStyleKey(style.key)
                .build()
        )
        selectedStyle.value = style
    }

}
