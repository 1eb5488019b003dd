/*
 * Keeps the state of a grid or list screen of generated-image archive entries and starts, resumes
 * and tracks generation requests for it. Each request becomes a new CyraroRequestManager in
 * _input, and lastResult follows only the newest one's uiState. archiveFiles merges that tracked
 * result with the stored archive rows. The init blocks read the layout preference, restart stored
 * estimations, and turn tracked results into wait warnings and UI events. Selection, deletion and
 * download-folder saving act on finishedFiles and the selectedIds state.
 */
package app.grid

import android.app.Application
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import app.analytics.EventHandler
import app.files.DownloadSaver
import app.cyraro.data.ImageStyle
import app.cyraro.data.CyraroRepository
import app.cyraro.data.ImazhPromptHistoryItem
import app.cyraro.descriptor.CyraroUploadRequest
import app.cyraro.request.CyraroRequestManager
import app.cyraro.request.CyraroRequestManager.Input
import app.tracking.ArchiveFile
import app.tracking.ArchiveFile.ArchiveFileStatus
import app.tracking.TrackState.Tracking
import app.tracking.mapToTracking
import app.ui3.ChatInitialState
import app.ui3.ChatUiState as ChatUiEvent
import app.ui3.NoNavigation
import app.ui3.UiError
import app.ui3.UiExceptionMapper
import app.ui.stateInLifecycle
import app.utils.data.NetworkAvailability
import app.utils.data.NetworkStatusTracker
import app.utils.ratelimit.ChatMode
import app.utils.ratelimit.RateLimitedSender
import app.utils.ratelimit.RateLimiter
import kotlin.math.roundToLong
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ai.ralrevia.app.R

class CyraroArchiveListViewModel(
    internal val prefs: SharedPreferences,
    internal val repository: CyraroRepository,
    private val application: Application,
    private val downloader: DownloadSaver,
    private val eventHandler: EventHandler,
    private val resources: UiExceptionMapper,
    networkStatusTracker: NetworkStatusTracker,
    rateLimiterFactory: RateLimiter.RateLimiterFactory
) : ViewModel() {

    /**
     * Starts as true, but the first init launch overwrites it from prefs with a default of false.
     */
    val isGridLayout = MutableStateFlow(true)

    val rateLimiter = RateLimitedSender<Any>(
        extras = this,
        key = ChatMode.Cyraro,
        factory = rateLimiterFactory,
        limitMessage = R.string.warning_rate_limit_cyraro
    )

    // signals the UI to warn about a long estimated wait, at most once per day
    private val refreshChannel = Channel<Boolean>()
    /**
     * The channel is unbuffered, so a send suspends until the UI collects it, and each value goes
     * to a single collector.
     */
    val refreshFlow = refreshChannel.receiveAsFlow()

    // view states
    var isStarted = false

    val processing: State<Boolean> = mutableStateOf(false)
    /**
     * Changed only through setViewMode.
     */
    private val viewMode: MutableState<ArchiveListEvent> = mutableStateOf(ArchiveListEvent.SelectionModeDeleteConfirmation)
    val currentViewMode: State<ArchiveListEvent> = viewMode

    /**
     * Reports Unavailable until the tracker emits its first status.
     */
    val networkState = networkStatusTracker.networkStatus
        .stateInLifecycle<NetworkAvailability>(NetworkAvailability.Unavailable)

    // ui events
    private val _uiEvents = MutableSharedFlow<ChatUiEvent>()
    /**
     * With no replay, events emitted while nothing collects are dropped.
     */
    val uiEvents: SharedFlow<ChatUiEvent> = _uiEvents

    // selection
    private val _selectedIds: MutableState<Set<String>> = mutableStateOf(setOf())
    /**
     * The same state object is exposed as mutable, so the UI can change the selection directly.
     */
    @JvmField val selectedIds: MutableState<Set<String>> = _selectedIds

    private val _isDeleting: MutableState<Boolean> = mutableStateOf(false)
    val isDeleting: State<Boolean> = _isDeleting

    private val _isSaving: MutableState<Boolean> = mutableStateOf(false)
    val isSaving: State<Boolean> = _isSaving

    // downloads
    private val _isDownloading: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val isDownloading: MutableState<Boolean> = _isDownloading

    // processings
    private val _input: MutableStateFlow<CyraroRequestManager?> = MutableStateFlow(null)
    /**
     * flatMapLatest drops the previous manager's uiState as soon as a new manager is posted.
     */
    internal val lastResult = _input
        .flatMapLatest { it?.uiState ?: flowOf(null) }
        .stateInLifecycle(null)

    val isInitialLoad = mutableStateOf(value = true)
    val isEmpty = mutableStateOf(value = true)
    /**
     * The tracked result is added only if it is not already stored. With last.id = "b" and stored
     * ids ["a","b"], the list is the stored archive. With last.id = "c", it is [c, a, b].
     */
    val archiveFiles = combine(lastResult, repository.localDataSource.dao.getArchiveFiles().filterNotNull()) { last, files ->
        val archive = files.map { it.mapToTracking() }
        when {
            last != null && archive.any { it.id == last.id } -> archive
            last != null -> listOf(last.toEntity()) + archive
            else -> archive
        }
    }.flowOn(Dispatchers.IO)
        .onEach { list ->
            isEmpty.value = list.isEmpty()
            // onEach runs before debounce, so isEmpty and isInitialLoad update at once, while the
            // list itself reaches subscribers only after 200 ms without a newer emission.
            if (isInitialLoad.value) {
                isInitialLoad.value = false
            }
        }
        .debounce(200.milliseconds)
        .stateInLifecycle(emptyList())

    /**
     * Only ArchiveFile entries whose status is Finish qualify, so the prepended tracked entry and
     * other entry types are excluded.
     */
    val finishedFiles = archiveFiles
        .map { it.filterIsInstance<ArchiveFile>().filter { f -> f.status == ArchiveFileStatus.Finish } }
        .stateInLifecycle(emptyList())

    val pendingFile = mutableStateOf<ArchiveFile?>(null)

    // true while a request is being tracked
    val hasActiveRequest = lastResult
        .map { it != null }
        .stateInLifecycle(false)

    init {
        viewModelScope.launch {
            isGridLayout.value = prefs.getBoolean(PREF_KEY_GRID, false)
        }
        // resume stored requests from the database
        viewModelScope.launch(Dispatchers.IO) {
            // Each stored estimation is posted in turn, so only the last one posted stays current
            // in lastResult.
            repository.localDataSource.dao.loadAllEstimations().forEach { response ->
                postEvent(Input.Continue(response))
            }
        }
        // warn about long estimated waits
        viewModelScope.launch {
            lastResult.collectLatest { result ->
                if (result != null && result.toEntity() is Tracking) {
                    // collectLatest cancels this call when a newer result arrives, which can
                    // abandon a pending send before the timestamp is written.
                    maybeShowEstimateWarning(result.toEntity() as Tracking)
                }
            }
        }
        // forward the request state and its errors to the UI
        viewModelScope.launch {
            lastResult.collectLatest { result ->
                if (result == null) {
                    // A null result means no manager has been posted yet, so the UI returns to its
                    // initial state.
                    _uiEvents.emit(ChatInitialState)
                } else {
                    result.error?.let { error ->
                        val message = if (error.isNetworkDisconnectedError) {
                            resources.getNoConnectionMessage()
                        } else {
                            resources.context.getString(R.string.error_default)
                        }
                        _uiEvents.emit(UiError(message))
                    } ?: _uiEvents.emit(NoNavigation)
                }
            }
        }
    }

    private suspend fun maybeShowEstimateWarning(c: Tracking) {
        // The estimate is in seconds and is turned into milliseconds. For example, 240 becomes
        // 240000, which exceeds the 180000 ms minimum. A missing estimate counts as 0 and never
        // warns.
        val estimate = (c.estimationTime ?: 0).toLong() * 1000
        if (estimate > ESTIMATE_MIN_DURATION.inWholeMilliseconds) {
            val lastWarned = prefs.getLong(PREF_KEY_TRACK_ESTIMATE, 0)
            // With no stored timestamp, lastWarned is 0, so the first long estimate always warns.
            if (System.currentTimeMillis() - lastWarned > ESTIMATE_WARNING_COOLDOWN.inWholeMilliseconds) {
                refreshChannel.send(true)
                prefs.edit {
                    // The timestamp is written only after the UI has received the signal.
                    putLong(PREF_KEY_TRACK_ESTIMATE, System.currentTimeMillis())
                }
            }
        }
    }

    /**
     * Returns the Job so deleteSelected can wait for every deletion.
     */
    private fun deleteFile(id: String): Job = viewModelScope.launch(Dispatchers.IO) {
        repository.localDataSource.dao.deleteArchiveFile(id)
    }

    internal fun postEvent(event: Input) {
        // The previous manager is replaced outright, whatever its state. The lambda given to the
        // new manager launches a flow in viewModelScope, so that work is tied to the ViewModel's
        // lifetime.
        _input.update { _ ->
            CyraroRequestManager(event, application.applicationContext) {
                it.launchIn(viewModelScope)
            }
        }
    }

    fun queueGeneration(style: ImageStyle, prompt: String, negativePrompt: String, imageId: String?, token: String?, keywords: List<String>) {
        // A non-null imageId makes the request replace an existing image. Otherwise a new request
        // is started.
        if (imageId != null) {
            postEvent(
                Input.ReplacedProcessedInput(
                    style = style,
                    imageId = imageId,
                    prompt = prompt,
                    negativePrompt = negativePrompt,
                    presharedToken = token,
                    expectedTerms = keywords
                )
            )
        } else {
            postEvent(
                Input.NewInput(
                    prompt = prompt,
                    negativePrompt = negativePrompt,
                    expectedTerms = keywords,
                    style = style,
                    presharedToken = token
                )
            )
        }
    }

    /**
     * Starts the request the prompt screen handed back ([CyraroUploadRequest], saved state key
     * "cyraroUploadFile"): its prompt goes into the prompt history (the five newest are kept; the
     * reference images only older rows used are deleted), then the request runs.
     */
    fun queueUpload(request: CyraroUploadRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            val local = repository.localDataSource
            // A null imagePath is stored as an empty string.
            local.dao.saveImage(ImazhPromptHistoryItem(System.currentTimeMillis(), request.prompt, request.imagePath ?: ""))
            val dropped = local.dao.loadImages()
            local.dao.clearTasks()
            dropped.forEach { local.deleteFileIfUnused(it.inputImagePath) }
        }
        // This runs without waiting for the history update above, so the generation starts while
        // that IO work may still be running.
        queueGeneration(request.style, request.prompt, request.negativePrompt, null, request.imagePath, request.keywords)
    }

    /**
     * Leaves selection mode and clears the selected ids.
     */
    fun clearSelection() {
        // Also clears the downloading flag, which the UI state exposes as isDownloading.
        _isDownloading.value = false
        _selectedIds.value = setOf()
    }

    /**
     * Deletes the selected finished files and waits for all deletions.
     */
    suspend fun deleteSelected() {
        _isDeleting.value = true
        // Only selected ids that match a finished file are deleted. The deletions run in parallel
        // on the IO dispatcher, and each one is joined before the flags reset.
        finishedFiles.value.filter { it.id in _selectedIds.value }
            .map { file ->
                deleteFile(file.id)
            }
            .forEach { it.join() }

        // Ids with no matching finished file are cleared as well.
        _selectedIds.value = setOf()
        _isDeleting.value = false
        _isDownloading.value = false
    }

    /**
     * Saves the picture to the download folder and returns whether it succeeded.
     */
    fun saveToDownloadFolder(file: String, label: String): Boolean {
        eventHandler.logEvent(AnalyticsEvent("cyraro_download_picture"))
        // The analytics event is logged before the save is attempted. The result is returned at
        // once, while the failure message is emitted later in a coroutine as a snackbar error.
        return downloader.saveFile(file, label).onFailure { failure ->
            viewModelScope.launch {
                _uiEvents.emit(UiError(failure.toMessage(application), isSnack = true))
            }
        }.isSuccess
    }

    fun setViewMode(value: ArchiveListEvent) {
        viewMode.value = value
    }

    companion object {
        private val ESTIMATE_WARNING_COOLDOWN = 24.hours
        /**
         * Estimates at or below this length never trigger the long-wait warning.
         */
        private val ESTIMATE_MIN_DURATION = 3.minutes
        private const val PREF_KEY_GRID = "isGridPrefKey_CyraroArchiveList"
        private const val PREF_KEY_TRACK_ESTIMATE = "cyraro_estimate_warning"
    }
}
