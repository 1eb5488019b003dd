/*
 * Runs one background-removal request through three stored stages (uploading, tracking and
 * processed), each kept as a DAO row, and publishes progress through uploadStatusFlow. startUpload
 * sends the image and mask, swaps the uploading row for a tracking row and calls startTask.
 * startTask polls the server through an UploadTask, swaps the tracking row for a processed row and
 * calls handleDownload, which fetches the generated mask unless a decodable copy is already on
 * disk. The state field records the active stage so cancelRequest knows which job to stop, and
 * cancelRequested is checked at each handoff. On creation, init resumes the first stored row it
 * finds.
 */
package palette.removeBackground

import android.graphics.BitmapFactory
import android.os.SystemClock
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.network.result.DataSourceException
import app.network.result.DataSourceException.NetworkDataSourceException
import app.network.result.DataSourceException.RemoteDataSourceException
import app.network.result.Result
import app.utils.data.NetworkHandler
import app.utils.data.NetworkStatusTracker
import app.utils.data.SystemAndBootTime
import app.analytics.EventHandler
import dao.PaletteRemoveBackgroundRepository
import palette.removebackground.view.PaletteRemoveBackgroundProcessedView
import palette.removebackground.view.PaletteRemoveBackgroundTrackingView
import palette.removebackground.view.PaletteRemoveBackgroundUploadingView
import app.palette.stylization.toView
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import palette.PaletteProcessedEntity
import palette.PaletteTrackingEntity

class PaletteRemoveBackgroundRequestManager(
    private val repository: PaletteRemoveBackgroundRepository,
    private val networkHandler: NetworkHandler,
    private val networkStatusTracker: NetworkStatusTracker,
    private val eventHandler: EventHandler,
) {
    /**
     * Work launched here is tied to the whole process rather than to a screen, so a stage keeps
     * running while the UI that started it is gone.
     */
    private val scope = ProcessLifecycleOwner.get().lifecycleScope

    /**
     * Holds the stage that currently owns the request, together with its row view. cancelRequest
     * switches on it to pick the job to stop. It is written from IO coroutines as well as from
     * callers.
     */
    private val state = AtomicReference<TrackState>(TrackState.Idle)

    /**
     * Moves through Loading (uploading or downloading), Tracking, SuccessResult, Failure,
     * ExecutionalError and Idle, and is exposed read-only below.
     */
    private val uploadStatus = MutableStateFlow<RequestState>(RequestState.Idle)

    val uploadStatusFlow = uploadStatus.asStateFlow()

    init {
        // Resume the first pending request found: uploading, then tracking, then processed
        scope.launch(Dispatchers.IO) {
            // firstOrNull on the flow takes only its first emitted list. An empty table gives
            // null, so the search falls through to the next stage, and only one row across all
            // three tables is resumed.
            repository.localDataSource.paletteRemoveBackgroundDao.observeUploadings().firstOrNull()?.firstOrNull()?.let {
                startUpload(it.toView())
                return@launch
            }
            repository.localDataSource.paletteRemoveBackgroundDao.observeTrackings().firstOrNull()?.firstOrNull()?.let {
                startTask(it.toView())
                return@launch
            }
            repository.localDataSource.paletteRemoveBackgroundDao.observeProcessed().firstOrNull()?.firstOrNull()?.let {
                handleDownload(it.toView())
            }
        }
    }

    /**
     * These job references are plain vars, written both by the launched coroutines and by the
     * cancel methods.
     */
    private var uploadJob: Job? = null

    private var processingJob: Job? = null

    private var downloadJob: Job? = null

    /**
     * Holds the poller of the current tracking stage, so its processJob can be cancelled
     * separately from processingJob.
     */
    private var uploadTask: UploadTask? = null

    /**
     * Set by cancelRequest and cleared by uploadTrack. A stage that finishes its row swap checks
     * it and stops at Idle instead of starting the next stage.
     */
    private var cancelRequested = false

    /**
     * Status and state are reset at once, while the jobs are cancelled in a launched coroutine
     * that may finish later.
     */
    fun clearState() {
        scope.launch {
            cancelJobs()
        }
        uploadStatus.value = RequestState.Idle
        state.set(TrackState.Idle)
    }

    /**
     * Cancels and waits for each job in turn, then drops its reference. Stored rows are left
     * untouched, so init can still resume them in a later process. Cancelling processJob also
     * cancels the task's collector through its completion handler.
     */
    suspend fun cancelJobs() {
        uploadJob?.cancelAndJoin()
        uploadJob = null
        processingJob?.cancelAndJoin()
        processingJob = null
        uploadTask?.processJob?.cancelAndJoin()
        uploadTask = null
        downloadJob?.cancelAndJoin()
        downloadJob = null
    }

    /**
     * The flag is set before any job is cancelled, so a stage that completes its handoff during
     * cancellation still stops at Idle. Only the current stage's jobs are cancelled first, and
     * cancelJobs then sweeps whatever remains.
     */
    suspend fun cancelRequest() {
        cancelRequested = true
        when (state.get()) {
            TrackState.Idle -> Unit
            is TrackState.Download -> downloadJob?.let {
                it.cancelAndJoin()
                downloadJob = null
            }
            is TrackState.Track -> {
                processingJob?.let {
                    it.cancelAndJoin()
                    processingJob = null
                }
                uploadTask?.let {
                    it.processJob?.cancelAndJoin()
                    uploadTask = null
                }
            }
            is TrackState.Upload -> uploadJob?.let {
                it.cancelAndJoin()
                uploadJob = null
            }
        }
        state.set(TrackState.Idle)
        uploadStatus.value = RequestState.Idle
        cancelJobs()
    }

    suspend fun uploadTrack(
        imagePath: String,
        maskPath: String
    ) {
        uploadStatus.value = RequestState.Loading(UploadStatus.Uploading)
        cancelJobs()

        val status = uploadStatus.value
        if (status !is RequestState.Loading || status.requestType == UploadStatus.Uploading) {
            uploadStatus.value = RequestState.Loading(UploadStatus.Uploading)
        }

        // Resets the stage and the cancel flag so this new request is not treated as cancelled.
        state.set(TrackState.Idle)
        cancelRequested = false

        // The paths are stored before the upload starts, so an interrupted upload is found again
        // by init.
        val response = repository.insertUploading(imagePath, maskPath)
        startUpload(response.toView())
    }

    fun handleDownload(entity: PaletteRemoveBackgroundProcessedView) {
        // The stage is recorded before the connectivity check, so after an offline failure
        // cancelRequest still targets the download stage.
        state.set(TrackState.Download(entity))

        if (!networkHandler.isConnected()) {
            uploadStatus.value = RequestState.Failure(NetworkDataSourceException())
            return
        }

        // Maps the stored status code onto ApiErrorCode, for example a null or unknown code gives
        // UnknownError and ends in ExecutionalError with no download.
        val status = entity.status?.let { code ->
            ApiErrorCode.entries.firstOrNull { it.code == code }
        } ?: ApiErrorCode.UnknownError

        if (status != ApiErrorCode.Success) {
            state.set(TrackState.Idle)
            uploadStatus.value = RequestState.ExecutionalError(status)
            return
        }

        val path = entity.generatedMaskPath
        if (path.isEmpty()) {
            state.set(TrackState.Idle)
            uploadStatus.value = RequestState.ExecutionalError(ApiErrorCode.UnknownError)
            return
        }

        val file = File(path)
        val fileExists = path.isNotEmpty() && file.exists()

        // An existing file from an earlier run is reused only if BitmapFactory can read its
        // bounds. A failed decode reports -1 for width and height, so a partial or unreadable file
        // is downloaded again.
        if (fileExists) {
            // Only reads the image bounds to check that the file is a decodable image
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.absolutePath, options)
            val width = options.outWidth
            val height = options.outHeight

            if (width != -1 && height != -1) {
                uploadStatus.value = RequestState.SuccessResult(path)
                state.set(TrackState.Idle)
                return
            }
        }

        uploadStatus.value = RequestState.Loading(UploadStatus.Downloading)

        // The download's progress callback is ignored. On an error the state stays Download, and
        // the error is reported as a network failure if the connection is gone by then.
        val job = scope.launch {
            // Downloads the generated mask to the processed row's path.
            when (val result = repository.downloadGeneratedMask(entity.trackId, path) { _, _ -> }) {
                is Result.ErrorResult -> uploadStatus.value = RequestState.Failure(
                    if (networkHandler.isConnected()) result.error else NetworkDataSourceException()
                )

                is Result.SuccessResult -> {
                    uploadStatus.value = RequestState.SuccessResult(path)
                    state.set(TrackState.Idle)
                }
            }
        }
        // The reference is cleared when the job ends, whether it succeeded, failed or was
        // cancelled.
        job.invokeOnCompletion { downloadJob = null }
        downloadJob = job
    }

    fun startTask(request: PaletteRemoveBackgroundTrackingView) {
        // As in handleDownload, the stage is set before the offline check.
        state.set(TrackState.Track(request))

        if (!networkHandler.isConnected()) {
            uploadStatus.value = RequestState.Failure(NetworkDataSourceException())
            return
        }

        // Both values stay null when the request has failed before or has no estimate. They are -1
        // and null once the estimate has passed. Otherwise they hold the seconds left and the
        // start time, for example a 60 s estimate inserted 20 s ago gives 40.
        var remainingSeconds: Long? = null
        var processingTime: SystemAndBootTime? = null
        val estimatedSeconds = request.processEstimation
        if (request.lastFailure == null && estimatedSeconds != null) {
            val startTime = request.insertAt
            val timeType = startTime.preferredClock()
            // Now is read from the same clock the insert time is compared in, either the wall
            // clock or the time since boot.
            val now = when (timeType) {
                SystemAndBootTime.Clock.System -> System.currentTimeMillis()
                SystemAndBootTime.Clock.Boot -> SystemClock.elapsedRealtime()
            }
            // Time left of the estimated processing time since processing started
            val elapsed = now.toDuration(DurationUnit.MILLISECONDS) -
                startTime.timeIn(timeType).toDuration(DurationUnit.MILLISECONDS)
            val remaining = estimatedSeconds.toDuration(DurationUnit.SECONDS) - elapsed
            if (remaining.isPositive()) {
                remainingSeconds = remaining.toLong(DurationUnit.SECONDS)
                processingTime = startTime
            } else {
                remainingSeconds = -1L
            }
        }

        uploadStatus.value = RequestState.Tracking(remainingTime = remainingSeconds, startTime = processingTime)
        // Constructing the task starts its polling coroutines at once.
        val task = UploadTask(request)
        uploadTask = task
        // Only the first event from the task is handled. After a network or not-found failure the
        // tracking row stays stored, and uploadStatus reports the failure.
        processingJob = scope.launch(Dispatchers.IO) {
            // The first outcome of the status checks decides: a ready mask moves the row to
            // processed and is downloaded, a lost connection or an unknown request fails.
            when (val result = task.events.receive()) {
                UploadResult.NoNetworkError -> uploadStatus.value = RequestState.Failure(NetworkDataSourceException())
                is UploadResult.NotFoundError -> uploadStatus.value = RequestState.ExecutionalError(ApiErrorCode.UnknownError)
                is UploadResult.Success -> {
                    // The generated mask gets a new png path under palette/tmp, named from the
                    // current milliseconds, and the server status is kept for handleDownload to
                    // check.
                    val processed = PaletteProcessedEntity(
                        id = request.id,
                        trackId = request.trackId,
                        srcImagePath = request.srcImagePath,
                        maskImagePath = request.maskImagePath,
                        generatedMaskPath = repository.localDataSource.fileLocator
                            .resolveFile(System.currentTimeMillis().toString(), "palette/tmp", "png").absolutePath,
                        status = result.status,
                        createdAt = System.currentTimeMillis(),
                    )
                    val dao = repository.localDataSource.paletteRemoveBackgroundDao
                    // The insert comes before the delete, so a stop between the two leaves the
                    // request in both tables rather than in neither. init checks trackings before
                    // processed.
                    dao.insertProcessed(processed)
                    dao.deleteTracking(request.id)
                    processingJob = null
                    uploadTask = null
                    if (cancelRequested) {
                        uploadStatus.value = RequestState.Idle
                        state.set(TrackState.Idle)
                    } else {
                        handleDownload(processed.toView())
                    }
                }
            }
        }
    }

    fun startUpload(request: PaletteRemoveBackgroundUploadingView) {
        state.set(TrackState.Upload(request))

        if (!networkHandler.isConnected()) {
            uploadStatus.value = RequestState.Failure(NetworkDataSourceException())
            return
        }

        uploadStatus.value = RequestState.Loading(UploadStatus.Uploading)
        // On an error the uploading row and the Upload stage stay in place, so a later startUpload
        // or init can retry from the same paths.
        uploadJob = scope.launch(Dispatchers.IO) {

            // Sends the image and its mask; the server id and estimate move the row to tracking.
            when (val result = repository.removeBackground(request.srcImagePath, request.maskImagePath)) {
                is Result.ErrorResult -> uploadStatus.value = RequestState.Failure(
                    if (networkHandler.isConnected()) result.error else NetworkDataSourceException()
                )

                is Result.SuccessResult -> {
                    // The server id becomes the tracking token, and the insertion time and
                    // estimate are what startTask later uses to compute the remaining time.
                    val tracking = PaletteTrackingEntity(
                        id = request.id,
                        token = result.data.remoteId,
                        srcImagePath = request.srcImagePath,
                        maskImagePath = request.maskImagePath,
                        processEstimation = result.data.estimationTime,
                        insertTime = SystemAndBootTime.now(),
                        lastFailureTime = null,
                    )
                    val dao = repository.localDataSource.paletteRemoveBackgroundDao
                    dao.insertTracking(tracking)
                    dao.deleteUploading(request.id)
                    uploadJob = null
                    if (cancelRequested) {
                        uploadStatus.value = RequestState.Idle
                        state.set(TrackState.Idle)
                    } else {
                        startTask(tracking.toView())
                    }
                }
            }
        }
    }

    /**
     * Polls the processing status of one tracked request and delivers results to startTask through
     * events. Polling starts as soon as an instance is built.
     */
    inner class UploadTask(val request: PaletteRemoveBackgroundTrackingView) {
        /**
         * With one slot and DROP_OLDEST, a send never suspends. If several results arrive before
         * startTask reads, only the latest is kept.
         */
        private val eventChannel = Channel<UploadResult>(1, BufferOverflow.DROP_OLDEST)
        val events: ReceiveChannel<UploadResult> = eventChannel

        private val collectJob: Job? = scope.launch(Dispatchers.IO) {
            // Asks for the status at once, then every 5 seconds while the mask is not ready.
            processUpload { emitAfterDelay(POLL_INTERVAL_MILLIS) }
        }

        /**
         * A second poller that waits one interval before its first status check.
         */
        var processJob: Job? = scope.launch(Dispatchers.IO) {
            emitAfterDelay(POLL_INTERVAL_MILLIS)
        }

        init {
            // The collector stops whenever the poller finishes or is cancelled.
            processJob?.invokeOnCompletion { collectJob?.cancel() }
        }

        /**
         * Each failed check calls this again from inside processUpload, so every retry adds one
         * nested call until an event is sent or the job is cancelled.
         */
        suspend fun emitAfterDelay(delayMillis: Long) {
            delay(delayMillis)
            // On a retryable failure the status is checked again after the same delay
            processUpload { emitAfterDelay(delayMillis) }
        }

        /**
         * Four outcomes: success sends Success with the server status, a remote 404 sends
         * NotFoundError, a failure while offline sends NoNetworkError, and any other error calls
         * retry. For example, a 500 while connected is checked again after five seconds.
         */
        suspend fun processUpload(
            retry: suspend () -> Unit
        ) {
            when (val result = repository.trackGeneratedMask(request.trackId)) {
                is Result.SuccessResult -> {
                    collectJob?.cancelAndJoin()
                    eventChannel.send(UploadResult.Success(request.trackId, result.data.status))
                }

                is Result.ErrorResult -> {
                    val error = result.error
                    if (error is RemoteDataSourceException && error.code == 404) {
                        eventChannel.send(UploadResult.NotFoundError(error))
                        return
                    }
                    if (!networkHandler.isConnected()) {
                        eventChannel.send(UploadResult.NoNetworkError)
                        return
                    }
                    retry()
                }
            }
        }

    }

    /**
     * Outcomes of a status check. Only the first one received matters to startTask.
     */
    sealed interface UploadResult {
        /**
         * The status becomes the processed row's status, which handleDownload matches against
         * ApiErrorCode. A null status leads to UnknownError.
         */
        data class Success(val trackId: String, val status: Int?) : UploadResult

        data class NotFoundError(val error: DataSourceException) : UploadResult

        data object NoNetworkError : UploadResult
    }

    private companion object {
        /**
         * Used both as the delayed poller's first wait and as the pause before every retry.
         */
        const val POLL_INTERVAL_MILLIS = 5_000L
    }
}
