/*
 * Drives a remove-object request through upload, server-side status tracking and result download,
 * and exposes its progress as a StateFlow of request states. Each entry point (uploadObject,
 * startUpload, startDownload, onDownloadResult) records the active stage in currentState and
 * checks connectivity. It then publishes a UI state and launches that stage's work in the process
 * lifecycle scope, passing this manager to the coroutine class that does the work. Status polling
 * reports terminal outcomes through a one-slot UploadResult channel. On creation it resumes from
 * the stored database rows. cancelJobs, clearState and resetState stop the jobs and return to
 * Idle.
 */
package app.palette.tracking

import ai.ralrevia.app.features.palette.removeObject.data.PaletteRemoveObjectRepository
import android.graphics.BitmapFactory
import android.os.SystemClock
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.editing.pipeline.ProtoMapper
import app.image.descriptor.DownloadResult
import app.image.descriptor.ProcessState
import app.tracker.TrackedItem
import app.image.descriptor.RemoveObjectUpload
import app.network.result.DataSourceException
import app.network.result.Result
import app.palette.removeobject.OperationStage
import app.palette.removeobject.PaletteRemoveObjectState
import app.palette.removeobject.PaletteRemoveObjectTrackingEntity
import app.palette.removeobject.toDownloadResult
import app.palette.removeobject.toTrackedItem
import app.palette.removeobject.toUploadAction
import app.analytics.EventHandler
import app.ui2.RemoveObjectStartScreenStore
import app.utils.data.NetworkHandler
import app.utils.data.NetworkStatusTracker
import app.utils.data.SystemAndBootTime as RequestTimestamp
import app.utils.ratelimit.RateLimiter.RateLimiterFactory
import app.utils.ratelimit.ChatMode
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.SendChannel
import app.palette.tracking.model.TrackItem
import java.util.Date
import app.utils.data.NetworkAvailability
import app.utils.data.SystemAndBootTime
import kotlin.time.Duration
import kotlinx.coroutines.flow.first
import app.palette.tracking.ImageRequestState as ResendState
import app.palette.tracking.RequestState as UploadStatus

/**
 * One instance per injection graph, so every caller shares one pipeline state and one set of jobs.
 */
@Singleton
class PaletteRemoveObjectRequestManager @Inject constructor(
    internal val repository: PaletteRemoveObjectRepository,
    private val networkHandler: NetworkHandler,
    private val networkStatusTracker: NetworkStatusTracker,
    internal val store: RemoveObjectStartScreenStore,
    private val eventHandler: EventHandler,
    rateLimiterFactory: RateLimiterFactory
) {
    /**
     * Terminal outcomes of a status check; Success carries the request key as token, the result
     * image paths and the server's optional status code.
     */
    sealed interface UploadResult {
        data class NotFoundError(val error: DataSourceException) : UploadResult
        data object NoNetworkError : UploadResult
        data object Failed : UploadResult
        data class Success(val token: String, val imagePath: List<String>, val status: Int?) : UploadResult
    }

    /**
     * The active stage and its item. cancelJobs chooses the job to stop from it. Entry points set
     * it before their connectivity check, so it names the stage even when that check fails.
     */
    private val currentState: AtomicReference<TaskState> = AtomicReference(TaskState.Idle)
    private val progressTracker = ProtoMapper.fromProtoHistory(store.state.value)

    /**
     * Plain job handles; cancelAllJobs cancels, joins and nulls each of them.
     */
    internal var uploadJob: Job? = null
    private var downloadJob: Job? = null
    private var requestWorker: RequestWorker? = null
    private var statusJob: Job? = null

    /**
     * Raised by cancelJobs and lowered again only by uploadObject.
     */
    private var cancelRequested = false

    /**
     * Jobs run in the process lifecycle scope, so they outlive any single screen.
     */
    private val scope = ProcessLifecycleOwner.get().lifecycleScope
    private val uiState = MutableStateFlow<ResendState>(ResendState.Idle)
    val state: StateFlow<ResendState> = uiState.asStateFlow()

    private val progressState = MutableStateFlow<Int>(0)
    val progressStateReadOnly: StateFlow<Int> = progressState.asStateFlow()

    /**
     * Built on first use only, which in this class is the resume of a pending upload in init.
     */
    private val rateLimiterLazy = lazy { rateLimiterFactory.create(ChatMode.PaletteRemoveObject) { scope } }

    init {
        // Resume whatever request was left pending: an upload first, then a tracked request, then a finished result.
        scope.launch(Dispatchers.IO) {
            // Only the first row of each query's first emission is read; other rows are ignored.
            val uploading = repository.database.dao.observeUploadingFiles().firstOrNull()?.firstOrNull()
            if (uploading == null) {
                val tracking = repository.database.dao.observeTutorials().firstOrNull()?.firstOrNull()
                if (tracking != null) {
                    startDownload(tracking.toTrackedItem())
                    return@launch
                }
                val removed = repository.database.dao.observeResults().firstOrNull()?.firstOrNull()
                // A stored result with no image paths is not replayed.
                if (removed != null && removed.imagePath.isNotEmpty()) {
                    onDownloadResult(removed.toDownloadResult())
                }
                return@launch
            }
            // A positive wait in milliseconds leaves the upload unstarted and shows RateLimit
            // instead, e.g. 4000 becomes RateLimit(4 s).
            val limiter = rateLimiterLazy.value
            val wait = limiter.checkRateLimitStatus()
            if (wait > 0L) {
                uiState.update { ResendState.RateLimit(wait.milliseconds) }
                return@launch
            }
            startUpload(uploading.toUploadAction())
        }

        scope.launch {
            progressState.update { progressTracker.revision }
        }

        // collectLatest cancels an unfinished save when a newer value arrives, so only the latest
        // value is sure to be saved fully.
        scope.launch {
            progressStateReadOnly.collectLatest { SaveSettingCoroutine(this@PaletteRemoveObjectRequestManager, it).invoke()
            }
        }
    }

    private fun parseState(name: String) =
        OperationStage.fromValue(name).let {
            when (it) {
                OperationStage.InitialState -> ProcessState.InitialState
                OperationStage.MiddleState -> ProcessState.MiddleState
                OperationStage.FinalState -> ProcessState.FinalState
            }
        }

    /**
     * Stops the current stage's job first, then resets to Idle and still runs cancelAllJobs, so
     * jobs of other stages stop too.
     */
    suspend fun cancelJobs() {
        cancelRequested = true
        when (currentState.get()) {
            TaskState.Idle -> {}
            is TaskState.Download -> {
                downloadJob?.let {
                    it.cancelAndJoin()
                    downloadJob = null
                }
            }

            is TaskState.Track -> {
                statusJob?.let {
                    it.cancelAndJoin()
                    statusJob = null
                }
                requestWorker?.let {
                    // Both the polling job and the worker's timer job are cancelled here.
                    it.listenJob?.cancelAndJoin()
                    it.scopeJob?.cancelAndJoin()
                    requestWorker = null
                }
            }

            is TaskState.Upload -> {
                uploadJob?.let {
                    it.cancelAndJoin()
                    uploadJob = null
                }
            }
        }

        currentState.set(TaskState.Idle)
        uiState.update { ResendState.Idle }
        cancelAllJobs()
    }

    /**
     * Suspends until the repository deletion returns; the job cancellation inside clearState is
     * launched, not awaited.
     */
    suspend fun resetState() {
        repository.deleteAll()
        clearState()
    }

    /**
     * Returns with Idle already published while old jobs may still be finishing in the launched
     * coroutine.
     */
    fun clearState() {
        scope.launch { cancelAllJobs() }
        uiState.update { ResendState.Idle }
        currentState.set(TaskState.Idle)
    }

    private suspend fun cancelAllJobs() {
        uploadJob?.cancelAndJoin()
        uploadJob = null
        statusJob?.cancelAndJoin()
        statusJob = null
        requestWorker?.listenJob?.cancelAndJoin()
        requestWorker?.scopeJob?.cancelAndJoin()
        requestWorker = null
        downloadJob?.cancelAndJoin()
        downloadJob = null
    }

    /**
     * All jobs of every stage are cancelled and joined before the new upload is saved.
     */
    suspend fun uploadObject(action: ImagePaths) {
        cancelAllJobs()
        val current = uiState.value
        // Loading(Uploading) is published unless the state is Loading with another request state,
        // e.g. Loading(Downloading) is left as is.
        if (
            current !is ResendState.Loading
            || current.requestState == UploadStatus.Uploading
        ) uiState.update { ResendState.Loading(UploadStatus.Uploading) }

        currentState.set(TaskState.Idle)
        cancelRequested = false
        val stage = action.toOperationStage()
        // Only ImagePathsWithSize carries dimensions; other actions are saved with height and
        // width 0.
        val finalAction = action as? ImagePaths.ImagePathsWithSize
        val entity = repository.saveRecord(
            action.imagePath,
            action.inputImagePath,
            finalAction?.height ?: 0,
            finalAction?.width ?: 0,
            stage
        )
        startUpload(entity.toUploadAction())
    }

    fun onDownloadResult(result: DownloadResult) {
        currentState.set(TaskState.Download(result))
        // When offline it shows Failure with the last flag false and launches nothing, but
        // currentState still holds Download.
        if (!networkHandler.isConnected()) {
            uiState.update {
                ResendState.Failure(DataSourceException.NetworkDataSourceException(), parseState(result.label), false)
            }
            return
        }

        // A missing code counts as UnknownError, so the Success branch only runs with a non-null
        // code and the !! below holds.
        val uploadStatus = result.code?.let {
            UploadStatus2.fromInt(it)
        } ?: UploadStatus2.UnknownError
        val state = parseState(result.label)

        when (uploadStatus) {
            UploadStatus2.Success -> {
                // A Success with no paths is still shown as SuccessNoImage, carrying UnknownError
                // rather than Success.
                if (result.paths.isEmpty()) {
                    uiState.update { ResendState.SuccessNoImage(UploadStatus2.UnknownError, state, result.comment) }
                } else if (result.paths.size >= 2) {
                    if (!result.flag) {
                        scope.launch {
                            StartTrackLoopCoroutine(this@PaletteRemoveObjectRequestManager, result)
                                .invoke()
                        }
                    }
                    uiState.update {
                        ResendState.SuccessMultipleImage(
                            UploadStatus2.fromInt(result.code!!),
                            state,
                            result.files,
                            result.token,
                            result.comment
                        )
                    }
                } else {
                    // A single result image that is already decodable on disk is shown right away.
                    val filesToReturn = run {
                        // The file must exist and give a width and height from a bounds-only
                        // decode, e.g. a missing or unreadable file yields null and falls through
                        // to the download.
                        result.files.firstOrNull()
                            ?.let(::File)
                            ?.takeIf(File::exists)
                            ?.takeIf {
                                BitmapFactory.Options()
                                .run {
                                    // Bounds-only decoding reads the header without allocating
                                    // pixels; a failed decode leaves outWidth and outHeight at -1.
                                    this.inJustDecodeBounds = true
                                    BitmapFactory.decodeFile(it.absolutePath, this)
                                    outWidth != -1 && outHeight != -1
                                }
                            }
                            ?:  return@run null

                        // The tracking loop starts only when the local file is usable and flag is
                        // false.
                        if (!result.flag) {
                            scope.launch {
                                StartTrackLoopCoroutine(this@PaletteRemoveObjectRequestManager, result)
                                    .invoke()
                            }
                        }
                        ResendState.SuccessSingleImage(uploadStatus, state, result.files.first(), result.comment)
                    }
                    // A ready image ends the stage, so currentState returns to Idle.
                    if (filesToReturn != null) return uiState.update { filesToReturn }.also {
                        currentState.set(TaskState.Idle)
                    }

                    // Otherwise the image is fetched on IO under Loading(Downloading); the handle
                    // clears itself once the job completes, cancelled or not.
                    uiState.update { ResendState.Loading(UploadStatus.Downloading) }
                    val job = scope.launch(Dispatchers.IO) {
                        DownloadSuspendLambda(
                            this@PaletteRemoveObjectRequestManager,
                            result,
                            state,
                            uploadStatus
                        ).invoke()
                    }
                    job.invokeOnCompletion { downloadJob = null }
                    downloadJob = job
                }
            }

            else -> {
                // Any non-Success code shows SuccessNoImage carrying that code.
                uiState.update { ResendState.SuccessNoImage(uploadStatus, state, result.comment) }
            }
        }
    }

    /**
     * Computes how long the request's wait threshold still runs, shows Tracking, then starts a
     * RequestWorker and the status job.
     */
    fun startDownload(track: TrackedItem) {
        currentState.set(TaskState.Track(track))
        if (!networkHandler.isConnected()) {
            uiState.update {
                // track must be a PaletteRemoveObjectTrackingEntity; the cast throws
                // ClassCastException otherwise.
                ResendState.Failure(DataSourceException.NetworkDataSourceException(), parseState((track as PaletteRemoveObjectTrackingEntity).mode), false)
            }
            return
        }
        var timestamp: RequestTimestamp? = null
        var remainingSeconds: Long? = null
        val thresholdSeconds = track.thresholdSeconds
        // The countdown applies only when lastSeen is null and a threshold exists; otherwise both
        // values stay null.
        if (track.lastSeen == null && thresholdSeconds != null) {
            timestamp = track.lastTracked
            val clockType = timestamp.preferredClock()
            // Now is read on the clock the timestamp prefers, since wall time and time since boot
            // cannot be subtracted from each other.
            val now: Long = when (clockType) {
                RequestTimestamp.Clock.System -> Date().time
                RequestTimestamp.Clock.Boot -> SystemClock.elapsedRealtime()
            }
            val elapsed = now.milliseconds - timestamp.timeIn(clockType).milliseconds
            // Example: a 60 s threshold with 20 s elapsed gives 40 and keeps the start time; with
            // 70 s elapsed it gives -1 and drops the start time.
            val remaining = thresholdSeconds.seconds - elapsed
            if (remaining.isPositive()) {
                remainingSeconds = remaining.toLong(DurationUnit.SECONDS)
            } else {
                remainingSeconds = -1L
                timestamp = null
            }
        }
        uiState.update {
            ResendState.Tracking(remainingTime = remainingSeconds, startTime = timestamp)
        }
        val state = parseState((track as PaletteRemoveObjectTrackingEntity).mode)
        // Constructing the worker launches its timer and polling jobs at once, before statusJob
        // starts.
        val worker = RequestWorker(track)
        requestWorker = worker
        statusJob = scope.launch(Dispatchers.IO) {
            StartTrackCoroutine(worker, this@PaletteRemoveObjectRequestManager, track, state).invoke()
        }
    }

    /**
     * Holds one tracked request's status checks: a timer job and a polling job launched on
     * construction, plus the channel for their outcome.
     */
    inner class RequestWorker(
        val job: TrackedItem
    ) {
        /**
         * One slot dropping the oldest value, so send never suspends and an unread outcome is
         * replaced by a newer one; source is this same channel.
         */
        val sink: Channel<UploadResult> = Channel(capacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        val source: Channel<UploadResult> = sink
        val scopeJob: Job? = scope.launch(Dispatchers.IO) {
            TrackTimerCoroutine(this@PaletteRemoveObjectRequestManager, this@RequestWorker).invoke()
        }
        var listenJob: Job? = scope.launch(Dispatchers.IO) {
            TrackPollingCoroutine(this@RequestWorker).invoke()
        }

        /**
         * Each retry waits timeout milliseconds and then recurses through processEvents until an
         * outcome is sent or the job is cancelled.
         */
        suspend fun retryAfterDelay(timeout: Long) {
            delay(timeout)
            processEvents { retryAfterDelay(timeout) }
        }

        // Asks the server for the request's status; a still running request is handed back to [retry].
        suspend fun processEvents(retry: suspend () -> Unit) {
            when (val response = repository.checkStatus(job.key)) {
                is Result.SuccessResult -> when (val status = response.data as PaletteRemoveObjectState) {
                    PaletteRemoveObjectState.NotReady -> retry()

                    PaletteRemoveObjectState.ReadyWithoutResult -> sink.send(UploadResult.Failed)

                    is PaletteRemoveObjectState.Ready -> {
                        // The timer job is cancelled and joined before Success goes into the
                        // channel.
                        scopeJob?.cancelAndJoin()
                        sink.send(UploadResult.Success(job.key, status.imageResults, status.status))
                    }
                }

                is Result.ErrorResult -> {
                    val error = response.error
                    // Only a remote 404 is final; other errors give NoNetworkError when offline
                    // and are retried otherwise, so a server that keeps failing keeps being
                    // polled.
                    if (error is DataSourceException.RemoteDataSourceException && error.code == 404) {
                        sink.send(UploadResult.NotFoundError(error))
                    } else if (!networkHandler.isConnected()) {
                        sink.send(UploadResult.NoNetworkError)
                    } else {
                        retry()
                    }
                }
            }
        }
    }

    /**
     * Records Upload as the stage and shows Failure when offline. Otherwise it shows
     * Loading(Uploading) and runs the upload on IO.
     */
    fun startUpload(item: RemoveObjectUpload) {
        currentState.set(TaskState.Upload(item))
        if (!networkHandler.isConnected()) {
            uiState.update {
                ResendState.Failure(DataSourceException.NetworkDataSourceException(), parseState(item.label), false)
            }
            return
        }
        uiState.update {
            ResendState.Loading(UploadStatus.Uploading)
        }
        uploadJob = scope.launch(Dispatchers.IO) {
            UploadFileCoroutine(this@PaletteRemoveObjectRequestManager, item).invoke()
        }
    }

    /**
     * Publishes any state as given, with no check against currentState.
     */
    fun setUiState(value: ResendState) {
        uiState.update { value }
    }

    /**
     * Schedules status checks for a TrackItem and sends each outcome to eventSink as an
     * UploadResult.
     */
    inner class TrackHelper(
        private val item: TrackItem,
        private val eventSink: SendChannel<UploadResult>,
    ) {
        private var job: Job? = null

        /**
         * Each round waits the full interval before checking, and NotReady re-enters the loop with
         * the same interval.
         */
        private suspend fun startTrackLoop(timeoutMillis: Duration) {
            delay(timeoutMillis)

            sendRequest {
                startTrackLoop(timeoutMillis = timeoutMillis)
            }
        }

        private suspend fun startTrackBody() {
            val bootTime = item.bootTime
            val delaySeconds = item.delaySeconds

            if (bootTime != null) {
                // Example: a boot time recorded 14.8 s ago leaves 200 ms, raised to 500 ms;
                // recorded 20 s ago, the wait is negative and the check runs at once.
                delayRemaining(15.seconds - bootTime.elapsedMillis().milliseconds)

                sendRequest { startTrackLoop(timeoutMillis = 15.seconds) }
            } else if (delaySeconds != null) {
                delayRemaining(delaySeconds.seconds - item.systemTime.elapsedMillis().milliseconds)

                sendRequest { startTrackLoop(timeoutMillis = 15.seconds) }
            } else {
                // With neither timestamp the first check waits 30 s and polling stays at 30 s.
                delay(30.seconds)

                sendRequest { startTrackLoop(timeoutMillis = 30.seconds) }
            }
        }

        /**
         * Milliseconds passed since the recorded time, measured on the clock the time was recorded with.
         */
        private fun SystemAndBootTime.elapsedMillis(): Long {
            val source = preferredClock()
            // Ordinal 0 reads the wall clock and ordinal 1 the time since boot.
            val now: Long = when (source.ordinal) {
                0 -> Date().time
                1 -> SystemClock.elapsedRealtime()
                else -> throw NoWhenBranchMatchedException()
            }
            return now - timeIn(source)
        }

        /**
         * One status check of this helper's item, as RequestWorker.processEvents does it: a
         * request still running is handed back to [retry], an outcome goes to the sink.
         */
        private suspend fun sendRequest(retry: suspend () -> Unit) {
            when (val response = repository.checkStatus(item.token)) {
                is Result.SuccessResult -> when (val status = response.data) {
                    PaletteRemoveObjectState.NotReady -> retry()
                    PaletteRemoveObjectState.ReadyWithoutResult -> eventSink.send(UploadResult.Failed)
                    is PaletteRemoveObjectState.Ready ->
                        eventSink.send(UploadResult.Success(item.token, status.imageResults, status.status))
                }

                is Result.ErrorResult -> if (networkHandler.isConnected()) retry() else reportNoNetworkWhenOffline()
            }
        }

        /**
         * Waits only for a positive remainder, and then for at least 500 ms.
         */
        private suspend fun delayRemaining(remaining: Duration) {
            if (remaining.isPositive()) {
                delay(remaining.coerceAtLeast(500.milliseconds))
            }
        }

        private suspend fun reportNoNetworkWhenOffline() {
            // Suspends until the tracker reports Available, then sends NoNetworkError only if the
            // stage is still Track.
            networkStatusTracker.networkStatus.first { it is NetworkAvailability.Available }

            if (currentState.get() !is TaskState.Track) {
                return
            }

            eventSink.send(UploadResult.NoNetworkError)

            job?.cancelAndJoin()
            job = null
        }
    }
}
