/*
 * Drives one image request as a loop. run loads or creates the stored row, stepOf maps its status
 * to a step, and runStep runs that step and returns the next. The loop publishes each step to
 * uiState before running it. A step saves the row's next status before returning, so a resumed
 * request restarts at the last saved status. Network calls go through call, which waits for
 * connectivity or for retry, and retry feeds a conflated channel. When a step returns null, the
 * row has been moved to processed, and uiState goes back to null.
 */
package app.cyraro.request

import android.content.Context
import app.cyraro.data.ArchiveEntry
import app.cyraro.data.ArchiveEntryDto
import app.cyraro.data.CyraroRepository
import app.cyraro.data.ImageStyle
import app.cyraro.data.moveRequestToProcessed
import app.cyraro.keywords.Keyword
import app.network.result.ApiResponse
import app.network.result.DataSourceException
import app.network.result.Result
import app.requests.tracking.RequestError
import app.utils.data.NetworkAvailability
import app.utils.data.NetworkHandler
import app.utils.data.NetworkStatusTracker
import app.utils.data.SystemAndBootTime
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import java.util.UUID
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

/**
 * Runs one text-to-image request through its steps, keeping the stored request row (table
 * CyraroRequestEntity) at the step it waits in, so a request left behind is resumed with
 * [Input.Continue]: the prompt check (`v2/nsfw`, tracked while pending), ordering the picture
 * (`v2/cyraro/request`; HTTP 429 waits out the rate limit), tracking it, downloading it, and the
 * picture check (`v2/vqa`). The request then becomes a processed row: Finished with the picture,
 * or why it ended (PromptNsfw, ImageNsfw, FailedToGenerate, ErrorUnknown).
 *
 * The work is the flow handed to [start] (the archive launches it in its view model scope); [uiState]
 * follows it. While offline a step waits for the network (a disconnected error that cannot be
 * retried); a failed call while online shows a retryable error until [retry].
 */
class CyraroRequestManager(
    input: Input,
    context: Context,
    start: (Flow<Unit>) -> Unit,
) {
    /**
     * NewInput starts a request; ReplacedProcessedInput generates the archived picture [imageId]
     * again under the same id; Continue resumes a stored request at its step. [presharedToken] is
     * the path of the optional reference image, [expectedTerms] the picked keywords.
     */
    sealed interface Input {
        /**
         * Stored under a fresh random UUID.
         */
        data class NewInput(
            val prompt: String,
            val negativePrompt: String,
            val expectedTerms: List<String>,
            val style: ImageStyle,
            val presharedToken: String?,
        ) : Input

        /**
         * Stored again under the existing imageId, so the new picture takes the place of the
         * archived one.
         */
        data class ReplacedProcessedInput(
            val style: ImageStyle,
            val imageId: String,
            val prompt: String,
            val negativePrompt: String,
            val presharedToken: String?,
            val expectedTerms: List<String>,
        ) : Input

        /**
         * Resumes at the step stepOf derives from the row's saved status.
         */
        data class Continue(val response: ArchiveEntry) : Input
    }

    /** The step the request is in. */
    sealed interface Request {
        data object TextNsfwRequest : Request
        data class TextNsfwTrackRequest(val id: String) : Request
        data object TextNsfwResult : Request
        data object TextToImageRequest : Request
        /**
         * estimationTime is the server's estimate in seconds, and null means the poll interval is
         * used.
         */
        data class TextToImageTrackRequest(val id: String, val estimationTime: Int?, val createdTime: SystemAndBootTime) : Request
        data class DownloadRequest(val id: String) : Request
        data object VqaRequest : Request
        data class VqaTrackRequest(val id: String) : Request
        data object VqaResult : Request
        /**
         * rateLimitedAt is when the limit was hit, and duration is how long to wait from then.
         */
        data class RateLimitRequest(val rateLimitedAt: SystemAndBootTime, val duration: Duration) : Request
    }

    /**
     * The application context is kept, so the manager holds no Activity.
     */
    private val appContext = context.applicationContext
    /**
     * The manager is built by hand, so its dependencies come from a Hilt entry point rather than
     * from injection.
     */
    private val dependencies =
        EntryPointAccessors.fromApplication(appContext, CyraroRequestManagerDependencies::class.java)
    val repository: CyraroRepository = dependencies.lazyCyraroRepository().get()
    private val networkHandler: NetworkHandler = dependencies.lazyNetworkHandler().get()
    private val networkStatusTracker: NetworkStatusTracker = dependencies.lazyNetworkStatusTracker().get()

    /**
     * Conflated: retry never suspends, and taps made while nothing is waiting collapse into one,
     * which wakes the next wait at once.
     */
    private val retries = Channel<Unit>(Channel.CONFLATED)
    /**
     * Null before the first step is published and again once the request is finished.
     */
    private val state = MutableStateFlow<CyraroRequestManagerState?>(null)
    val uiState: StateFlow<CyraroRequestManagerState?> = state.asStateFlow()

    /**
     * Assigned at the start of run, so publish, save and pictureFile must not run before it. save
     * keeps it equal to the last stored copy.
     */
    private lateinit var request: ArchiveEntry

    init {
        // Nothing runs until the caller collects the flow passed to start. flowOn moves every step
        // onto the IO dispatcher.
        start(flow<Unit> { run(input) }.flowOn(Dispatchers.IO))
    }

    /** Tries a failed step again. */
    suspend fun retry() {
        // Wakes a step waiting after a failed call, whether in call or in the ordering loop.
        retries.send(Unit)
    }

    private suspend fun run(input: Input) {
        val local = repository.localDataSource
        request = when (input) {
            is Input.Continue -> input.response
            is Input.NewInput -> local.createRequest(
                UUID.randomUUID().toString(), input.prompt, input.negativePrompt, input.expectedTerms, input.style.key, input.presharedToken,
            )
            is Input.ReplacedProcessedInput -> {
                // Called with the archived id before that id is stored again by createRequest.
                local.dao.fetchTaskStatus(input.imageId)
                local.createRequest(
                    input.imageId, input.prompt, input.negativePrompt, input.expectedTerms, input.style.key, input.presharedToken,
                )
            }
        }
        // Each pass publishes the step with no error, then runs it. A null next step ends the
        // loop.
        var step: Request? = stepOf(request)
        while (step != null) {
            publish(step, null)
            step = runStep(step)
        }
        // Clears the UI state once the request is processed.
        state.value = null
    }

    /** The step a stored request waits in. */
    private fun stepOf(entry: ArchiveEntry): Request = when (entry.status) {
        ArchiveEntry.CyraroStatus.TextNsfw -> Request.TextNsfwRequest
        // A tracking status without a server id falls back to its starting step, so the request is
        // submitted again.
        ArchiveEntry.CyraroStatus.TextNsfwTrack -> entry.serverId?.let { Request.TextNsfwTrackRequest(it) } ?: Request.TextNsfwRequest
        ArchiveEntry.CyraroStatus.TextToImage -> Request.TextToImageRequest
        ArchiveEntry.CyraroStatus.TextToImageTrack -> entry.serverId?.let {
            // A missing trackInsert uses the current time.
            Request.TextToImageTrackRequest(it, entry.trackEstimationTime, entry.trackInsert ?: SystemAndBootTime.now())
        } ?: Request.TextToImageRequest
        ArchiveEntry.CyraroStatus.RateLimit ->
            Request.RateLimitRequest(entry.rateLimitedAt ?: SystemAndBootTime.now(), RATE_LIMIT_WAIT)
        // A download with no server id goes back to ordering the picture.
        ArchiveEntry.CyraroStatus.Download -> entry.serverId?.let { Request.DownloadRequest(it) } ?: Request.TextToImageRequest
        ArchiveEntry.CyraroStatus.Vqa -> Request.VqaRequest
        ArchiveEntry.CyraroStatus.VqaTrack -> entry.vqaTrackId?.let { Request.VqaTrackRequest(it) } ?: Request.VqaRequest
    }

    /** Runs [step] and returns the next one, or null once the request is a processed row. */
    private suspend fun runStep(step: Request): Request? = when (step) {
        Request.TextNsfwRequest -> {
            // A null aiResponse means the server has not answered yet, so the row moves to
            // tracking with the returned id.
            val result = call(step) {
                repository.submitTextNsfw(request.prompt, request.negativePrompt, ImageStyle.from(request.style), request.inputImagePath)
            }
            val ai = result.aiResponse
            if (ai == null) {
                save(request.copy(status = ArchiveEntry.CyraroStatus.TextNsfwTrack, serverId = result.id))
                Request.TextNsfwTrackRequest(result.id)
            } else {
                promptChecked(ai.status, ai.result)
            }
        }

        is Request.TextNsfwTrackRequest -> {
            var next: Request? = null
            while (next == null) {
                val result = call(step) { repository.textNsfwTrack(step.id) }
                val ai = result.aiResponse
                // Polls until an answer arrives. waitFor turns an estimate of 12 into 12000 ms and
                // caps 45 at 30000 ms; null or 0 gives 5000 ms.
                if (ai == null) delay(waitFor(result.estimationTime)) else next = promptChecked(ai.status, ai.result)
            }
            next
        }

        // Does not use call, because an HTTP 429 has to be seen as such rather than retried.
        Request.TextNsfwResult, Request.TextToImageRequest -> {
            var next: Request? = null
            while (next == null) {
                // While offline the step shows a disconnected error and suspends until the tracker
                // reports the network available.
                if (!networkHandler.isConnected()) {
                    publish(step, RequestError(isNetworkDisconnectedError = true, canRetry = false))
                    networkStatusTracker.networkStatus.first { it is NetworkAvailability.Available }
                    publish(step, null)
                }
                // Uses the English translation saved by the prompt check, and the original text
                // when none is stored.
                val result = repository.textToImage(
                    request.englishPrompt ?: request.prompt,
                    request.englishNegativePrompt ?: request.negativePrompt,
                    ImageStyle.from(request.style),
                    request.inputImagePath,
                )
                when (result) {
                    is Result.SuccessResult -> {
                        val now = SystemAndBootTime.now()
                        save(
                            request.copy(
                                status = ArchiveEntry.CyraroStatus.TextToImageTrack,
                                serverId = result.data.id,
                                trackEstimationTime = result.data.estimationTime,
                                trackInsert = now,
                            )
                        )
                        next = Request.TextToImageTrackRequest(result.data.id, result.data.estimationTime, now)
                    }

                    is Result.ErrorResult -> {
                        val error = result.error
                        // A 429 saves the RateLimit status and its time first, so a restart still
                        // waits out the limit.
                        if (error is DataSourceException.RemoteDataSourceException && error.code == 429) {
                            // Too many requests: the request waits out the limit, then orders again.
                            val now = SystemAndBootTime.now()
                            save(request.copy(status = ArchiveEntry.CyraroStatus.RateLimit, rateLimitedAt = now))
                            next = Request.RateLimitRequest(now, RATE_LIMIT_WAIT)
                        } else if (networkHandler.isConnected()) {
                            publish(step, RequestError(isNetworkDisconnectedError = false, canRetry = true))
                            retries.receive()
                        }
                    }
                }
            }
            next
        }

        is Request.RateLimitRequest -> {
            // For example, hit at 10:00:00 and resumed at 10:00:20, waited is 20000 ms and left is
            // 60000 − 20000 = 40000 ms. After a minute or more there is no delay.
            val waited = SystemAndBootTime.now().systemTime - step.rateLimitedAt.systemTime
            val left = step.duration.inWholeMilliseconds - waited
            if (left > 0) delay(left)
            // Back to ordering, with the limit time cleared.
            save(request.copy(status = ArchiveEntry.CyraroStatus.TextToImage, rateLimitedAt = null))
            Request.TextToImageRequest
        }

        is Request.TextToImageTrackRequest -> {
            // Waits the estimate once before the first poll.
            delay(waitFor(step.estimationTime))
            var next: Request? = null
            var finished = false
            while (next == null && !finished) {
                val ai = call(step) { repository.textToImageTrack(step.id) }.aiResponse
                when {
                    // No answer yet, so poll again after 5 seconds.
                    ai == null -> delay(POLL_INTERVAL)
                    // Only status 2000 with the textToImage flag counts as success. Any other
                    // answer ends the request as FailedToGenerate.
                    ai.status == STATUS_OK && ai.result.textToImage -> {
                        save(request.copy(status = ArchiveEntry.CyraroStatus.Download))
                        next = Request.DownloadRequest(step.id)
                    }
                    else -> {
                        finish(ArchiveEntryDto.CyraroErrorCode.FailedToGenerate, null)
                        finished = true
                    }
                }
            }
            next
        }

        is Request.DownloadRequest -> {
            // An ErrorResponse becomes a network error, so call treats a failed download as
            // retryable.
            val bytes = call(step) {
                when (val response = repository.remoteDataSource.downloadFile(step.id)) {
                    is ApiResponse.SuccessResponse -> Result.SuccessResult(response.data)
                    is ApiResponse.ErrorResponse -> Result.ErrorResult(DataSourceException.NetworkDataSourceException())
                }
            }
            // The file is written before the row moves to Vqa, so a resumed check normally finds
            // it.
            pictureFile().writeBytes(bytes)
            save(request.copy(status = ArchiveEntry.CyraroStatus.Vqa))
            Request.VqaRequest
        }

        Request.VqaRequest -> {
            // A missing file sends the request back to download, or to ordering when no server id
            // is stored.
            val bytes = pictureFile().takeIf { it.exists() }?.readBytes()
            if (bytes == null) {
                save(request.copy(status = ArchiveEntry.CyraroStatus.Download))
                request.serverId?.let { Request.DownloadRequest(it) } ?: Request.TextToImageRequest
            } else {
                // The downloaded bytes are checked, sent with the "image/png" type.
                val result = call(step) { repository.vqa(bytes, "image/png") }
                val ai = result.aiResponse
                if (ai == null) {
                    // A pending check saves its tracking id, time and estimate so it can be
                    // resumed.
                    save(request.copy(status = ArchiveEntry.CyraroStatus.VqaTrack, vqaTrackId = result.id, vqaInsert = SystemAndBootTime.now(), vqaEstimationTime = result.estimationTime))
                    Request.VqaTrackRequest(result.id)
                } else {
                    pictureChecked(ai.status, ai.result?.nsfw)
                }
            }
        }

        is Request.VqaTrackRequest -> {
            // Polls until an answer arrives. pictureChecked then finishes the request, so this
            // step always returns null.
            var done = false
            while (!done) {
                val result = call(step) { repository.trackVqa(step.id) }
                val ai = result.aiResponse
                if (ai == null) {
                    delay(waitFor(result.estimationTime))
                } else {
                    pictureChecked(ai.status, ai.result?.nsfw)
                    done = true
                }
            }
            null
        }

        Request.VqaResult -> null
    }

    /** The prompt check's answer: a safe prompt goes on to ordering the picture in English. */
    private suspend fun promptChecked(status: Int, result: ai.ralrevia.app.features.cyraro.data.entity.NsfwMessageNetwork?): Request? {
        // Any status other than 2000, or a missing result, ends the request as ErrorUnknown.
        return when {
            status != STATUS_OK || result == null -> {
                finish(ArchiveEntryDto.CyraroErrorCode.ErrorUnknown, null)
                null
            }
            // An sfw value of 0 ends it as PromptNsfw. Any other value counts as safe.
            result.sfw == 0 -> {
                finish(ArchiveEntryDto.CyraroErrorCode.PromptNsfw, null)
                null
            }
            else -> {
                // The translated prompts are saved with the next status, so ordering uses them
                // even after a restart.
                save(
                    request.copy(
                        status = ArchiveEntry.CyraroStatus.TextToImage,
                        englishPrompt = result.englishPrompt,
                        englishNegativePrompt = result.englishNegativePrompt,
                    )
                )
                // Shows that the check passed before the loop publishes the ordering step.
                publish(Request.TextNsfwResult, null)
                Request.TextToImageRequest
            }
        }
    }

    /** The picture check's answer: a safe picture is kept, an unsafe one is deleted. */
    private suspend fun pictureChecked(status: Int, nsfw: Boolean?): Request? {
        // Any answer ends the request. Only a safe picture keeps its file, and its absolute path
        // is stored with Finished.
        val file = pictureFile()
        when {
            status != STATUS_OK || nsfw == null -> {
                file.delete()
                finish(ArchiveEntryDto.CyraroErrorCode.ErrorUnknown, null)
            }
            nsfw -> {
                file.delete()
                finish(ArchiveEntryDto.CyraroErrorCode.ImageNsfw, null)
            }
            else -> finish(ArchiveEntryDto.CyraroErrorCode.Finished, file.absolutePath)
        }
        return null
    }

    private suspend fun finish(code: ArchiveEntryDto.CyraroErrorCode, path: String?) {
        // Moves the row to processed with the given code. Path is null for every outcome except
        // Finished.
        repository.localDataSource.moveRequestToProcessed(request, code, path)
    }

    private suspend fun save(entry: ArchiveEntry) {
        // The in-memory copy is updated first, so later copies start from the saved fields.
        request = entry
        repository.localDataSource.dao.saveNsfw(entry)
    }

    private fun pictureFile(): File =
        File(File(appContext.filesDir, "cyraro").apply { mkdirs() }, "${request.id}.png")

    private fun publish(step: Request, error: RequestError?) {
        // The previous state is ignored. Each publish rebuilds the state from the current row, the
        // step and the error.
        state.update {
            CyraroRequestManagerState(
                id = request.id,
                prompt = request.prompt,
                negativePrompt = request.negativePrompt,
                keywords = request.keywords.map { Keyword(it) },
                style = ImageStyle.from(request.style),
                stage = step,
                error = error,
            )
        }
    }

    /**
     * Runs [block] until it succeeds: offline it waits for the network, online a failure shows a
     * retryable error and waits for [retry].
     */
    private suspend fun <T> call(step: Request, block: suspend () -> Result<T>): T {
        while (true) {
            // Offline, the step shows a disconnected error that cannot be retried and waits for
            // the network.
            if (!networkHandler.isConnected()) {
                publish(step, RequestError(isNetworkDisconnectedError = true, canRetry = false))
                networkStatusTracker.networkStatus.first { it is NetworkAvailability.Available }
            }
            // Clears any shown error before each attempt.
            publish(step, null)
            when (val result = block()) {
                is Result.SuccessResult -> return result.data
                is Result.ErrorResult -> if (networkHandler.isConnected()) {
                    publish(step, RequestError(isNetworkDisconnectedError = false, canRetry = true))
                    retries.receive()
                }
            }
        }
    }

    /** How long to wait before asking again: the server's estimate (seconds) or the poll interval. */
    private fun waitFor(estimationTime: Int?): Long =
        estimationTime?.takeIf { it > 0 }?.seconds?.inWholeMilliseconds?.coerceAtMost(POLL_INTERVAL * 6) ?: POLL_INTERVAL

    private companion object {
        /**
         * The status value treated as success in every answer.
         */
        const val STATUS_OK = 2000
        const val POLL_INTERVAL = 5_000L
        /**
         * How long a 429 makes the request wait before ordering again.
         */
        val RATE_LIMIT_WAIT = 1.minutes
    }
}
