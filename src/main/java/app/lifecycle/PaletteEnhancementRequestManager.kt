/*
 * Drives a photo enhancement through three steps, each backed by a database row. Each method saves
 * its step in transferState and reports progress through state. upload asks the repository for a
 * request, stores a tracking row from the returned token and estimate, and calls track. track
 * polls until the server gives a status, stores a processed row and calls download. download
 * fetches the image to its path, and finish counts it and marks it done. job holds the latest
 * launched coroutine, and cancelRequested stops a finished step from starting the next one after
 * cancel.
 */
package app.lifecycle

import android.os.SystemClock
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.network.result.DataSourceException.NetworkDataSourceException
import app.network.result.DataSourceException.RemoteDataSourceException
import app.network.result.Result
import app.palette.data.PaletteEnhancementRepository
import app.palette.data.insertProcessedFromTracking
import app.palette.data.insertTrackingFromUploading
import app.utils.data.NetworkHandler
import app.utils.data.NetworkStatusTracker
import app.utils.data.SystemAndBootTime
import app.utils.ratelimit.ChatMode
import app.utils.ratelimit.RateLimiter
import data.palette.PaletteEnhancementProcessedEntity
import data.palette.PaletteEnhancementTrackingEntity
import data.palette.PaletteEnhancementUploadingEntity
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * Runs one photo enhancement at a time in the process scope, so it outlives the screen: the
 * upload (an uploading row), the server tracking (a tracking row, polled every 5 seconds) and the
 * download of the enhanced image (a processed row). Rows left from an earlier run are picked up
 * again at start. AppComponent binding 78.
 */
class PaletteEnhancementRequestManager(
    val repository: PaletteEnhancementRepository,
    private val networkHandler: NetworkHandler,
    private val networkStatusTracker: NetworkStatusTracker,
    rateLimiterFactory: RateLimiter.RateLimiterFactory,
) {
    /**
     * ProcessLifecycleOwner's scope lives as long as the process, so jobs are not cancelled when a
     * screen or view model goes away.
     */
    val scope = ProcessLifecycleOwner.get().lifecycleScope

    /** The step the current request is at; Idle when none runs. */
    val transferState = AtomicReference<TransferState>(TransferState.Idle)

    /**
     * Starts as Idle; it is written both from the calling thread and from IO coroutines.
     */
    private val mutableState = MutableStateFlow<RequestState>(RequestState.Idle)
    val state: StateFlow<RequestState> = mutableState.asStateFlow()

    /** Counts finished enhancements against the enhancement rate limit. */
    val counter by lazy { rateLimiterFactory.create(ChatMode.PaletteEnhancement) { scope } }

    /**
     * Holds only the most recently launched step's coroutine; the coroutine that finish launches
     * is not stored here.
     */
    private var job: Job? = null

    /**
     * cancel sets this flag and enhance clears it for the next request.
     */
    private var cancelRequested = false

    init {
        // A processed image not yet handed on comes first, then a tracked request, then an upload:
        // the uploading row is kept until the processed row is written.
        scope.launch(Dispatchers.IO) {
            // The first emission of each observe flow is taken as a snapshot of its table.
            val dao = repository.localSource.dataSource
            // Only processed rows not yet markedForSuccessOperation are resumed.
            dao.observeEnhancements().firstOrNull()?.firstOrNull { !it.markedForSuccessOperation }?.let {
                download(it)
                // return@launch stops after the first step found, so only one request resumes.
                return@launch
            }
            dao.observeTrackings().firstOrNull()?.firstOrNull()?.let {
                track(it)
                return@launch
            }
            dao.observeUploads().firstOrNull()?.firstOrNull()?.let { upload(it) }
        }
    }

    /** Starts a new enhancement of the image at [imagePath] with the upscale factor [scale]. */
    suspend fun enhance(scale: Int, imagePath: String) {
        // Waits for any running job before clearing cancelRequested, so the old coroutine can't
        // see the flag reset.
        cancelAllJobs()
        cancelRequested = false
        mutableState.value = RequestState.Loading(LoadingStatus.Uploading)
        // insertUploadingFile stores the row before the upload starts, which the start-up code can
        // pick up again.
        upload(repository.insertUploadingFile(scale, imagePath))
    }

    fun upload(item: PaletteEnhancementUploadingEntity) {
        // transferState is set even when offline, so the step to retry is known while the state
        // shows the network error; track and download do the same.
        transferState.set(TransferState.Upload(item))
        if (!networkHandler.isConnected()) {
            mutableState.value = RequestState.Error(NetworkDataSourceException())
            return
        }
        mutableState.value = RequestState.Loading(LoadingStatus.Uploading)
        job = scope.launch(Dispatchers.IO) {
            // An error leaves the uploading row in place and reports the error; on success, the
            // tracking row records the current system and boot times.
            when (val result = repository.requestEnhancement(item.scale, item.inputFilePath)) {
                is Result.ErrorResult -> mutableState.value = RequestState.Error(result.error)
                is Result.SuccessResult -> {
                    val (token, estimation) = result.data
                    val tracking = insertTrackingFromUploading(
                        repository.localSource, item.id, token, estimation, SystemAndBootTime.now()
                    )
                    // The check comes after the row is written, so a cancelled request keeps its
                    // tracking row but doesn't poll.
                    if (!cancelRequested) track(tracking)
                }
            }
        }
    }

    fun track(item: PaletteEnhancementTrackingEntity) {
        transferState.set(TransferState.Track(item))
        if (!networkHandler.isConnected()) {
            mutableState.value = RequestState.Error(NetworkDataSourceException())
            return
        }
        // Waiting carries the seconds left of the estimate, if there is one, and when the request
        // was stored.
        mutableState.value = RequestState.Waiting(remainingSeconds(item), item.insertAt)
        job = scope.launch(Dispatchers.IO) { poll(item) }
    }

    fun download(item: PaletteEnhancementProcessedEntity) {
        transferState.set(TransferState.Download(item))
        if (!networkHandler.isConnected()) {
            mutableState.value = RequestState.Error(NetworkDataSourceException())
            return
        }
        val file = File(item.imagePath)
        // A missing or empty file is downloaded; a non-empty file already on disk is finished at
        // once.
        if (file.exists() && file.length() > 0) {
            finish(item)
            return
        }
        mutableState.value = RequestState.Loading(LoadingStatus.Downloading)
        job = scope.launch(Dispatchers.IO) {
            // Progress reported to the lambda is ignored; a null imageUrl becomes an empty string.
            when (val result = repository.uploadFile(item.imageUrl.orEmpty(), item.imagePath) { _, _ -> }) {
                is Result.ErrorResult -> mutableState.value = RequestState.Error(result.error)
                is Result.SuccessResult -> finish(item)
            }
        }
    }

    private fun finish(item: PaletteEnhancementProcessedEntity) {
        // The count and the database update run in their own coroutine, which is not stored in
        // job, so cancel doesn't stop them; Success is set without waiting for them.
        scope.launch(Dispatchers.IO) {
            counter.increaseCount()
            repository.localSource.dataSource.updateTrackingResult(item.id)
        }
        transferState.set(TransferState.Idle)
        mutableState.value = RequestState.Success(item.imagePath)
    }

    /** Seconds left of the server's estimate, -1 once it has run out, null without one. */
    private fun remainingSeconds(item: PaletteEnhancementTrackingEntity): Long? {
        // No estimate, or a recorded failure, means no countdown.
        val estimate = item.processEstimation ?: return null
        if (item.lastFailure != null) return null
        // insertAt keeps a time for each clock; preferredClock picks one, and now is read from
        // that same clock so the difference is meaningful.
        val clock = item.insertAt.preferredClock()
        val now = when (clock) {
            SystemAndBootTime.Clock.System -> System.currentTimeMillis()
            SystemAndBootTime.Clock.Boot -> SystemClock.elapsedRealtime()
        }
        // Example: an estimate of 30 s with 12,000 ms since insertion leaves 18 s; after 35,000 ms
        // the remainder is negative and -1 is returned.
        val remaining = estimate.toDuration(DurationUnit.SECONDS) -
            (now - item.insertAt.timeIn(clock)).toDuration(DurationUnit.MILLISECONDS)
        return if (remaining.isPositive()) remaining.toLong(DurationUnit.SECONDS) else -1L
    }

    /**
     * Asks for the status every 5 seconds until the server names a status: "2000" with an image
     * moves on to the download, any other status fails the request. A 404 or a lost connection
     * ends polling with an error; other errors are retried.
     */
    private suspend fun poll(item: PaletteEnhancementTrackingEntity) {
        // The loop waits POLL_INTERVAL_MILLIS after a retried error or an empty status; cancelling
        // the job ends it at delay.
        while (true) {
            when (val result = repository.trackImage(item.token)) {
                is Result.ErrorResult -> {
                    val error = result.error
                    // Only a 404 or being offline ends polling; any other error falls through to
                    // the delay and the request is tried again.
                    if ((error is RemoteDataSourceException && error.code == 404) || !networkHandler.isConnected()) {
                        mutableState.value = RequestState.Error(error)
                        return
                    }
                }

                is Result.SuccessResult -> {
                    val (imagePath, status) = result.data
                    // An empty status keeps polling.
                    if (status.isNotEmpty()) {
                        // Example: status 2000 with a path stores the processed row and downloads
                        // it; 2000 without a path, or any other status, ends as Failed with the
                        // input image path.
                        if (status == SUCCESS_STATUS && imagePath.isNotEmpty()) {
                            val processed = insertProcessedFromTracking(
                                repository.localSource, item.id, imagePath, item.scale.toString(), status
                            )
                            if (!cancelRequested) download(processed)
                        } else {
                            // Resetting transferState leaves no step to resume.
                            transferState.set(TransferState.Idle)
                            mutableState.value = RequestState.Failed(item.inputImagePath, FailureReason.Unknown, null)
                        }
                        return
                    }
                }
            }
            delay(POLL_INTERVAL_MILLIS)
        }
    }

    /** Stops the current request; the rows stay until [resetState] or the tables are cleared. */
    suspend fun cancel() {
        // The flag is set before the join, so a step that finishes meanwhile doesn't start the
        // next one.
        cancelRequested = true
        cancelAllJobs()
        transferState.set(TransferState.Idle)
        mutableState.value = RequestState.Idle
    }

    suspend fun cancelAllJobs() {
        // cancelAndJoin returns only once the coroutine has finished.
        job?.cancelAndJoin()
        job = null
    }

    fun resetState() {
        // Unlike cancel, leaves any running job alone and doesn't touch cancelRequested.
        transferState.set(TransferState.Idle)
        mutableState.value = RequestState.Idle
    }

    /** Stops any running job and returns the manager to Idle, so the next request starts clean. */
    suspend fun ensureStateIsClean() {
        cancelAllJobs()
        resetState()
    }

    /** Drops whatever request the manager holds (the screen moved to another image). */
    fun enhancePalette() {
        // This function doesn't suspend, so the cancellation runs in a launched coroutine;
        // resetState can therefore run before the old job stops.
        scope.launch { cancelAllJobs() }
        resetState()
    }

    private companion object {
        const val SUCCESS_STATUS = "2000"
        const val POLL_INTERVAL_MILLIS = 5_000L
    }
}
