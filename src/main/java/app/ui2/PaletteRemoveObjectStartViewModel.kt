/*
 * Drives the object-removal start screen. The user paints strokes over the newest picture,
 * startProcessing renders them to a mask file, and a removal step runs on the request manager. The
 * manager's states come back as events on an unlimited channel, and a second init loop consumes
 * them: results go into the stored history, errors become snackbar texts, or tables are cleared.
 * The history lives in the app store and is mirrored here as paletteState and imageId. Undo and
 * redo handle strokes before pictures, and each step is handed the job of the one before it.
 */
package app.ui2

import android.app.Application
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.editing.pipeline.PaletteActiveStateManager
import app.editing.pipeline.ProtoMapper
import app.editing.pipeline.UploadAction
import app.image.descriptor.ProcessState
import app.network.result.DataSourceException
import app.palette.tracking.ImageRequestState
import app.palette.tracking.PaletteRemoveObjectRequestManager
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import android.content.Context
import android.os.Bundle
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import ai.ralrevia.app.R
import app.files.DownloadSaver
import app.files.SaveResult
import app.utils.data.NetworkAvailability
import app.utils.data.NetworkStatusTracker
import canvas.CanvasController
import canvas.CanvasMode
import canvas.DrawingState
import canvas.Stroke
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import preview.PreviewState
import preview.ProcessingEstimate
import state.RequestState as ScreenRequestState

/**
 * The object-removal start screen: sends the picked image with the painted mask through the
 * remove-object request manager and turns the manager's states into one-shot effects.
 */
class PaletteRemoveObjectStartViewModel(
    internal val application: Application,
    internal val requestManager: PaletteRemoveObjectRequestManager,
    internal val activeStateManager: PaletteActiveStateManager,
    internal val appStore: RemoveObjectStartScreenStore,
    private val downloadSaver: DownloadSaver,
    networkStatusTracker: NetworkStatusTracker,
) : AndroidViewModel(application) {

    /** The brush strokes over the current picture; they become the mask sent with the picture. */
    val drawingState = DrawingState()

    /** The running remove-object step; the next step waits for it before sending. */
    internal var loadJob: Job? = null

    /**
     * Unlimited capacity keeps effects posted before a collector attaches.
     */
    internal val effectChannel = Channel<PaletteRemoveObjectEvent>(Channel.UNLIMITED)

    /** The manager's latest request state, null once the request has been cancelled. */
    internal val _requestInfoState = MutableStateFlow<ImageRequestState?>(null)
    /**
     * Read-only view of the internal mutable flow; only code of this module can set the value.
     */
    val requestInfoState: StateFlow<ImageRequestState?> = _requestInfoState.asStateFlow()

    /** The stored history: the input image, the images made from it, and the undone ones. */
    internal val _paletteState = MutableStateFlow(ProtoMapper.fromProtoHistory(appStore.state.value))
    val paletteState: StateFlow<UploadAction.HistoryState> = _paletteState.asStateFlow()

    /** The image the next mask applies to: the newest history item's, null while there is none. */
    internal val _imageId = MutableStateFlow(_paletteState.value.items.lastOrNull()?.imagePath)
    /**
     * Taken from the history read at construction, so imageId has a value before the store's flow
     * is collected; the first init loop then keeps it current.
     */
    val imageId: StateFlow<String?> = _imageId.asStateFlow()

    /** True while a remove-object request is being sent or followed. */
    internal val _isLoadingItems = MutableStateFlow(false)
    val isLoadingItems: StateFlow<Boolean> = _isLoadingItems.asStateFlow()

    init {
        viewModelScope.launch {
            // The store reads its saved state after it is made, so its changes are followed here.
            snapshotFlow { appStore.state.value }.collect { history ->
                val paletteState = ProtoMapper.fromProtoHistory(history)
                _paletteState.value = paletteState
                val imagePath = paletteState.items.lastOrNull()?.imagePath
                // strokes belong to the picture they were drawn on
                if (imagePath != _imageId.value) drawingState.history.reset()
                _imageId.value = imagePath
            }
        }
        // The manager's state flow is collected for the view model's whole life; each state is
        // stored first and may then post an event.
        viewModelScope.launch {
            requestManager.state.collect { state ->
                _requestInfoState.value = state
                // Loading covers sending and Tracking covers following the server; every other
                // state, results and failures included, clears the loading flag.
                _isLoadingItems.value = state is ImageRequestState.Loading || state is ImageRequestState.Tracking
                // isContinuable in the Failure branch: a network exception is continuable even
                // while tracking, and any other exception is continuable only when it did not
                // happen while tracking.
                when (state) {
                    // A single image of the final step is the finished full-size result.
                    is ImageRequestState.SuccessSingleImage -> postEffect(
                        if (state.requestMode == ProcessState.FinalState) {
                            // For example, a SuccessSingleImage in FinalState becomes
                            // FinalResultReady, which the event loop stores with hasEdits false;
                            // any other mode gives SingleImageResultReady and hasEdits true.
                            PaletteRemoveObjectEvent.FinalResultReady(state.imagePath)
                        } else {
                            PaletteRemoveObjectEvent.SingleImageResultReady(state.imagePath)
                        }
                    )
                    is ImageRequestState.SuccessMultipleImage -> postEffect(
                        PaletteRemoveObjectEvent.MultipleImageResultReady(state.imagePaths, state.imageId)
                    )
                    is ImageRequestState.SuccessNoImage -> postEffect(
                        PaletteRemoveObjectEvent.ExecutionError(ErrorType.CanNotRemoveObject, state.requestMode)
                    )
                    // A lost connection can be continued once the network is back; a request the
                    // server no longer knows while tracking cannot.
                    is ImageRequestState.Failure -> postEffect(
                        PaletteRemoveObjectEvent.ExecutionError(
                            ErrorType.CanNotRemoveObject,
                            state.requestMode,
                            isContinuable = state.exception is DataSourceException.NetworkDataSourceException ||
                                !state.isTrackingError
                        )
                    )
                    is ImageRequestState.RateLimit -> postEffect(
                        PaletteRemoveObjectEvent.RateLimitError(state.remaining)
                    )
                    else -> Unit
                }
            }
        }
    }

    /**
     * Every event reaches the screen loop through this method; it returns before the event is
     * sent, because sending happens in a launched coroutine.
     */
    internal fun postEffect(event: PaletteRemoveObjectEvent) {
        // Main.immediate sends without a dispatch when already on the main thread; the unlimited
        // channel never suspends, so effects keep their posting order.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            effectChannel.send(event)
        }
    }

    /** Drops the request and stops its jobs; the screen is then told to clear the tables. */
    fun cancelRequest() {
        // Runs in viewModelScope, so the cancellation is dropped if the view model is cleared
        // first.
        viewModelScope.launch {
            cancelRequestCoroutine()
        }
    }

    /** Clears the stored remove-object requests and results. */
    fun clearTables() {
        // Runs on Dispatchers.IO and is not waited for, so callers return before the tables are
        // empty.
        viewModelScope.launch(Dispatchers.IO) {
            clearTablesCoroutine()
        }
    }

    /** The first removal on the picked image, with the mask painted over it. */
    fun initialRemoveObject(imagePath: String, mask: File) {
        // Chained through launchStep, so this removal waits for any step still running.
        launchStep { initialRemoveObjectCoroutine(it, imagePath, mask) }
    }

    /** A further removal on the last result, with a new mask. */
    fun middleRemoveObject(imagePath: String, mask: File) {
        launchStep { middleRemoveObjectCoroutine(it, imagePath, mask) }
    }

    /**
     * The last step: the newest image goes again with a blank mask and the input image's size, so
     * the result comes back at full size.
     */
    fun finalizeRemovingObject() {
        // Uses the same chaining, so a finalize started during a removal waits for that removal.
        launchStep { finalizeRemovingObjectCoroutine(it) }
    }

    /** Adds an accepted result image to the history as the newest item. */
    fun updateImagePath(path: String) {
        viewModelScope.launch {
            updateImagePathCoroutine(path)
        }
    }

    /** Moves the newest history item to the undone items; the store applies it in order. */
    fun undo() {
        // Strokes are undone first: while the drawing history can undo, only a stroke is taken
        // back and the store is not told. For example, two strokes on the second picture need
        // three undos to reach the first picture.
        if (drawingState.history.canUndo) return drawingState.history.undo()
        // trySend posts the undo to the store's event channel without suspending.
        appStore.events.trySend(RemoveObjectStartEvent.Undo)
    }

    /** Brings the last undone item back. */
    fun redo() {
        if (drawingState.history.canRedo) return drawingState.history.redo()
        // Same order as undo: a stroke is redone first, and a picture only when no stroke can be
        // redone.
        appStore.events.trySend(RemoveObjectStartEvent.Redo)
    }

    private fun launchStep(step: suspend (Ref.ObjectRef<Job?>) -> Unit) {
        // The new step is handed the running one, so it sends only after that one has finished.
        val previousJob = Ref.ObjectRef<Job?>()
        // Captured before loadJob is replaced; reading loadJob inside the new coroutine could
        // return that new job itself.
        previousJob.element = loadJob
        // loadJob always points to the newest step, so the next call chains after this one.
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            step(previousJob)
        }
    }

    /**
     * Object removal is no longer the active palette feature. The write runs in the process scope,
     * so it finishes even when the screen closes right after.
     */
    fun unregisterActiveState() {
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            activeStateManager.resetActiveState()
        }
    }

    // ---- the start screen (PaletteComposables.kt): the brush over the picture, the request, the result

    val canvasController = CanvasController()

    /** The picture shown and painted over: the newest of the history. */
    val imageUrl: StateFlow<String?> get() = imageId

    /** The picture changed (a result, undo or redo of a picture): the strokes start again. */
    val imageChangeKey: State<String?> = derivedStateOf { appStore.state.value.itemsList.lastOrNull()?.imagePath }

    /**
     * Maps the manager's states to the screen's three: Loading stays Loading, Tracking becomes
     * InProgress, and anything else, results and failures alike, shows as Idle. Eagerly starts
     * collecting at once, so the value is current before the screen subscribes.
     */
    val requestState: StateFlow<ScreenRequestState> = requestManager.state.map {
        when (it) {
            is ImageRequestState.Loading -> ScreenRequestState.Loading
            is ImageRequestState.Tracking -> ScreenRequestState.InProgress
            else -> ScreenRequestState.Idle
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ScreenRequestState.Idle)

    /** The server's estimate while the request is followed. */
    val estimate: StateFlow<ProcessingEstimate?> = requestManager.state.map {
        (it as? ImageRequestState.Tracking)?.let { t -> ProcessingEstimate(t.startTime, t.remainingTime) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val estimateSeconds: StateFlow<Int> = MutableStateFlow(0)

    /**
     * Holds Available(false) until the tracker's first value arrives; the event loop reads it to
     * choose between error texts.
     */
    val networkStatus: StateFlow<NetworkAvailability> =
        networkStatusTracker.networkStatus.stateIn(viewModelScope, SharingStarted.Eagerly, NetworkAvailability.Available(false))

    /**
     * True while there is no picture, which is also the case before the history has any items.
     */
    val isImageLoading: StateFlow<Boolean> = imageId.map { it == null }.stateIn(viewModelScope, SharingStarted.Eagerly, true)
    /**
     * Locked for exactly the states that set isLoadingItems: Loading and Tracking.
     */
    val isCanvasLocked: StateFlow<Boolean> get() = isLoadingItems

    /** A removal result not yet made full size (the done button finishes it). */
    internal val _hasEdits = MutableStateFlow(false)
    val hasEdits: StateFlow<Boolean> = _hasEdits.asStateFlow()

    /** Undo takes back the last stroke first, then the last picture. */
    val canUndo: StateFlow<Boolean> = combine(androidx.compose.runtime.snapshotFlow { drawingState.history.canUndo }, paletteState) { strokes, history ->
        strokes || history.items.size > 1
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * canUndo asks for more than one history item because the first item, the input image, cannot
     * be undone. Redo instead needs a redoable stroke or any undone picture; for example, undoing
     * a picture with no strokes leaves one undone item, and canRedo turns true.
     */
    val canRedo: StateFlow<Boolean> = combine(androidx.compose.runtime.snapshotFlow { drawingState.history.canRedo }, paletteState) { strokes, history ->
        strokes || history.undoneItems.isNotEmpty()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val isFullScreen: StateFlow<Boolean> = MutableStateFlow(false)
    val isComparing: StateFlow<Boolean> = MutableStateFlow(false)
    /** The brush tools are offered once there is a picture to paint over. */
    val isSelecting: StateFlow<Boolean> = imageId.map { it != null }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val isMaskVisible: State<Boolean> = mutableStateOf(true)
    /** Sharing goes through [shareRequests]; the bar's share button is not offered. */
    val canShare: State<Boolean> = mutableStateOf(false)
    val showPreview: State<Boolean> = mutableStateOf(false)
    val previewState: State<PreviewState> = mutableStateOf(PreviewState.Idle)
    /** The sheet asked before leaving: back leaves, an outside tap closes it. */
    val sheetContent: State<SheetContent> = mutableStateOf(SheetContent())
    val galleryRoute = "paletteGallery"

    /**
     * The share, gallery and message channels are unlimited, so trySend never fails for lack of
     * room, and receiveAsFlow hands each item to only one collector, once.
     */
    private val shareChannel = Channel<String>(Channel.UNLIMITED)
    val shareRequests: Flow<String> = shareChannel.receiveAsFlow()
    private val galleryChannel = Channel<Unit>(Channel.UNLIMITED)
    val galleryRequests: Flow<Unit> = galleryChannel.receiveAsFlow()
    private val messageChannel = Channel<Int>(Channel.UNLIMITED)
    /** Snackbar texts (string resources). */
    val messages: Flow<Int> = messageChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            // Iterating the channel consumes each event once, in posting order; the loop ends only
            // when viewModelScope is cancelled, since the channel is never closed.
            for (event in effectChannel) {
                // Results go into the history through updateImagePath, and a multiple-image result
                // uses only its first path. Both error kinds give one snackbar text chosen by
                // network status: the generic text when the network is available, the network text
                // otherwise.
                when (event) {
                    // A removal result becomes the next picture; done makes it full size.
                    is PaletteRemoveObjectEvent.SingleImageResultReady -> { updateImagePath(event.filePath); _hasEdits.value = true }
                    is PaletteRemoveObjectEvent.FinalResultReady -> { updateImagePath(event.filePath); _hasEdits.value = false }
                    is PaletteRemoveObjectEvent.MultipleImageResultReady -> { updateImagePath(event.imagePaths.first()); _hasEdits.value = true }
                    is PaletteRemoveObjectEvent.ExecutionError, is PaletteRemoveObjectEvent.RateLimitError ->
                        messageChannel.trySend(if (networkStatus.value is NetworkAvailability.Available) R.string.v2_generic_error else R.string.v2_network_error)
                    // An empty mask only shows the drawing hint; no request is sent.
                    PaletteRemoveObjectEvent.MaskIsEmpty -> messageChannel.trySend(R.string.canvas_draw_hint)
                    // Clearing runs in its own IO coroutine, so the loop moves on at once.
                    PaletteRemoveObjectEvent.ClearTables -> clearTables()
                }
            }
        }
    }

    /**
     * Resets the history of the drawing state passed in, which need not be this view model's own
     * drawingState.
     */
    fun onImageChanged(drawingState: DrawingState) = drawingState.history.reset()
    fun onStrokesChanged(strokes: List<Stroke>, url: String?) = Unit
    fun onScreenShown(isProcessing: Boolean) = Unit
    fun onBrushActiveChanged(active: Boolean) = Unit

    /**
     * The mode decides whether new strokes paint the mask or erase it; startProcessing counts only
     * Draw strokes as a mask.
     */
    fun selectBrush() { drawingState.mode = CanvasMode.Draw }
    fun selectEraser() { drawingState.mode = CanvasMode.Erase }
    fun clearCanvas() = drawingState.clear()

    /**
     * Sends the picture with the strokes drawn as its mask: the first removal on the picked photo,
     * a further one on a result.
     */
    fun startProcessing() {
        // With no picture there is nothing to send, so the call returns without posting an event.
        val image = imageId.value ?: return
        // Read before launching, so the mask is built from the strokes present when processing
        // starts.
        val strokes = drawingState.strokes.value
        // Erase strokes alone make no mask: for example, one erase stroke and no draw stroke posts
        // MaskIsEmpty, which shows the drawing hint.
        if (strokes.none { it.mode == CanvasMode.Draw }) {
            postEffect(PaletteRemoveObjectEvent.MaskIsEmpty)
            return
        }
        viewModelScope.launch {
            val mask = withContext(Dispatchers.IO) {
                // inJustDecodeBounds reads only the image's width and height, without decoding
                // pixels, so the mask is rendered at the picture's own size.
                val size = android.graphics.BitmapFactory.Options().apply { inJustDecodeBounds = true }
                    .also { android.graphics.BitmapFactory.decodeFile(image, it) }
                // A timestamped name in the cache directory gives each mask its own file.
                canvasController.renderMask(strokes, size.outWidth, size.outHeight, File(application.cacheDir, "mask_${System.currentTimeMillis()}.png"))
            }
            // More than one history item means a result already exists, so the removal continues
            // from it; with only the input image, the first removal runs.
            if (paletteState.value.items.size > 1) middleRemoveObject(image, mask) else initialRemoveObject(image, mask)
        }
    }

    /**
     * Screen actions map onto the request methods: cancel drops the request, retry runs
     * startProcessing again with the current strokes, and apply finalizes to full size.
     */
    fun cancelProcessing() = cancelRequest()
    fun retry() = startProcessing()
    fun applyResult() = finalizeRemovingObject()

    fun dismissPreview() = Unit
    fun retryPreview() = Unit
    fun confirmSheet() = Unit
    /** Leaving without the result: the stored removal is cleared. */
    fun discard() = clearTables()

    /** A result picked on the choose-result screen becomes the picture. */
    fun onPaletteChosen(bundle: Bundle) {
        // A missing key leaves the picture as it is; the key is removed either way, so the same
        // choice is not applied twice.
        bundle.getString("paletteChooseResult")?.let { updateImagePath(it) }
        bundle.remove("paletteChooseResult")
    }

    suspend fun saveImage(context: Context, url: String?, snackbarHostState: SnackbarHostState) {
        // A null url saves nothing and shows no snackbar.
        val path = url ?: return
        // The file is saved on IO under its own name without extension.
        val saved = withContext(Dispatchers.IO) { downloadSaver.saveFile(path, File(path).nameWithoutExtension) }
        // Only SaveResult.Success shows the success text; any other result shows the failure text.
        snackbarHostState.showSnackbar(context.getString(if (saved is SaveResult.Success) R.string.downloaded_successfully else R.string.download_failed))
    }

    /**
     * Shares the file at url through FileShareHelper, the same helper the stylization route uses.
     */
    fun shareImage(context: Context, url: String) = app.ui3.FileShareHelper(context).shareFilePath(url)
}
