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

/**
 * The object-removal start screen: sends the picked image with the painted mask through the
 * remove-object request manager and turns the manager's states into one-shot effects.
 */
class PaletteRemoveObjectStartViewModel(
    internal val application: Application,
    internal val requestManager: PaletteRemoveObjectRequestManager,
    internal val activeStateManager: PaletteActiveStateManager,
    internal val appStore: RemoveObjectStartScreenStore,
) : AndroidViewModel(application) {

    /** The running remove-object step; the next step waits for it before sending. */
    internal var loadJob: Job? = null

    /**
     * Unlimited capacity keeps effects posted before a collector attaches.
     */
    internal val effectChannel = Channel<PaletteRemoveObjectEvent>(Channel.UNLIMITED)

    /** The manager's latest request state, null once the request has been cancelled. */
    internal val _requestInfoState = MutableStateFlow<ImageRequestState?>(null)
    val requestInfoState: StateFlow<ImageRequestState?> = _requestInfoState.asStateFlow()

    /** The stored history: the input image, the images made from it, and the undone ones. */
    internal val _paletteState = MutableStateFlow(ProtoMapper.fromProtoHistory(appStore.state.value))
    val paletteState: StateFlow<UploadAction.HistoryState> = _paletteState.asStateFlow()

    /** The image the next mask applies to: the newest history item's, null while there is none. */
    internal val _imageId = MutableStateFlow(_paletteState.value.items.lastOrNull()?.imagePath)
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
                _imageId.value = paletteState.items.lastOrNull()?.imagePath
            }
        }
        viewModelScope.launch {
            requestManager.state.collect { state ->
                _requestInfoState.value = state
                _isLoadingItems.value = state is ImageRequestState.Loading || state is ImageRequestState.Tracking
                when (state) {
                    // A single image of the final step is the finished full-size result.
                    is ImageRequestState.SuccessSingleImage -> postEffect(
                        if (state.requestMode == ProcessState.FinalState) {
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

    internal fun postEffect(event: PaletteRemoveObjectEvent) {
        // Main.immediate sends without a dispatch when already on the main thread; the unlimited
        // channel never suspends, so effects keep their posting order.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            effectChannel.send(event)
        }
    }

    /** Drops the request and stops its jobs; the screen is then told to clear the tables. */
    fun cancelRequest() {
        viewModelScope.launch {
            cancelRequestCoroutine()
        }
    }

    /** Clears the stored remove-object requests and results. */
    fun clearTables() {
        viewModelScope.launch(Dispatchers.IO) {
            clearTablesCoroutine()
        }
    }

    /** The first removal on the picked image, with the mask painted over it. */
    fun initialRemoveObject(imagePath: String, mask: File) {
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
        appStore.events.trySend(RemoveObjectStartEvent.Undo)
    }

    /** Brings the last undone item back. */
    fun redo() {
        appStore.events.trySend(RemoveObjectStartEvent.Redo)
    }

    private fun launchStep(step: suspend (Ref.ObjectRef<Job?>) -> Unit) {
        // The new step is handed the running one, so it sends only after that one has finished.
        val previousJob = Ref.ObjectRef<Job?>()
        previousJob.element = loadJob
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
}
