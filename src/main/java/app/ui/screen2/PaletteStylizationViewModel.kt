/*
 * Drives the photo stylization screen by turning a request manager's RequestState stream into
 * screen states, time estimates and one-off effects, and by keeping per-style result paths in
 * Compose state that is mirrored into a persisted store. At construction it rebuilds its state
 * from the store; init then restores a pending or finished request with _isInitializing raised,
 * and only afterwards starts collectors for network status, request state and automatic retry.
 * handleResult is the single place where a state becomes UI, and it also writes results, the store
 * and effects, so it must not run twice for the same state. Style picks send new requests only for
 * styles that have no result yet, and saving copies unsaved result files to downloads while
 * savedResults tracks which paths are already saved.
 */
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
import app.palette.stylization.RequestState
import app.palette.stylization.TrackState
import app.palette.stylization.UploadStatus
import app.utils.data.NetworkAvailability
import app.utils.data.NetworkStatusTracker
import app.utils.ratelimit.ChatMode
import app.utils.ratelimit.RateLimitedSender
import app.utils.ratelimit.RateLimiter
import app.palette.FileSaveStateManager
import app.palette.EstimateTime
import app.files.DownloadSaver
import app.network.result.DataSourceException
import app.ui3.ChatInitialState
import app.ui3.NoNavigation as ChatLoadingState
import app.ui3.ClearInputEvent as ChatSuccessState
import app.ui3.ChatUiState
import app.ui3.UiError
import app.ui3.UiExceptionMapper
import app.editing.pipeline.PaletteActiveStateManager
import app.editing.pipeline.ActiveState
import app.editing.pipeline.ProtoMapper
import app.editing.pipeline.UploadAction
import palette.stylization.data.PaletteStyle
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import ai.ralrevia.app.R
import app.data.StylizationResult
import app.files.SaveResult
import app.ui.state.UiViewState
import app.analytics.EventHandler
import java.io.File
import java.net.UnknownHostException

class PaletteStylizationViewModel(
    internal val application: Application,
    internal val requestManager: PaletteStylizationRequestManager,
    private val repository: PaletteStylizationRepository,
    private val errorMapper: UiExceptionMapper,
    private val fileSaveStateManager: FileSaveStateManager,
    private val downloadSaver: DownloadSaver,
    internal val activeStateManager: PaletteActiveStateManager,
    internal val store: PaletteStylizationStartScreenStore,
    networkStatusTracker: NetworkStatusTracker,
    rateLimiterFactory: RateLimiter.RateLimiterFactory
) : AndroidViewModel(application) {

    /**
     * Its first use is the initializer just below, so it is computed during construction from the
     * store as it stood then, and later store changes never reach it.
     */
    private val initialState by lazy { ProtoMapper.fromProtoResultsState(store.state.value) }

    /**
     * Kept equal to the store's image path by the first coroutine in init.
     */
    internal val selectedImagePath = mutableStateOf(initialState.imagePath)

    private val isProcessing = mutableStateOf(false)

    /**
     * Read by getCurrentImagePath through .value: while it is true and no style is selected, the
     * source photo is shown instead of a result.
     */
    private val restoredFlag = fileSaveStateManager.downloadFlow

    /**
     * Written by handleResult and by the network collectors in init; uiState maps each value to
     * what the screen shows.
     */
    private val _screenState = MutableStateFlow<ChatUiState>(ChatInitialState)
    val screenState = _screenState

    /**
     * Non-null only while a request is Tracking with the network available; every other branch of
     * handleResult sets it back to null.
     */
    private val _pendingImage = MutableStateFlow<EstimateTime?>(null)
    val pendingImage = _pendingImage

    /**
     * Eager sharing starts from Unavailable, so until the tracker emits, handleResult treats the
     * network as down and shows Tracking as an error.
     */
    private val networkStatus = networkStatusTracker
        .networkStatus
        .stateIn(viewModelScope, SharingStarted.Eagerly, NetworkAvailability.Unavailable)

    val selectedStyle = mutableStateOf(initialState.selectedStyle)

    /**
     * Maps each style to its result image path; Success adds entries, and onImagePicked empties it
     * when a different photo comes in.
     */
    private val resultsByStyle =
        mutableStateOf(
            initialState.results
        )

    val isStyleSelected by lazy { derivedStateOf { selectedStyle.value != PaletteStyle.None } }

    private val _isInitializing = MutableStateFlow(false)

    /**
     * Unlimited capacity, so send never suspends. The channel is read through receiveAsFlow, so
     * each effect reaches only one collector.
     */
    private val _effects = Channel<StylizationEffect>(Channel.UNLIMITED)
    val effects = _effects

    /**
     * Starts from the state rebuilt from the store, which is itself an UploadAction.
     */
    private val _toolbarState = mutableStateOf<UploadAction>(initialState)
    val toolbarState: State<UploadAction> = _toolbarState

    private val _trackingActive = MutableStateFlow(false)

    /**
     * Used here only to format the time left under a rate limit.
     */
    private val stylizationRateLimiter = RateLimitedSender<PaletteStyle>(
        this,
        ChatMode.PaletteStylization,
        rateLimiterFactory,
        R.string.v2_rate_limit_stylization
    )

    /**
     * True from the start of saveImage until its loop ends, and set back to false on a permission
     * denial.
     */
    private val isSaving = mutableStateOf(false)

    /**
     * The style of the last Success, persisted as the store's last generated style key.
     */
    val activeStyle = mutableStateOf(
        initialState.lastGeneratedStyle
    )

    /**
     * Checked in onCleared: pending work is cancelled and tables are cleared only while this is
     * false.
     */
    internal val isSessionClosed by lazy { derivedStateOf { activeStateManager.isActiveState(ActiveState.Stylization) } }

    internal val isRetryPending = mutableStateOf(false)

    val currentImagePath by lazy { derivedStateOf { getCurrentImagePath() } }

    init {
        viewModelScope.launch {
            // snapshotFlow re-reads the store's image path whenever that snapshot state changes,
            // and collectLatest copies it into selectedImagePath.
            snapshotFlow { store.state.value.imagePath }.collectLatest {
                selectedImagePath.value = it
            }
        }

        viewModelScope.launch {
            fileSaveStateManager.downloadFlow.collectLatest {
                isProcessing.value = it
            }
        }

        viewModelScope.launch {
            // Exposed as isEditable for the whole restore below, and dropped before any collector
            // starts.
            _isInitializing.emit(true)
            var restoredState: RequestState? = null
            // A restored request is only resumed once it has completed
            if (requestManager.stateRef.get() != TrackState.Idle ||
                requestManager.state.value is RequestState.Success
            ) {
                // The photo path comes from the tracked item for Upload, Track and Download, and
                // from the finished Success only when tracking is Idle.
                val imagePath = when (val kind = requestManager.stateRef.get()) {
                    is TrackState.Upload -> kind.item.filePath
                    TrackState.Idle -> (requestManager.state.value as? RequestState.Success)?.sourcePath
                    is TrackState.Track -> kind.item.paletteId
                    is TrackState.Download -> kind.item.sourcePath
                }
                val styleKey = when (val kind = requestManager.stateRef.get()) {
                    is TrackState.Upload -> kind.item.styleId
                    TrackState.Idle -> (requestManager.state.value as? RequestState.Success)?.sourceStyle
                    is TrackState.Track -> kind.item.styleId
                    is TrackState.Download -> kind.item.sourceStyle
                }
                val style = PaletteStyle.fromKey(styleKey.orEmpty())
                // The request is resumed only if it names a known style and the same photo that is
                // selected now; for example, a request for an older photo clears the request state
                // and the local tables instead.
                if (imagePath != null && style != PaletteStyle.None && imagePath == selectedImagePath.value) {
                    selectedImagePath.value = imagePath
                    setSelectedStyle(style)
                } else {
                    requestManager.clearState()
                    clearTables()
                }
                // The restored state is remembered so that the request-state collector below does
                // not run handleResult on it a second time.
                _screenState.emit(handleResult(requestManager.state.value.also { restoredState = it }))
            }
            _isInitializing.emit(false)

            launch {
                // collectLatest cancels the inner collection on every network change, so only the
                // handler for the current status is active.
                networkStatus.collectLatest { status ->
                    when (status) {
                        is NetworkAvailability.Available -> {
                            requestManager.state.collectLatest { state ->
                                if (state is RequestState.Tracking) {
                                    _screenState.emit(ChatLoadingState)
                                }
                            }
                        }

                        is NetworkAvailability.Unavailable -> {
                            // While offline, every state except Success and Idle is shown as a
                            // network error.
                            requestManager.state.collect { state ->
                                if (state !is RequestState.Success && state != RequestState.Idle) {
                                    _screenState.emit(
                                        UiError(errorMapper.toMessage(DataSourceException.NetworkDataSourceException()), false)
                                    )
                                }
                            }
                        }
                    }
                }
            }

            launch {
                // StateFlow replays its current value first, which is the restored state; the
                // identity check skips it, because handleResult would otherwise append its result
                // to the store again and re-post its effects. After that first emission the guard
                // is cleared.
                requestManager.state.collectLatest { state ->
                    if (state !== restoredState) {
                        _screenState.emit(handleResult(state))
                    }
                    restoredState = null
                    _trackingActive.emit(
                        state is RequestState.Tracking
                    )
                }
            }

            // combine re-evaluates whenever either flow changes, so a failure recorded while
            // offline is retried as soon as the network turns Available.
            combine(requestManager.state, networkStatus) { state, network ->
                if (state is RequestState.Failure) {
                    val error = state.exception
                    // Retry a request that failed for lack of connection once the network is back
                    if ((error is DataSourceException.NetworkDataSourceException ||
                                error is DataSourceException.IoDataSourceException && error.cause is UnknownHostException) &&
                        network is NetworkAvailability.Available
                    ) {
                        retryRequest()
                    }
                }
            }.launchIn(this)
        }
    }

    /**
     * Maps a request state to a screen state and, as side effects, updates the time estimate, the
     * per-style results, the store and the effects.
     */
    private fun handleResult(state: RequestState): ChatUiState =
        when (state) {
            RequestState.Idle -> {
                _pendingImage.update { null }
                ChatInitialState
            }

            is RequestState.Loading -> {
                // Only the Uploading status clears the estimate; other Loading statuses keep the
                // previous one.
                if (state.requestState == UploadStatus.Uploading) {
                    _pendingImage.update { null }
                }
                ChatLoadingState
            }

            is RequestState.Tracking -> {
                if (networkStatus.value is NetworkAvailability.Available) {
                    _pendingImage.update { EstimateTime(state.remainingTime, state.startTime) }
                    ChatLoadingState
                } else {
                    _pendingImage.update { null }
                    UiError(errorMapper.toMessage(DataSourceException.NetworkDataSourceException()), false)
                }
            }

            is RequestState.Success -> {
                _pendingImage.update { null }
                // Falls back to the selected photo when the state carries no image path.
                val resultImagePath = state.imagePath ?: selectedImagePath.value
                // A result is recorded only for a real style. For example, with Comic selected and
                // the path "/r.png", the map gains Comic to "/r.png" and the store's results list
                // gains one entry with Comic's key.
                if (selectedStyle.value != PaletteStyle.None) {
                    val results = getResultsByStyle().toMutableMap()
                    results[selectedStyle.value] = resultImagePath
                    resultsByStyle.value = results
                    val result = StyleResultProto.newBuilder()
                        .setStyleKey(selectedStyle.value.key)
                        .setResultImagePath(resultImagePath)
                        .build()
                    // The new list is the stored list plus this entry, written back whole after
                    // clearing.
                    val storedResults = store.state.value.resultsList + result
                    store.updateStore(
                        store.copyToBuilder()
                            .clearResults()
                            .addAllResults(storedResults)
                            .build()
                    )
                    clearTables()
                }
                // Runs even when no style is selected, so the last generated style can become
                // None.
                setActiveStyle(selectedStyle.value)
                // Effects depend on the status ordinal: 0 posts nothing, 1 or 2 posts a resolution
                // toast, and 4 posts a dialog; any ordinal not listed throws out of handleResult.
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

            is RequestState.Failure -> {
                _pendingImage.update { null }
                val error = state.exception
                // A remote 404 is shown as an invalid-image toast with the screen back at its
                // initial state, not as an error state.
                if (error is DataSourceException.RemoteDataSourceException && error.code == 404) {
                    postEffect(StylizationEffect.ShowToast(StylizationError.InvalidImage))
                    ChatInitialState
                } else {
                    UiError(errorMapper.toMessage(error), false)
                }
            }

            is RequestState.RateLimit -> {
                _pendingImage.update { null }
                // The remaining time is passed in whole seconds, so 90.5 seconds becomes 90.
                postEffect(StylizationEffect.ShowMessage(stylizationRateLimiter.formatLeftTime(application, state.remaining.inWholeSeconds)))
                ChatInitialState
            }
        }

    private fun retryRequest() {
        // Launched separately so the combine transform in init returns at once instead of waiting
        // for retry().
        viewModelScope.launch {
            retry()
        }
    }

    override fun onCleared() {
        // viewModelScope is already cancelled at this point, so the cleanup runs in the
        // process-wide scope and outlives the view model.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            if (!isSessionClosed.value) {
                requestManager.cancelPending()
                withContext(Dispatchers.IO) {
                    repository.localDataSource.clearTables()
                }
            }
        }
    }

    fun clearTables() {
        // Runs on the IO dispatcher in viewModelScope, so it does not outlive the view model.
        viewModelScope.launch(Dispatchers.IO) {
            repository.localDataSource.clearTables()
        }
    }

    fun getResultsByStyle(): Map<PaletteStyle, String> = resultsByStyle.value

    fun postEffect(effect: StylizationEffect) {
        // The immediate main dispatcher sends without an extra dispatch when the caller is already
        // on the main thread.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            _effects.send(effect)
        }
    }

    /**
     * Returns null when the selected style has no result, which includes None while restoredFlag
     * is false.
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
     * Writes the store first, then the Compose state; copyToBuilder keeps the store's other
     * fields.
     */
    fun setActiveStyle(style: PaletteStyle) {
        store.updateStore(
            store.copyToBuilder()
                .setLastGeneratedStyleKey(style.key)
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


    // What the stylization screen (PaletteStylizationScreen) reads and calls.

    /** The request as the screen shows it. */
    val uiState: StateFlow<UiViewState> = _screenState.map {
        // Any ChatUiState other than these three becomes an error carrying its message.
        when (it) {
            ChatInitialState -> UiViewState.Idle
            ChatLoadingState -> UiViewState.Loading
            ChatSuccessState -> UiViewState.Success
            else -> UiViewState.Error(it.message)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, UiViewState.Idle)

    val estimateTime: StateFlow<EstimateTime?> = pendingImage

    /** The style chosen in the list (None: the photo itself). */
    val selectedType get() = selectedStyle

    /** True while an earlier request is being restored: no retry then. */
    val isEditable: StateFlow<Boolean> = _isInitializing

    /** The styles applied to the photo, each with its result. */
    val appliedStyles: Map<PaletteStyle, AppliedStyle>
        get() = resultsByStyle.value.mapValues { (style, path) -> AppliedStyle(style, path) }

    /**
     * Result paths saved to the device in this view model's lifetime; it is kept in memory only.
     */
    private val savedResults = MutableStateFlow(emptySet<String>())

    /** Results not saved to the device yet. */
    val hasChanges: StateFlow<Boolean> = combine(snapshotFlow { resultsByStyle.value }, savedResults) { results, saved ->
        results.values.any { it !in saved }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The result of the selected style, once there is one. */
    val result: StateFlow<StylizationResult?> = snapshotFlow { getCurrentImagePath()?.let { StylizationResult(it) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The one-off effects as the messages (string ids) the screen shows. */
    val messages: Flow<Int> = effects.receiveAsFlow().map {
        // Rate-limit messages map to the rate-limit string, and every other effect maps to the
        // generic image error string.
        if (it is StylizationEffect.ShowMessage) R.string.v2_rate_limit_stylization else R.string.error_image
    }

    val sheetVisibility = MutableStateFlow(false)
    val bottomSheet = mutableStateOf<StylizationBottomSheet>(StylizationBottomSheet.None)
    val scrollToSelected = mutableStateOf(true)
    /**
     * One item per style, in declaration order, each with its name string.
     */
    val styleItems = mutableStateOf(PaletteStyle.entries.map { PaletteStyleItem(it, styleName(it)) })
    val imagePath: State<String> = selectedImagePath
    val imageUri = derivedStateOf<String?> { selectedImagePath.value }
    val canRetry: State<Boolean> get() = mutableStateOf(requestManager.state.value is RequestState.Failure)

    private fun styleName(style: PaletteStyle) = when (style) {
        PaletteStyle.None -> R.string.style_none
        PaletteStyle.Cartoon -> R.string.style_cartoon
        PaletteStyle.Comic -> R.string.style_comic
        PaletteStyle.Pencil -> R.string.style_pencil
        PaletteStyle.Watercolor -> R.string.style_watercolor
        PaletteStyle.Autumnal -> R.string.style_autumnal
        PaletteStyle.Vernal -> R.string.style_vernal
    }

    private var pickedPath: String? = null

    /**
     * A photo just picked in the editor: the results of the photo before are not its own. The
     * editor hands the same photo again when the screen comes back (from the results to choose
     * from): its results stay.
     */
    fun onImagePicked(path: String) {
        // The same path handed again, for example when the screen comes back, keeps its results.
        if (path == pickedPath) return
        pickedPath = path
        // The new path is still remembered even when there is nothing to clear.
        if (resultsByStyle.value.isEmpty()) return
        requestManager.clearState()
        resultsByStyle.value = emptyMap()
        // The store's results are cleared as well, so they cannot be restored with the next photo.
        store.updateStore(store.copyToBuilder().clearResults().build())
        setActiveStyle(PaletteStyle.None)
        setSelectedStyle(PaletteStyle.None)
    }

    /** A style picked in the list: its result if it has one, else its stylization is sent. */
    fun selectStyle(style: PaletteStyle) {
        // Style changes are ignored while a request is loading.
        if (_screenState.value == ChatLoadingState) return
        setSelectedStyle(style)
        // A style that already has a result is only shown from the map; a request is sent only for
        // a real style without one.
        if (style != PaletteStyle.None && style !in resultsByStyle.value) {
            viewModelScope.launch(Dispatchers.IO) { changeStyleRequest() }
        }
    }

    /** The selected style is stylized again. */
    fun reApply(styles: List<AppliedStyle>) {
        // Sends a request again only when the selected style is among the given ones.
        if (styles.any { it.type == selectedStyle.value }) viewModelScope.launch(Dispatchers.IO) { changeStyleRequest() }
    }

    fun closeBottomSheet() {
        sheetVisibility.value = false
    }

    fun onSheetAction(intent: StylizationIntent, onBackClick: () -> Unit, onActionSelected: (StylizationIntent) -> Unit, sheetState: Any) {
        closeBottomSheet()
        // The sheet is closed first; Close goes back, and any other intent goes to the caller.
        if (intent == StylizationIntent.Close) onBackClick() else onActionSelected(intent)
    }

    fun shareUri(): Uri? = getCurrentImagePath()?.let { Uri.fromFile(File(it)) }

    /** The styled photo of [style] is being shared: told to the app's analytics. */
    fun onShare(analytics: EventHandler, style: PaletteStyle) = analytics.logEvent("image_stylization_share", "style" to style.key)

    /**
     * The permission is needed only below Android 10 (API 29) and only while it has not been
     * granted.
     */
    fun needsWritePermission() = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
        application.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED

    fun permissionDeniedMessage(context: Context): String = context.getString(R.string.file_access_permission_denied)

    fun onPermissionDenied(context: Context, sheetState: Any) {
        isSaving.value = false
    }

    /** A new result is not saved yet. */
    fun onResultChanged(result: StylizationResult?) {
        // A result that has not been saved yet resets the save state, which is activated again by
        // saveImage.
        if (result != null && result.imageUri !in savedResults.value) fileSaveStateManager.reset()
    }

    /** The results not saved yet go to the device's downloads; [onMessage] tells how it went. */
    fun saveImage(context: Context, onMessage: (String) -> Unit) {
        isSaving.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // The unsaved paths are fixed when the loop starts; each file is saved under its own
            // name without the extension.
            for (path in getResultsByStyle().values.filter { it !in savedResults.value }) {
                when (val saved = downloadSaver.saveFile(path, File(path).nameWithoutExtension)) {
                    is SaveResult.Success -> {
                        savedResults.update { it + path }
                        fileSaveStateManager.activate()
                    }
                    is SaveResult.Failure -> {
                        // Each failure is reported on the main thread and the loop goes on with
                        // the next file.
                        withContext(Dispatchers.Main) { onMessage(saved.toMessage(context)) }
                    }
                }
            }
            isSaving.value = false
            // The success message comes only when every result is saved, so after any failure only
            // the failure messages are shown.
            if (getResultsByStyle().values.all { it in savedResults.value }) withContext(Dispatchers.Main) { onMessage(context.getString(R.string.msg_file_saved)) }
        }
    }
}
