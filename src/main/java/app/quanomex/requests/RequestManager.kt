package app.quanomex.requests

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.SystemClock
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.analytics.EventHandler
import analytics.AnalyticsEvent
import app.quanomex.dao.QuanomexRepository
import app.misc.FileCacheStage
import app.misc.QuanomexLongRequestStage
import app.misc.QuanomexShortRequestStage
import app.misc.QuanomexTrackStage
import app.misc.QuanomexValidateRequestStage
import app.requests.tracking.AbstractRequestManager
import app.requests.tracking.RequestTracker
import app.state4.QuanomexItemEntity
import app.state4.QuanomexRequestEntity
import app.utils.data.SystemAndBootTime
import app.utils.tryOrNull
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import saman.zamani.persiandate.PersianDate
import java.io.File
import java.util.UUID

/**
 * Drives one request through a chain of stages, where each stage's result picks the next Request.
 * Each new step is saved to the repository, so a later manager built with Input.Continue can pick
 * up from that step. Each run that reaches a final result goes through handleOutcome, which
 * records it and reports it to callback.
 */
class RequestManager(
    input: Input,
    context: Context,
    private val callback: AddRequestManagerCollector
) {
    /**
     * New inserts a fresh request row before any stage runs, while Continue rebuilds the stage
     * from the step stored in an existing entity.
     */
    sealed interface Input {
        data class New(val uri: Uri, val title: String) : Input
        data class Continue(val item: QuanomexRequestEntity) : Input
    }

    /**
     * Success carries the produced text and its request id; Cancelled is what stop reports to
     * callback.
     */
    sealed interface Outcome {
        data class Success(val text: String, val requestId: String) : Outcome
        data object Cancelled : Outcome
    }

    /**
     * The process lifecycle scope keeps the stage work from being tied to any single screen.
     */
    private val scope: CoroutineScope = androidx.lifecycle.ProcessLifecycleOwner.get().lifecycleScope

    init {
        // the generated id is not kept
        UUID.randomUUID().toString()
    }

    private val component = EntryPointAccessors.fromApplication(context, QuanomexDependencies::class.java)
    private val repository: QuanomexRepository = component.repository.get()
    private val cacheStore: EventHandler = component.eventHandler.get()

    /**
     * Both inputs start at ValidateRequest; for Continue this is only a placeholder until
     * handleContinue sets the stage from the stored step, and for New the id stays empty until the
     * inserted row is known.
     */
    private val state = MutableStateFlow(
        when (input) {
            is Input.New -> QuanomexRequestManagerState(
                "", input.uri.toString(), input.title,
                RequestManager.Request.ValidateRequest(input.uri, input.title),
                null, 0f
            )
            is Input.Continue -> QuanomexRequestManagerState(
                input.item.id, input.item.filePath, input.item.title,
                RequestManager.Request.ValidateRequest(Uri.parse(input.item.filePath), input.item.title),
                null, 0f
            )
        }
    )
    /**
     * Read-only view for observers; every write goes through state.update on the private flow.
     */
    val uiState = state.asStateFlow()

    /**
     * Must be set by handleNew or handleContinue before anything reads it; reading it earlier, for
     * example in shutdown, throws UninitializedPropertyAccessException.
     */
    private lateinit var item: QuanomexRequestEntity
    /**
     * The stage currently running: launchPendingTask starts it and stop cancels it.
     */
    internal var pendingTask: RequestTracker<*>? = null
    /**
     * Runs the dispatch chain started by handleNew or handleContinue; stop cancels it and waits
     * for it to finish.
     */
    private var syncJob: Job? = null
    /**
     * Collects the current task's errors into state; replaced on each new stage and cancelled in
     * handleOutcome.
     */
    private var watchJob: Job? = null
    /**
     * Runs retry of the current task; each new stage cancels and awaits the previous one first.
     */
    private var trackJob: Job? = null
    /**
     * Once true, dispatch does nothing and stop returns early, so no further stage starts after a
     * stop.
     */
    private var stopped = false

    init {
        scope.launch(Dispatchers.IO) {
            when (input) {
                is Input.New -> handleNew(input)
                is Input.Continue -> handleContinue(input)
            }
        }
    }

    /**
     * The stage is ValidateRequest at this point, so the row is inserted with step
     * ValidateRequest; the when only maps a stage to its stored step type.
     */
    private suspend fun handleNew(input: Input.New) {
        val type = when (state.value.stage) {
            is Request.ValidateRequest -> QuanomexRequestEntity.RequestType.ValidateRequest
            is Request.Cache           -> QuanomexRequestEntity.RequestType.Cache
            is Request.ShortRequest    -> QuanomexRequestEntity.RequestType.ShortRequest
            is Request.LongRequest     -> QuanomexRequestEntity.RequestType.LongRequest
            is Request.Track           -> QuanomexRequestEntity.RequestType.Track
        }
        item = repository.localDataSource.insertRequest(input.uri.toString(), input.title, type)
        state.update { it.copy(id = item.id) }
        val stage = uiState.value.stage
        // The chain runs in its own job so stop can cancel the whole chain through syncJob.
        syncJob = scope.launch(Dispatchers.IO) {
            dispatch(stage)
        }
    }

    private suspend fun handleContinue(input: Input.Continue) {
        val item = input.item
        this.item = item
        // Rebuilds the Request for the step where the stored request stopped; a null result means
        // the stored data cannot resume, and the request ends as NotFound.
        val req = when (item.step) {
            QuanomexRequestEntity.RequestType.ValidateRequest -> {
                val uri = item.filePath.toUri()
                if (uri != null) Request.ValidateRequest(uri, item.title) else null
            }
            // Cache resumes only if the document at the Uri still exists and the title is not
            // blank.
            QuanomexRequestEntity.RequestType.Cache -> {
                val uri = item.filePath.toUri()
                if (uri != null &&
                    DocumentFile.fromSingleUri(component.context, uri)?.exists() == true &&
                    item.title.isNotBlank()
                ) Request.Cache(uri) else null
            }
            QuanomexRequestEntity.RequestType.ShortRequest -> Request.ShortRequest(item.filePath, item.title)
            QuanomexRequestEntity.RequestType.LongRequest -> Request.LongRequest(item.filePath, item.title)
            // Tracking needs track id, request id and insert time; if any of them is null there is
            // nothing to poll, so it ends at once.
            QuanomexRequestEntity.RequestType.Track -> {
                val tid = item.trackId; val rid = item.requestId; val st = item.trackInsertTime
                if (tid != null && rid != null && st != null)
                    Request.Track(tid, rid, item.processEstimation, st)
                else {
                    handleOutcome(NotFound)
                    return
                }
            }
        }
        if (req != null) {
            this.item = item
            state.update { it.copy(id = item.id, stage = req) }
            val stage = uiState.value.stage
            syncJob = scope.launch(Dispatchers.IO) {
                dispatch(stage)
            }
        } else {
            this.item = item
            handleOutcome(NotFound)
        }
    }

    /**
     * Waits for the first cached file, then reads its duration; reportFileCreated uses that
     * duration to choose the short or long path.
     */
    private suspend fun handleCache(req: Request.Cache) {
        val stage = FileCacheStage(req, scope, component)
        pendingTask = stage
        launchPendingTask()
        val result = stage.events.first()
        // Any exception or missing duration key becomes 0, which is treated as an empty file; the
        // retriever is released in every case.
        val duration = tryOrNull {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(result.file.absolutePath)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
            } finally {
                retriever.release()
            }
        } ?: 0L
        if (duration == 0L) {
            handleOutcome(EmptyFile)
            return
        }
        reportFileCreated(result.file.absolutePath, duration)
    }

    /**
     * The first event of a short request already holds the final text, so it finishes directly.
     */
    private suspend fun handleShortRequest(req: Request.ShortRequest) {
        val stage = QuanomexShortRequestStage(req, scope, ::updateProgress, component)
        pendingTask = stage
        launchPendingTask()
        val success = when (val result = stage.events.first()) {
            is QuanomexShortRequestStage.Outcome.Success -> result
        }
        handleOutcome(Outcome.Success(success.text, success.requestId))
    }

    /**
     * A long request yields a track id and estimate instead of text; the step is saved as Track
     * before polling, so a resumed manager continues tracking.
     */
    private suspend fun handleLongRequest(req: Request.LongRequest) {
        val stage = QuanomexLongRequestStage(req, scope, ::updateProgress, component)
        pendingTask = stage
        launchPendingTask()
        val success = when (val result = stage.events.first()) {
            is QuanomexLongRequestStage.Outcome.Success -> result
        }
        val track = Request.Track(
            success.trackId,
            success.requestId,
            success.estimationTime,
            SystemAndBootTime.now()
        )
        // The in-memory Track uses SystemAndBootTime.now(), while the stored row builds its time
        // from PersianDate().time and elapsedRealtime.
        state.update { it.copy(stage = track) }
        val updated = item.copy(
            trackId = success.trackId,
            requestId = success.requestId,
            processEstimation = success.estimationTime,
            trackInsertTime = SystemAndBootTime(PersianDate().time, SystemClock.elapsedRealtime()),
            step = QuanomexRequestEntity.RequestType.Track
        )
        repository.saveRequest(updated)
        item = updated
        dispatch(track)
    }

    /**
     * Maps the tracking result: NoResultError ends as Unknown, NotFoundError as NotFound, and
     * Success as the output text with this request's id.
     */
    private suspend fun handleTrack(req: Request.Track) {
        val stage = QuanomexTrackStage(req, scope, component)
        pendingTask = stage
        launchPendingTask()
        when (val result = stage.awaitResult()) {
            AbstractRequestManager.Result.NoResultError -> handleOutcome(Unknown)
            AbstractRequestManager.Result.NotFoundError -> handleOutcome(NotFound)
            is AbstractRequestManager.Result.Success<*> -> handleOutcome(
                Outcome.Success((result.data as QuanomexTrackStage.Result).outputText, req.requestId)
            )
        }
    }

    /**
     * Zero or too long durations end as InvalidFile and a missing file as NotFound. A Uri source
     * is cached first with the step saved as Cache; a File source goes straight to
     * reportFileCreated with its known duration.
     */
    private suspend fun handleValidateRequest(req: Request.ValidateRequest) {
        val stage = QuanomexValidateRequestStage(req, scope, component)
        pendingTask = stage
        launchPendingTask()
        when (val result = stage.events.first()) {
            QuanomexValidateRequestStage.ValidationResult.ZeroDuration -> handleOutcome(InvalidFile)
            QuanomexValidateRequestStage.ValidationResult.BiggerThanMaxDuration -> handleOutcome(InvalidFile)
            QuanomexValidateRequestStage.ValidationResult.FileNotFound -> handleOutcome(NotFound)
            is QuanomexValidateRequestStage.ValidationResult.Success -> when (val source = result.data) {
                is QuanomexValidateRequestStage.ValidationResult.Success.AudioSource.UriType -> {
                    val cache = Request.Cache(source.uri)
                    state.update { it.copy(stage = cache) }
                    val updated = item.copy(step = QuanomexRequestEntity.RequestType.Cache)
                    repository.saveRequest(updated)
                    item = updated
                    dispatch(cache)
                }
                is QuanomexValidateRequestStage.ValidationResult.Success.AudioSource.FileType ->
                    reportFileCreated(source.file.absolutePath, result.fileDuration)
            }
        }
    }

    /**
     * The error watcher is stopped first so no error reaches state after the end. Success,
     * NotFound and Unknown are sent with sendRequest and a matching ItemType; the other outcomes
     * only read the stored request before callback.onStopped.
     */
    private suspend fun handleOutcome(outcome: Outcome) {
        watchJob?.cancelAndJoin()
        when (outcome) {
            is Outcome.Success -> repository.sendRequest(
                item.id, outcome.requestId, item.filePath, outcome.text, item.title,
                QuanomexItemEntity.ItemType.Finished
            )
            NotFound -> repository.sendRequest(
                item.id, "", item.filePath, "", item.title,
                QuanomexItemEntity.ItemType.NotFound
            )
            Unknown -> repository.sendRequest(
                item.id, "", item.filePath, "", item.title,
                QuanomexItemEntity.ItemType.Unknown
            )
            Outcome.Cancelled, InvalidFile, EmptyFile -> repository.localDataSource.dao.getRequest(item.id)
        }
        callback.onStopped(outcome)
    }

    /**
     * Handlers call dispatch again with the next stage, so a whole chain runs on one coroutine;
     * checking stopped on each call halts it between stages.
     */
    private suspend fun dispatch(req: Request) {
        if (stopped) return
        when (req) {
            is Request.ValidateRequest -> handleValidateRequest(req)
            is Request.Cache           -> handleCache(req)
            is Request.ShortRequest    -> handleShortRequest(req)
            is Request.LongRequest     -> handleLongRequest(req)
            is Request.Track           -> handleTrack(req)
        }
    }

    /**
     * The previous trackJob is cancelled and awaited before the new one starts, so two stages
     * never run at once on it.
     */
    private suspend fun launchPendingTask() {
        trackJob?.cancelAndJoin()
        trackJob = scope.launch {
            pendingTask?.retry()
        }
        // The watcher carries this task's errors into the state, where the archive reads them.
        watchJob?.cancel()
        val task = pendingTask
        // The task is captured locally so the collector keeps watching this task even after
        // pendingTask changes.
        watchJob = scope.launch { task?.errors?.collect { error -> state.update { it.copy(error = error) } } }
    }

    /**
     * The stopped flag keeps repeated calls from running twice; with cancelSync false the error
     * watcher keeps running, so late errors still reach state. The task is cancelled, syncJob is
     * awaited, then Cancelled is reported.
     */
    suspend fun stop(
        cancelSync: Boolean,
    ) {
        if (stopped) return
        stopped = true

        if (cancelSync) watchJob?.cancel()

        pendingTask?.cancel()
        syncJob?.cancelAndJoin()

        callback.onStopped(Outcome.Cancelled)
    }

    suspend fun shutdown() {
        repository.localDataSource.dao.getRequest(item.id)
        stop(true)
    }

    /**
     * The switch is strictly above 60,000 ms: 61,000 ms leads to LongRequest, while exactly 60,000
     * ms leads to ShortRequest.
     */
    suspend fun reportFileCreated(
        filePath: String,
        durationMs: Long,
    ) {
        val logEvent: suspend (AnalyticsEvent) -> Unit = { event -> cacheStore.logEvent(event) }
        val next: Request
        val type: QuanomexRequestEntity.RequestType
        if (durationMs > 60 * 1_000) {
            logEvent(AnalyticsEvent("file_created_above60"))
            next = Request.LongRequest(filePath, item.title)
            type = QuanomexRequestEntity.RequestType.LongRequest
        } else {
            logEvent(AnalyticsEvent("file_created_below60"))
            next = Request.ShortRequest(filePath, item.title)
            type = QuanomexRequestEntity.RequestType.ShortRequest
        }

        // The new path and step are saved before dispatch, so a resumed manager starts at this
        // step with this file.
        val updated = item.copy(filePath = filePath, step = type)
        repository.saveRequest(updated)
        item = updated
        state.update { it.copy(stage = next) }
        dispatch(next)
    }

    /**
     * Stores a fraction from 0 to 1, not a percent: 50 of 200 gives 0.25, and a total of zero or
     * less gives 0 instead of dividing by it.
     */
    private fun updateProgress(current: Long, total: Long, requestId: String) {
        if (total <= 0L) {
            state.update { it.copy(uploadPercent = 0f) }
        } else {
            state.update { it.copy(uploadPercent = current.toFloat() / total.toFloat()) }
        }
    }

    private fun String.toUri(): Uri? = runCatching {
        if (startsWith("/")) Uri.fromFile(File(this)) else Uri.parse(this)
    }.getOrNull()

    /**
     * Each Request matches one stored RequestType; handleNew and handleContinue map between the
     * two.
     */
    sealed interface Request {
        data class ValidateRequest(val uri: Uri, val title: String) : Request
        data class Cache(val uri: Uri) : Request
        data class ShortRequest(val filePath: String, val title: String) : Request
        data class LongRequest(val filePath: String, val title: String) : Request
        data class Track(
            val trackId: String,
            val requestId: String,
            val estimationTime: Int?,
            val createdTime: SystemAndBootTime,
        ) : Request, AbstractRequestManager.RequestConfig {
            /**
             * The tracking stage reads its retry limit from estimationTime and its request time
             * from createdTime.
             */
            override val retryLimit: Int? get() = estimationTime
            override val request: SystemAndBootTime get() = createdTime
        }
    }
}
