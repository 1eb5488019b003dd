/*
 * Drives one palette stylization job through three phases (upload, status tracking and result
 * download) and publishes its progress to observers as a StateFlow of RequestState. On
 * construction it reads local storage and resumes one pending item, checking uploads first, then
 * tracking, then downloads. A successful upload's result goes to handleResult, whose polling
 * session posts a RequestOutcome on a channel; a Success is saved and handed to
 * handleDownloadResult. stateRef records the active phase so stop can cancel the matching job,
 * while cancelPending cancels every held job. All jobs run in the process-wide lifecycle scope.
 */
package app.palette.stylization

import android.graphics.BitmapFactory
import android.os.SystemClock
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.network.result.DataSourceException
import app.network.result.DataSourceException.NetworkDataSourceException
import app.network.result.DataSourceException.RemoteDataSourceException
import palette.stylization.data.PaletteStylizationRepository
import app.palette.stylization.entity.TrackResult
import app.palette.stylization.model.DownloadRequest
import app.palette.stylization.model.TrackingRequest
import app.palette.stylization.model.UploadRequest
import app.utils.data.NetworkHandler
import app.utils.data.NetworkStatusTracker
import app.utils.data.SystemAndBootTime
import app.utils.ratelimit.RateLimiter
import app.utils.ratelimit.ChatMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Jobs are held in plain vars and replaced on each new phase, so each field refers only to the
 * most recently started job of its kind.
 */
class PaletteStylizationRequestManager(
    private val repository: PaletteStylizationRepository,
    private val networkHandler: NetworkHandler,
    private val networkStatusTracker: NetworkStatusTracker,
    rateLimiterFactory: RateLimiter.RateLimiterFactory
) {
    /**
     * ProcessLifecycleOwner's scope lives as long as the process, so these jobs outlive any single
     * screen and end only through explicit cancellation.
     */
    private val scope = ProcessLifecycleOwner.get().lifecycleScope

    private var uploadJob : Job? = null
    private var requestJob: Job? = null

    private var trackingSession: RequestSession? = null
    private var downloadJob: Job? = null
    private var isStopping: Boolean = false

    /**
     * Internal phase marker (Idle, Upload, Track or Download) carrying the request of the active
     * phase; stop reads it to decide which job to cancel, separately from the UI-facing state
     * below.
     */
    internal val stateRef = AtomicReference<TrackState>(TrackState.Idle)

    /**
     * Published state for observers, written from both IO and default-dispatcher coroutines; only
     * the latest value is kept.
     */
    private val mutableState = MutableStateFlow<RequestState>(RequestState.Idle)
    val state: StateFlow<RequestState> = mutableState.asStateFlow()


    /**
     * Created on first access, which normally happens in the init coroutine when a pending upload
     * is found; the factory receives a lambda supplying this manager's scope.
     */
    private val rateLimiter by lazy { rateLimiterFactory.create(ChatMode.PaletteStylization) { scope } }


    /**
     * One result of a tracking session: Success carries the ids passed to saveTrackResult,
     * NotFoundError ends tracking with the remote error, and NoNetworkError is sent when a poll
     * fails while offline.
     */
    sealed interface RequestOutcome {
        data class Success(
            val trackId: String,
            val imageId: String?,
            val status: String?
        ) : RequestOutcome
        data class NotFoundError(val error: DataSourceException) : RequestOutcome
        data object NoNetworkError : RequestOutcome
    }

    init {
        // Resumes the first pending upload, tracking or download left in the local storage
        scope.launch(Dispatchers.IO) {
            // firstOrNull on the flow takes only its first emission, then the first row of that
            // list; an empty list or empty flow yields null and moves on to the next check.
            val nextUpload = repository.localDataSource.dao.getAllProcessed().firstOrNull()?.firstOrNull()
            if (nextUpload != null) {
                // Wait time in milliseconds before the next request is allowed
                val wait = rateLimiter.checkRateLimitStatus()
                // When the limiter reports a wait, only the RateLimit state is published and the
                // upload is left in storage; nothing here retries it after the wait.
                if (wait > 0L) {
                    mutableState.value = RequestState.RateLimit(wait.milliseconds)
                    return@launch
                }
                // Despite its name, cancelAllJobs starts the upload for this stored row.
                cancelAllJobs(UploadRequest(nextUpload.id, nextUpload.filePath, nextUpload.styleId, nextUpload.paletteId))
                return@launch
            }

            val nextTracking = repository.localDataSource.dao.getUploadingFiles().firstOrNull()?.firstOrNull()
            if (nextTracking != null) {
                // Resumes polling for an item that was already uploaded; the stored start and
                // estimate let handleResult recompute the remaining time.
                handleResult(
                    TrackingRequest(
                        nextTracking.id,
                        nextTracking.trackId,
                        nextTracking.paletteId,
                        nextTracking.styleId,
                        nextTracking.estimatedTime,
                        nextTracking.startTime,
                        nextTracking.finishTime,
                    )
                )
                return@launch
            }

            val nextDownload = repository.localDataSource.dao.getDownloadingFiles().firstOrNull()?.firstOrNull()
            if (nextDownload != null) {
                handleDownloadResult(
                    DownloadRequest(
                        nextDownload.trackId,
                        nextDownload.imageUrl,
                        nextDownload.localPath,
                        nextDownload.sourcePath,
                        nextDownload.sourceStyle,
                        nextDownload.status,
                        nextDownload.createdAt,
                        nextDownload.isSaved,
                    )
                )
            }
        }
    }

    /**
     * Cancels only the job matching the current phase, then sets Idle and calls cancelPending so
     * any other held job is cancelled as well. cancelAndJoin suspends until each job has finished,
     * so the Idle state is written after the cancelled work can no longer run.
     */
    suspend fun stop() {
        isStopping = true

        when (stateRef.get()) {
            TrackState.Idle -> Unit
            is TrackState.Download -> {
                downloadJob?.cancelAndJoin()
                downloadJob = null
            }
            is TrackState.Track -> {
                requestJob?.cancelAndJoin()
                requestJob = null
                trackingSession?.workerJob?.cancelAndJoin()
                trackingSession = null
            }
            is TrackState.Upload -> {
                uploadJob?.cancelAndJoin()
                uploadJob = null
            }
        }
        stateRef.set(TrackState.Idle)
        mutableState.value = RequestState.Idle
        cancelPending()
    }

    /**
     * Records the Upload phase before the network check, so on the offline path stateRef stays
     * Upload while the published state is Failure. On success the uploaded item becomes a
     * TrackingRequest and the chain continues into tracking.
     */
    fun cancelAllJobs(request: UploadRequest) {
        stateRef.set(TrackState.Upload(request))
       if (!networkHandler.isConnected()) {
            mutableState.value = RequestState.Failure(NetworkDataSourceException())
            return
        }
        mutableState.value = RequestState.Loading(UploadStatus.Uploading)
        uploadJob = scope.launch(Dispatchers.IO) {
            when (val result = repository.uploadImage(request)) {
                is app.network.result.Result.SuccessResult -> handleResult(result.data)
                is app.network.result.Result.ErrorResult -> mutableState.value = RequestState.Failure(result.error)
            }
        }
    }

    /**
     * The state is reset immediately; cancellation runs in a launched coroutine because
     * cancelPending suspends and this function does not.
     */
    fun clearState() {
        scope.launch {
            cancelPending()
        }
        mutableState.value = RequestState.Idle
        stateRef.set(TrackState.Idle)
    }
    /**
     * Each reference is cleared after its job is joined. Cancelling the session's workerJob also
     * cancels its status poller through the completion handler in RequestSession, and cancelling
     * requestJob stops the wait for an outcome.
     */
    suspend fun cancelPending() {
        uploadJob?.cancelAndJoin()
        uploadJob = null

        requestJob?.cancelAndJoin()
        requestJob = null

        trackingSession?.workerJob?.cancelAndJoin()
        trackingSession = null

        downloadJob?.cancelAndJoin()
        downloadJob = null
    }

    /**
     * Publishes Loading first so observers see progress while earlier jobs are cancelled, then
     * stores a new uploading record and starts its upload through cancelAllJobs.
     */
    suspend fun upload(paletteId: String, stylizationId: String) {
        mutableState.value = RequestState.Loading(UploadStatus.Uploading)
        cancelPending()
        val current = mutableState.value
        if (current !is RequestState.Loading || current.requestState == UploadStatus.Uploading) {
            mutableState.value = RequestState.Loading(UploadStatus.Uploading)
        }
        stateRef.set(TrackState.Idle)
        isStopping = false
       val result = repository.insertUploadingFile(paletteId, stylizationId)
        cancelAllJobs(result.toUploadRequest())
    }

    /**
     * Settles a finished track: a downloadable status with an image URL reuses a readable local
     * file or downloads it, and every other case ends in Success with a null imagePath. Each
     * Success path first deletes the stored download item through onDownloaded.
     */
    fun handleDownloadResult(request: DownloadRequest) {
        this.stateRef.set(TrackState.Download(item = request))

        if (!networkHandler.isConnected()) {
            mutableState.value = RequestState.Failure(NetworkDataSourceException())
            return
        }

        // A null status, or one matching no ProcessingStatus value, becomes Unknown, which is not
        // in the downloadable list and so ends in the imagePath-null Success below.
        val status = request.status?.let { value ->
            ProcessingStatus.entries.find { it.value == value } ?: ProcessingStatus.Unknown
        } ?: ProcessingStatus.Unknown
        val downloadableStatuses = listOf(
            ProcessingStatus.EveryThingsIsOk,
            ProcessingStatus.ImageIsNotSuitable,
            ProcessingStatus.ThereIsMoreThanOneFace,
            ProcessingStatus.ComplexRequest,
        )
        // Deletion runs on IO in its own coroutine, so Success may be published before the stored
        // item is removed.
        val onDownloaded: () -> Unit = {
            scope.launch(Dispatchers.IO) {
                repository.deleteDownloadItem(request)
            }
        }

        if (status in downloadableStatuses) {
            val imageUrl = request.imageUrl
            if (!imageUrl.isNullOrBlank()) {
                val localPath = request.localPath
                if (localPath.isNotEmpty()) {
                    val file = File(localPath)
                    if (file.exists()) {
                        // Only the bounds are decoded to check that the saved file is a readable image
                        val options = BitmapFactory.Options()
                        options.inJustDecodeBounds = true
                        BitmapFactory.decodeFile(file.absolutePath, options)
                        // With inJustDecodeBounds, BitmapFactory leaves outWidth and outHeight at
                        // -1 when the file cannot be decoded, so an unreadable file falls through
                        // to a fresh download.
                        if (options.outWidth != -1 && options.outHeight != -1) {
                            onDownloaded()
                            mutableState.value = RequestState.Success(
                                imagePath = localPath,
                                status = status,
                                sourceStyle = request.sourceStyle,
                                sourcePath = request.sourcePath,
                            )
                            stateRef.set(TrackState.Idle)
                            return
                        }
                    }
                }
                mutableState.value = RequestState.Loading(UploadStatus.Downloading)
                // This launch uses the scope's default dispatcher, not IO; the reference is
                // cleared on completion so stop and cancelPending see no finished job.
                val job = scope.launch {
                    val imagePath = repository.downloadImage(imageUrl, request.localPath)
                    onDownloaded()
                    mutableState.value = RequestState.Success(
                        imagePath = imagePath,
                        status = status,
                        sourceStyle = request.sourceStyle,
                        sourcePath = request.sourcePath,
                    )
                    stateRef.set(TrackState.Idle)
                }
                job.invokeOnCompletion { downloadJob = null }
                downloadJob = job
                return
            }
        }

        onDownloaded()
        stateRef.set(TrackState.Idle)
        mutableState.value = RequestState.Success(
            imagePath = null,
            status = status,
            sourceStyle = request.sourceStyle,
            sourcePath = request.sourcePath,
        )
    }

    /**
     * Records the Track phase, publishes the remaining time and opens a polling session.
     * requestJob takes a single outcome from the session channel: errors become Failure, while
     * Success is saved and passed on as a DownloadRequest.
     */
    fun handleResult(item: TrackingRequest) {
        this.stateRef.set(TrackState.Track(item = item))

        if (!networkHandler.isConnected()) {
            mutableState.value = RequestState.Failure(NetworkDataSourceException())
            return
        }

        // Remaining processing time in seconds, derived from the estimate and the start time
        var startTime: SystemAndBootTime?
        val remainingSeconds: Long?
        val estimatedTime = item.estimatedTime
        // Example: an estimate of 120 s with a start 45 000 ms ago gives 75 s remaining; a start
        // 130 s ago gives -10 s, so remainingSeconds is -1 and startTime null. A set finishTime or
        // a missing estimate makes both null.
        if (item.finishTime == null && estimatedTime != null) {
            startTime = item.startTime
            val clock = startTime.preferredClock()
            // Now and the start are read from the same clock chosen by preferredClock, so the
            // elapsed time never mixes wall-clock time with time since boot.
            val now = when (clock) {
                SystemAndBootTime.Clock.System -> System.currentTimeMillis()
                SystemAndBootTime.Clock.Boot -> SystemClock.elapsedRealtime()
            }
            val elapsed = now.toDuration(DurationUnit.MILLISECONDS) -
                startTime.timeIn(clock).toDuration(DurationUnit.MILLISECONDS)
            val remaining = estimatedTime.toDuration(DurationUnit.SECONDS) - elapsed
            if (remaining.isPositive()) {
                // toLong truncates, so 74.6 s remaining is shown as 74.
                remainingSeconds = remaining.toLong(DurationUnit.SECONDS)
            } else {
                remainingSeconds = -1L
                startTime = null
            }
        } else {
            remainingSeconds = null
            startTime = null
        }
        mutableState.value = RequestState.Tracking(remainingTime = remainingSeconds, startTime = startTime)
        val session = RequestSession(item)
        trackingSession = session
        requestJob = scope.launch(Dispatchers.IO) {
            when (val outcome = session.events.receive()) {
                is RequestOutcome.NoNetworkError ->
                    mutableState.value = RequestState.Failure(NetworkDataSourceException())
                is RequestOutcome.NotFoundError ->
                    mutableState.value = RequestState.Failure(outcome.error)
                is RequestOutcome.Success ->
                    handleDownloadResult(repository.saveTrackResult(item, outcome.imageId, outcome.status))
            }
        }
    }
    /**
     * Two pollers share one channel: statusJob polls at once and again after each Processing or
     * retryable error, while workerJob waits 5 seconds before its own first poll.
     */
    private inner class RequestSession(
        val request: TrackingRequest
    ) {
        /**
         * Capacity 1 with DROP_OLDEST means send never suspends; a newer outcome replaces one that
         * has not yet been received, and requestJob receives only one.
         */
        private val eventChannel = Channel<RequestOutcome>(capacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        val events: Channel<RequestOutcome> = eventChannel

        private val statusJob: Job? = scope.launch(Dispatchers.IO) {
            handleResponse { requestStatusAfterInterval(5_000L) }
        }
        /**
         * A second poller starts 5 seconds after the session is created and keeps polling on the
         * same interval. This job is cancelled through trackingSession by stop and
         * cancelPending, and its cancellation also cancels the status poller.
         */
        var workerJob: Job? = scope.launch(Dispatchers.IO) {
            requestStatusAfterInterval(5_000L)
        }

        init {
            workerJob?.invokeOnCompletion { cause -> if (cause != null) statusJob?.cancel() }
        }

        /**
         * Maps one poll to an action: Processing and retryable errors call the supplied callback
         * to poll again; NotFound, a 404 error, a final Completed or a failure while offline posts
         * an outcome and stops that poller.
         */
        private suspend fun handleResponse(doAfterErrorResponse: suspend () -> Unit) {
            val result = repository.downloadFile(request.trackId)
            when (result) {
                is app.network.result.Result.SuccessResult -> {
                    when (val status = result.data) {
                        TrackResult.Processing -> doAfterErrorResponse()
                        TrackResult.NotFound -> {
                            statusJob?.cancelAndJoin()
                            eventChannel.send(
                                RequestOutcome.NotFoundError(
                                    RemoteDataSourceException("no found", 404)
                                )
                            )
                        }
                        is TrackResult.Completed -> {
                            statusJob?.cancelAndJoin()
                            eventChannel.send(
                                RequestOutcome.Success(
                                    trackId = request.trackId,
                                    imageId = status.imageId,
                                    status = status.status,
                                )
                            )
                        }
                    }
                }

                is app.network.result.Result.ErrorResult -> {
                    // A remote 404 is final and reported as NotFoundError; other errors are
                    // retried only while the network is connected.
                    if (result.error is RemoteDataSourceException) {
                        if (result.error.code == 404) {
                            events.send(RequestOutcome.NotFoundError(result.error))
                            return
                        }
                    }
                    if (!networkHandler.isConnected()) {
                        eventChannel.send(RequestOutcome.NoNetworkError)
                        return
                    }
                    doAfterErrorResponse()
                }
            }


        }

        /**
         * Each round waits the interval and then polls, passing itself as the retry action, so a
         * poller keeps going every interval until a final result, an offline failure or
         * cancellation.
         */
        private suspend fun requestStatusAfterInterval(interval: Long) {
            delay(interval)
            handleResponse { requestStatusAfterInterval(interval) }
        }

    }
}
