/*
 * Backs an archive screen for audio uploads. It merges the request that the request manager is
 * currently handling with the items stored in the local database into one list. It checks picked
 * audio files for type and length, and it reports problems as one-off UI events.
 * addFileToUploadingQueue itself rejects only a null uri, so the type and length checks live in
 * checkMp3File and checkAudioDuration. Request outcomes are collected in init and leave through
 * messageChannel, like every other message. The layout and permission choices are kept in
 * SharedPreferences.
 */
package app.ui.actions

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.R
import app.actions.ArchiveItem
import app.actions.UploadingArchiveItem
import app.actions.toArchiveItem
import app.analytics.EventHandler
import app.analytics.events.AnalyticsEvent
import app.quanomex.dao.QuanomexRepository
import app.quanomex.requests.QuanomexRequestManagerHandler
import app.quanomex.requests.RequestManager
import app.files.DownloadSaver
import app.ui3.ClearInputEvent
import app.ui3.UiError
import app.ui3.UiEvent
import app.ui3.UiExceptionMapper
import app.ui3.stateInViewModel
import app.utils.data.NetworkStatus
import app.utils.data.NetworkStatusTracker
import app.utils.files.isAcceptedFile
import app.utils.ratelimit.ChatMode
import app.utils.ratelimit.RateLimitedSender
import app.utils.ratelimit.RateLimiter
import dagger.hilt.android.lifecycle.HiltViewModel
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.protocol.Message
import java.io.File
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Hilt supplies the dependencies. networkStatusTracker and rateLimiterFactory are used only while
 * the object is built and are not kept as fields.
 */
@HiltViewModel
class ArchiveListViewModel @Inject constructor(
    private val repository: QuanomexRepository,
    private val prefs: SharedPreferences,
    private val stringProvider: UiExceptionMapper,
    private val eventHandler: EventHandler,
    private val requestManagerHandler: QuanomexRequestManagerHandler,
    private val fileStore: DownloadSaver,
    private val application: Application,
    networkStatusTracker: NetworkStatusTracker,
    rateLimiterFactory: RateLimiter.Factory
) : ViewModel() {
    private var uploadJob: Job? = null
    private var cacheFile: File? = null
    private var pendingItem: ArchiveItem? = null

    /**
     * Methods here emit into this flow, and messageFlow is the same object typed as read-only.
     * With no replay or buffer, emit suspends until the current collectors take the event, and an
     * event emitted while nothing collects is lost.
     */
    val messageChannel = MutableSharedFlow<UiEvent>()
    val messageFlow: SharedFlow<UiEvent> = messageChannel

    private val networkStatus: StateFlow<NetworkStatus> =
        stateInViewModel(networkStatusTracker.networkStatusFlow, NetworkStatus.Unavailable)

    private val rateLimiter = RateLimitedSender<Boolean>(
        this,
        ChatMode.Quanomex,
        rateLimiterFactory,
        2131689965
    )

    private val _uiState = mutableStateOf<LoadingState>(LoadingState.Idle)
    val uiState: State<LoadingState> = _uiState

    val showInProgress: StateFlow<Boolean> = requestManagerHandler.isBusyFlow

    // true while no request is being processed
    private val showRequestFromStart: StateFlow<Boolean> =
        stateInViewModel(showInProgress.map { !it }, false)

    /**
     * Starts true, and init then replaces it with the stored choice, which also defaults to true.
     */
    val isGridLayout = MutableStateFlow(true)

    var editingItem: ArchiveItem? by mutableStateOf(null)
    var selectedItem: ArchiveItem? by mutableStateOf(null)
        private set
    /**
     * Starts true and is switched to false once, when the first combined list is built; nothing
     * shown sets it back.
     */
    private var isLoading by mutableStateOf(true)
    /**
     * Updated for every combined list before the debounce, so it can change up to 200 ms before
     * archive shows that list.
     */
    var isEmpty by mutableStateOf(true)

    // The request being uploaded is shown on top unless it already heads the stored list
    val archive = stateInViewModel(
        combine(
            requestManagerHandler.currentRequest,
            repository.localDataSource.dao.getAllItems()
        ) { request, entities ->
            buildList {
                // combine first runs this block once both sources have emitted, then again on
                // every change of either. flowOn moves this mapping and the dao collection onto
                // the IO dispatcher.
                val items = entities.map { it.toArchiveItem() }
                if (request != null) {
                    // For example, stored ids [5, 3] and current request 7 give [uploading 7, 5,
                    // 3]. Stored ids [7, 3] with request 7 give [7, 3], so the request appears
                    // only once, taken from the database.
                    if (items.firstOrNull()?.id != request.id) {
                        // Waiting and Preparing pass -1f in place of progress, while Uploading and
                        // Processing pass request.progress unchanged. Failed carries the error
                        // code and the error instead of a progress value.
                        val uploadingItem = when (val state = request.state) {
                            is RequestManager.State.Waiting, is RequestManager.State.Preparing ->
                                UploadingArchiveItem.ArchiveItemUi(
                                    request.id,
                                    request.title,
                                    request.filePath,
                                    request.metadata,
                                    -1f
                                )

                            is RequestManager.State.Uploading, is RequestManager.State.Processing ->
                                UploadingArchiveItem.ArchiveItemUi(
                                    request.id,
                                    request.title,
                                    request.filePath,
                                    request.metadata,
                                    request.progress
                                )

                            is RequestManager.State.Failed ->
                                UploadingArchiveItem.Failed(
                                    request.id,
                                    request.title,
                                    request.filePath,
                                    request.metadata,
                                    state.errorCode,
                                    state.error
                                )
                        }
                        add(uploadingItem)
                    }
                }
                addAll(items)
            }
        }
            .flowOn(Dispatchers.IO)
            .onEach { items ->
                isEmpty = items.isEmpty()
                if (isLoading) {
                    isLoading = false
                }
            }
            .debounce(200.milliseconds),
        emptyList()
    )

    /**
     * A single retriever is shared by every checkAudioDuration call and released in onCleared.
     */
    private val metadataRetriever = MediaMetadataRetriever()

    init {
        viewModelScope.launch {
            isGridLayout.value = prefs.getBoolean(isGridPrefKey, true)
        }

        viewModelScope.launch {
            // Collects for the whole life of the ViewModel. Cancelled shows the generic error, and
            // DurationExceeded shows the same over-length text as checkAudioDuration. Success
            // clears the input, while Idle, Pending and Started show nothing.
            requestManagerHandler.requestsFlow.collect { state ->
                when (state) {
                    RequestManager.Outcome.Cancelled -> {
                        messageChannel.emit(UiError(stringProvider.getUnknownErrorMessage(), isSnack = true))
                    }

                    RequestManager.Outcome.DurationExceeded -> {
                        messageChannel.emit(
                            UiError(
                                stringProvider.context.getString(R.string.max_duration_exceed_title, 60),
                                isSnack = true
                            )
                        )
                    }

                    RequestManager.Outcome.Idle,
                    RequestManager.Outcome.Pending,
                    RequestManager.Outcome.Started -> {}

                    is RequestManager.Outcome.Success -> {
                        messageChannel.emit(ClearInputEvent)
                    }
                }
            }
        }
    }

    override fun onCleared() {
        // Any exception from release is caught and ignored.
        runCatching { metadataRetriever.release() }
    }

    fun putDeniedPermissionToSharedPref(permission: String, isDenied: Boolean) {
        // The key is the permission string prefixed with deniedPermission_, so CAMERA becomes
        // deniedPermission_CAMERA. apply writes to disk in the background.
        viewModelScope.launch { prefs.edit().putBoolean("deniedPermission_${permission}", isDenied).apply() }
    }

    fun setUiState(value: LoadingState) {
        _uiState.value = value
    }

    /**
     * Returns true only for a readable duration from 1 to 3_600_000 ms. Every path that returns
     * false first emits a snack error.
     */
    suspend fun checkAudioDuration(context: Context, uri: Uri?): Boolean {
        if (uri == null) {
            messageChannel.emit(UiError(stringProvider.getUnknownErrorMessage(), isSnack = true))
            return false
        }

        // Catches exceptions from setDataSource and from toLong on a non-numeric value. A missing
        // duration key gives null instead of an exception.
        val durationResult = runCatching {
            metadataRetriever.setDataSource(context, uri)
            metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
        }
        // Only thrown errors are sent to Sentry, tagged with the uri. A null or zero duration goes
        // on to the analytics event below.
        durationResult.exceptionOrNull()?.let { error ->
            val uriString = uri.toString()
            val event = SentryEvent(error)
            event.message = Message().apply { message = "Unable to Read file duration!" }
            Sentry.captureEvent(event) { scope -> scope.setExtra("uri", uriString) }
        }
        // A failure and missing metadata both become 0, so the next check rejects them.
        val durationMs = durationResult.getOrNull() ?: 0L

        if (durationMs <= 0) {
            eventHandler.track(AnalyticsEvent("unable_to_audio_duration"))
            messageChannel.emit(UiError(stringProvider.getUnknownErrorMessage(), isSnack = true))
            return false
        }

        // 3_600_000 ms is one hour, which matches the 60 passed to the message. Exactly 3_600_000
        // ms passes, but 3_600_001 ms does not.
        if (durationMs > MAX_DURATION_MS) {
            eventHandler.track(AnalyticsEvent("file_duration_exceed"))
            val durationOfMillis = stringProvider.context.getString(R.string.max_duration_exceed_title, 60)
            messageChannel.emit(UiError(durationOfMillis, isSnack = true))

            return false
        }

        return true
    }

    suspend fun checkMp3File(context: Context, uri: Uri?): Boolean {
        // Rejects a null uri, or one that isAcceptedFile refuses for the audio/mpeg MIME type and
        // the mp3 extension.
        if (uri == null || !uri.isAcceptedFile(context, listOf("audio/mpeg"), "mp3")) {
            messageChannel.emit(
                UiError(stringProvider.context.getString(R.string.invalid_mp3_file), isSnack = true)
            )
            return false
        }
        return true
    }

    fun addFileToUploadingQueue(uri: Uri?, fileName: String) {
        // Launches in viewModelScope, so the suspending call and the error emit run off the
        // caller's stack. Only the uri is checked here, and fileName is passed on unchanged.
        viewModelScope.launch {
            if (uri != null) {
                requestManagerHandler.addRequestManager(
                    RequestManager.Input.New(
                        uri = uri,
                        fileName = fileName
                    )
                )
            } else {
                messageChannel.emit(
                    UiError(
                        message = stringProvider.getUnknownErrorMessage(),
                        isSnack = true
                    )
                )
            }
        }
    }
}

/**
 * SharedPreferences key that init reads for the grid or list choice.
 */
private const val isGridPrefKey = "isGridPrefKey_QuanomexArchiveList"
/**
 * Upper limit in milliseconds used by checkAudioDuration.
 */
private const val MAX_DURATION_MS = 3_600_000L
