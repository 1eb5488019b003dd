/*
 * Runs one change-background request through a chain of stages: sample download, custom image
 * preprocessing, the prompt safety check, the generation request, its tracking, the output
 * download and a VQA check. After each step it saves the new step on a stored request row so that
 * a later Continue can rebuild the pending work. The constructor builds the first state with
 * mapRequest and then launches either startFromItem, which inserts a new row, or
 * continueWithRequest, which rebuilds the operation from a stored row. Both hand an Operation to
 * handleAction, whose handlers recurse into the next operation or end in reportOutcome, which
 * writes a result row and notifies stateHolder. The handlers share the mutable fields item,
 * currentJob and finished; finish sets finished, which stops the next handleAction call from
 * starting a stage.
 */
package app.palette.requests

import app.palette.stages.PaletteChangeBackgroundDownloadStage
import app.palette.stages.PaletteChangeBackgroundRequestStage
import app.palette.stages.PaletteChangeBackgroundTrackStage
import app.palette.stages.PalettePreprocessCustomImageStage
import app.palette.stages.PalettePromptNsfwRequestStage
import app.palette.stages.PalettePromptNsfwResultStage
import app.palette.stages.PalettePromptNsfwTrackStage
import app.palette.stages.PaletteVqaRequestStage
import app.palette.stages.PaletteVqaResultStage
import app.palette.stages.PaletteVqaTrackStage
import app.palette.stages.SampleDownloadStage
import analytics.AnalyticsEvent
import android.content.Context
import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.EntryPointAccessors
import entity.ChangeBackgroundType
import palette.background.PaletteChangeBackgroundRequestEntity
import palette.background.PaletteChangeBackgroundRequestEntity.CustomImageType
import palette.background.PaletteChangeBackgroundRequestEntity.Step
import entity.PaletteChangeBackgroundResultEntity
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import moderation.NsfwStatus
import moderation.VqaStatus
import pipeline.Stage
import app.palette.stages.TrackStage
import time.Timestamp

/**
 * Runs one change-background request through its stages, stores the current step of the request
 * so that it can be continued later, and reports the outcome to [stateHolder].
 *
 * @param callback the action that starts a new request or continues a stored one.
 * @param context used to resolve the dependencies of the operation.
 */
internal class ChangeBackgroundOperation(
    callback: Action,
    context: Context,
    private val stateHolder: OperationListener,
) {

    /**
     * Every job of this operation runs in the process lifecycle scope, so the chain is not tied to
     * any screen and goes on until finish cancels it or an outcome is reported.
     */
    private val scope = ProcessLifecycleOwner.get().lifecycleScope

    init {
        UUID.randomUUID().toString()
    }

    /**
     * A Hilt entry point resolved from the application context. The repository, file cache,
     * tracker and rate limiter below come from it, and it is passed to most stages.
     */
    private val injector = EntryPointAccessors.fromApplication(context, PaletteDependencies::class.java)

    //Components & Data
    private val repository = injector.repository.get()
    /**
     * Used only when a gallery custom image is resumed, to copy a non-file URI into a local file.
     */
    private val fileStorage = injector.fileCache.get()
    /**
     * Its only use here is to record the generated analytics event in handleTrack.
     */
    private val settings = injector.eventTracker.get()
    /**
     * The stage that is running now. Each handler sets it before awaitPrerequisite starts it, and
     * finish cancels it.
     */
    private var currentJob: Stage<*>? = null


    /**
     * Resolved on first use only, which is a rate-limited result in handleRequest: startLimit is
     * called first, then remainingTime is read for the outcome.
     */
    val stateLazy = lazy { injector.rateLimiter.get() }


    /**
     * Holds a full state before any IO runs. itemId stays empty until the row is inserted or
     * loaded, and operation is replaced at each step transition.
     */
    private val state_ = MutableStateFlow(mapRequest(callback))

    /**
     * Read-only view for observers; its operation field always names the stage that the handler
     * chain is on.
     */
    val state: StateFlow<ChangeBackgroundOperationState> = state_.asStateFlow()


    /**
     * Runs the recursive handler chain; finish cancels it and waits for it to end.
     */
    private var requestJob: Job? = null
    private var cancelJob: Job? = null
    /**
     * Runs currentJob.start(); awaitPrerequisite cancels and joins the previous one before
     * launching the next.
     */
    private var retryJob: Job? = null

    /**
     * The stored request row as kept in memory. Every handler copies it with a new step, saves the
     * copy with updateRequest and assigns it back, so later saves build on the latest fields. It
     * is assigned only inside the launched coroutine, so cancel() and reportOutcome need it to
     * have been set first.
     */
    private lateinit var item: PaletteChangeBackgroundRequestEntity
    /**
     * Set once by finish. It makes a second finish call return at once and keeps handleAction from
     * starting further stages.
     */
    private var finished = false

    /**
     * Property initializers and init blocks run in order, so every field above already exists when
     * this coroutine starts. IO is used because both paths read or write the local request store.
     */
    init {
        scope.launch(Dispatchers.IO) {
            when (callback) {
                is Action.Continue -> continueWithRequest(callback)
                is Action.Request -> startFromItem(callback)
            }
        }
    }

    /**
     * Builds the first state without suspending, so state has an operation right away. A new
     * request starts at its first real stage: Color goes straight to ChangeBackgroundRequest, a
     * gallery image to preprocessing, a sample to its download, and a prompt to the safety check.
     */
    private fun mapRequest(action: Action): ChangeBackgroundOperationState = when (action) {
        is Action.Request -> {
            val operation = when (action) {
                is Action.Request.Color -> Operation.ChangeBackgroundRequest(
                    srcImagePath = action.srcImagePath,
                    maskImagePath = action.maskImagePath,
                    data = Operation.ChangeBackgroundRequest.RequestData.Color(action.colorCode),
                )

                is Action.Request.CustomImage -> when (val type = action.type) {
                    is Action.Request.CustomImage.ImageSource.GalleryItem -> Operation.CustomImagePreprocess(
                        srcImagePath = action.srcImagePath,
                        maskImagePath = action.maskImagePath,
                        customImageUri = type.itemUri,
                    )

                    is Action.Request.CustomImage.ImageSource.SampleItem -> Operation.CustomImageSampleDownload(
                        srcImagePath = action.srcImagePath,
                        maskImagePath = action.maskImagePath,
                        smallUrl = type.smallUrl,
                    )
                }

                is Action.Request.Prompt -> Operation.PromptNsfwRequest(
                    srcImagePath = action.srcImagePath,
                    maskImagePath = action.maskImagePath,
                    prompt = action.prompt,
                )
            }
            // The request shown to observers comes from toOperationData; itemId is empty until
            // startFromItem inserts the row.
            ChangeBackgroundOperationState("", action.toOperationData(), operation, null)
        }

        is Action.Continue -> {
            // A resumed request rebuilds its displayed background from the stored row; the
            // background is null when toSourceImage cannot rebuild it.
            val requestItem = action.item
            val request = ChangeBackgroundOperationState.Request(
                requestItem.srcImagePath,
                requestItem.maskImagePath,
                toSourceImage(requestItem),
            )
            // A placeholder operation only: continueWithRequest replaces it once the stored step
            // is decoded. Rows without a prompt get an empty one.
            val operation = Operation.PromptNsfwRequest(
                srcImagePath = requestItem.srcImagePath,
                maskImagePath = requestItem.maskImagePath,
                prompt = requestItem.prompt ?: "",
            )
            ChangeBackgroundOperationState("", request, operation, null)
        }
    }

    /**
     * The stored step is derived from the operation chosen by mapRequest, so a Color request is
     * saved at Step.ChangeBackgroundRequest and a gallery image at Step.CustomImagePreprocess. The
     * row returned by insertRequest becomes item, and its id identifies the request from then on.
     */
    private suspend fun startFromItem(action: Action.Request) {
        val step = state.value.operation.step()
        item = when (action) {
            is Action.Request.CustomImage -> {
                val type = action.type
                val customImageType = when (type) {
                    is Action.Request.CustomImage.ImageSource.GalleryItem -> CustomImageType.GalleryItem
                    is Action.Request.CustomImage.ImageSource.SampleItem -> CustomImageType.SampleItem
                }
                // A gallery source is saved as its URI string and a sample as its URL.
                // continueWithRequest and toSourceImage parse these strings back.
                val customImageSource = when (type) {
                    is Action.Request.CustomImage.ImageSource.GalleryItem -> type.itemUri.toString()
                    is Action.Request.CustomImage.ImageSource.SampleItem -> type.smallUrl
                }
                repository.localDataSource.insertRequest(
                    "customImage",
                    srcImagePath = action.srcImagePath,
                    maskImagePath = action.maskImagePath,
                    step = step,
                    customImageType = customImageType,
                    customImageSource = customImageSource,
                )
            }

            is Action.Request.Color -> repository.localDataSource.insertRequest(
                "color",
                srcImagePath = action.srcImagePath,
                maskImagePath = action.maskImagePath,
                step = step,
                colorCode = action.colorCode,
            )

            is Action.Request.Prompt -> repository.localDataSource.insertRequest(
                "prompt",
                srcImagePath = action.srcImagePath,
                maskImagePath = action.maskImagePath,
                step = step,
                prompt = action.prompt,
            )
        }
        // itemId is published only after the insert, so observers never see an id with no stored
        // row.
        state_.update { it.copy(itemId = item.id) }
        val operation = state.value.operation
        // The chain runs in its own job so that finish can cancel it and wait for it. Its first
        // operation is the one mapRequest chose.
        requestJob = scope.launch(Dispatchers.IO) { handleAction(operation) }
    }

    /**
     * Decodes the stored step into the operation that should run next. Each branch needs every
     * field that its stage uses; if any is missing or blank, operation stays null and the request
     * ends as NotFound. The local step can differ from the stored one, and then the row is
     * rewritten before the chain starts.
     */
    private suspend fun continueWithRequest(action: Action.Continue) {
        val requestItem = action.item
        item = requestItem
        var step = requestItem.step
        var operation: Operation? = null
        val createdTime = requestItem.createdTime
        val prompt = requestItem.prompt
        val outputSize = requestItem.outputSize
        val customImageSource = requestItem.customImageSource
        val srcImagePath = requestItem.srcImagePath
        val maskImagePath = requestItem.maskImagePath
        val requestId = requestItem.requestId
        // Rebuilds the pending operation from the stored step
        when (requestItem.step) {
            // A download needs request data that can be rebuilt, plus the server id, the creation
            // time and the output count that tracking stored.
            Step.ChangeBackgroundDownload -> {
                val data = toRequestData(requestItem)
                if (data != null && !requestId.isNullOrBlank() && createdTime != null && outputSize != null) {
                    operation = Operation.ChangeBackgroundDownload(id = requestId, outputSize = outputSize, data = data)
                }
            }

            // Only the request data is needed here. For a prompt row it exists only once
            // translatedPrompt was saved by handlePromptNsfwResult.
            Step.ChangeBackgroundRequest -> {
                val data = toRequestData(requestItem)
                if (data != null) {
                    operation = Operation.ChangeBackgroundRequest(srcImagePath, maskImagePath, data)
                }
            }

            // Tracking resumes with the stored timing; estimationTime may be null, while
            // createdTime must be present.
            Step.ChangeBackgroundTrack -> {
                val data = toRequestData(requestItem)
                if (data != null && !requestId.isNullOrBlank() && createdTime != null) {
                    operation = Operation.ChangeBackgroundTrack(requestId, data, requestItem.estimationTime, createdTime)
                }
            }

            // A preprocess resume that cannot find its image deletes the stored row. Because
            // operation then stays null, NotFound is reported as well.
            Step.CustomImagePreprocess -> {
                val onFailure: suspend () -> Unit = { repository.localDataSource.deleteRequest(item.id) }
                when (requestItem.customImageType) {
                    CustomImageType.GalleryItem -> {
                        if (!customImageSource.isNullOrBlank()) {
                            try {
                                val uri = Uri.parse(customImageSource)
                                // A file URI is used as it is; any other scheme is copied into a
                                // local file by the file cache. A file that is missing or not
                                // produced, or any exception, counts as a failure.
                                val file = if (uri.scheme == "file") uri.toFile() else fileStorage.copyToFile(uri)
                                val fileUri = file?.takeIf { it.exists() }?.let { Uri.fromFile(it) }
                                if (fileUri != null) {
                                    operation = Operation.CustomImagePreprocess(
                                        requestItem.srcImagePath,
                                        requestItem.maskImagePath,
                                        fileUri,
                                    )
                                } else {
                                    onFailure()
                                }
                            } catch (e: Exception) {
                                onFailure()
                            }
                        } else {
                            onFailure()
                        }
                    }

                    // A sample resumes from the file that handleSampleDownload saved as
                    // customImagePath, not from its URL, so the image is not downloaded again.
                    CustomImageType.SampleItem -> {
                        val customImagePath = requestItem.customImagePath
                        if (!customImagePath.isNullOrBlank() && File(customImagePath).exists()) {
                            val uri = Uri.fromFile(File(customImagePath))
                            operation = Operation.CustomImagePreprocess(srcImagePath, maskImagePath, uri)
                        } else {
                            onFailure()
                        }
                    }

                    null -> onFailure()
                }
            }

            // The sample download restarts from the stored URL.
            Step.CustomImageSampleDownload -> {
                if (!customImageSource.isNullOrBlank()) {
                    operation = Operation.CustomImageSampleDownload(srcImagePath, maskImagePath, customImageSource)
                }
            }

            // PromptNsfwResult is never saved as a step because step() maps it to
            // PromptNsfwRequest, so a resume in that phase repeats the safety check.
            Step.PromptNsfwRequest -> {
                if (!prompt.isNullOrBlank()) {
                    operation = Operation.PromptNsfwRequest(srcImagePath, maskImagePath, prompt)
                }
            }

            // Needs the prompt, a non-blank requestId and a createdTime on the row, in addition to
            // the stored estimate.
            Step.PromptNsfwTrack -> {
                if (!prompt.isNullOrBlank() && !requestId.isNullOrBlank() && createdTime != null) {
                    operation = Operation.PromptNsfwTrack(
                        requestItem.srcImagePath,
                        requestItem.maskImagePath,
                        requestId,
                        requestItem.estimationTime,
                        createdTime,
                    )
                }
            }

            Step.VqaRequest -> {
                // Continues from the download step
                step = Step.ChangeBackgroundDownload
                // The VqaRequest bytes are held only in memory, so the row is moved back to the
                // download step by the rewrite after the step decoding and the output is fetched
                // again.
                val data = toRequestData(requestItem)
                if (data != null && !requestId.isNullOrBlank() && createdTime != null && outputSize != null) {
                    operation = Operation.ChangeBackgroundDownload(id = requestId, outputSize = outputSize, data = data)
                }
            }

            // Every field is checked before any operation is chosen: the background must be
            // rebuildable, and requestId, createdTime, vqaId, vqaCreatedTime and outputSize must
            // all be present.
            Step.VqaTrack -> {
                if (toSourceImage(requestItem) != null && !requestId.isNullOrBlank() && createdTime != null) {
                    val vqaId = requestItem.vqaId
                    if (!vqaId.isNullOrBlank()) {
                        val vqaCreatedTime = requestItem.vqaCreatedTime
                        if (vqaCreatedTime != null && outputSize != null) {
                            // VQA tracking does not need the image bytes, so several outputs keep
                            // an empty array. A single output is written from these bytes, which
                            // are not stored, so it continues from the download step instead.
                            val bytes = ByteArray(0)
                            // With outputSize 3, tracking resumes with empty bytes and
                            // toResultOutcome(3, bytes) later returns MultipleResult without
                            // reading them. With outputSize 1 the request downloads again, and the
                            // step is redirected.
                            if (outputSize > 1) {
                                operation = Operation.VqaTrack(
                                    outputSize,
                                    vqaId,
                                    requestItem.vqaEstimationTime,
                                    vqaCreatedTime,
                                    bytes,
                                )
                            } else {
                                step = Step.ChangeBackgroundDownload
                                val data = toRequestData(requestItem)
                                if (data != null) {
                                    operation = Operation.ChangeBackgroundDownload(id = requestId, outputSize = outputSize, data = data)
                                }
                            }
                        }
                    }
                }
            }
        }

        // item already points at this row; a NotFound result is written for its id and the chain
        // never starts.
        val resolvedOperation = operation
        if (resolvedOperation == null) {
            item = requestItem
            reportOutcome(NotFound)
            return
        }
        // The row is rewritten only when the step was redirected, for example from VqaRequest or
        // VqaTrack to ChangeBackgroundDownload.
        val current = if (step != requestItem.step) {
            requestItem.copy(step = step).also { repository.updateRequest(it) }
        } else {
            requestItem
        }
        item = current
        // On this path itemId is set here, and the placeholder operation from mapRequest is
        // replaced by the decoded one.
        state_.update { it.copy(itemId = requestItem.id, operation = resolvedOperation) }
        val nextOperation = state.value.operation
        requestJob = scope.launch(Dispatchers.IO) { handleAction(nextOperation) }
    }

    /**
     * Deletes the stored row first so the request cannot be resumed, then stops the jobs. item
     * must already be assigned, or this throws.
     */
    suspend fun cancel() {
        repository.localDataSource.deleteRequest(item.id)
        finish(true)
    }

    /**
     * Runs once. It cancels the stage that is running and waits for the handler chain to end, then
     * reports Cancelled straight to stateHolder. Unlike reportOutcome, it writes no result row.
     */
    suspend fun finish(cancelled: Boolean) {
        if (finished) return
        finished = true
        if (cancelled) {
            cancelJob?.cancel()
        }
        currentJob?.cancel()
        requestJob?.cancelAndJoin()
        stateHolder.onOutcome(Outcome.Cancelled)
    }

    /**
     * Sends each operation to its handler. Handlers call back here with the next operation, so a
     * whole request runs as nested calls inside requestJob, and finished is checked before every
     * stage.
     */
    private suspend fun handleAction(action: Operation){
        if (finished) return
        when (action) {
            is Operation.ChangeBackgroundRequest -> {
                handleRequest(action)
            }

            is Operation.ChangeBackgroundTrack -> {
                handleTrack(action)
            }

            is Operation.ChangeBackgroundDownload -> {
                handleDownload(action)
            }

            is Operation.PromptNsfwRequest -> {
                handlePromptNsfwRequest(action)
            }

            is Operation.PromptNsfwTrack -> {
                handlePromptNsfwTrack(action)
            }

            is Operation.PromptNsfwResult -> {
                handlePromptNsfwResult(action)
            }

            is Operation.VqaRequest -> {
                handleVqaRequest(action)
            }

            is Operation.VqaTrack -> {
                handleVqaTrack(action)
            }

            is Operation.VqaResult -> {
                handleVqaResult(action)
            }

            is Operation.CustomImagePreprocess -> {
                handleCustomImage(action)
            }

            is Operation.CustomImageSampleDownload -> {
                handleSampleDownload(action)
            }
        }
    }

    /**
     * Writes the final result row for item and then notifies stateHolder. For example,
     * MultipleResult with count 4 stores 4 and a null path, SingleResult stores 1 and its file
     * path, and every other outcome stores 0 and null.
     */
    private suspend fun reportOutcome(outcome: Outcome){
        cancelJob?.cancelAndJoin()
        val resultCount = when (outcome) {
            is MultipleResult -> outcome.count
            is SingleResult -> 1
            else -> 0
        }
        val resultPath = if (outcome is SingleResult) outcome.path else null
        val type = when (outcome) {
            Outcome.Cancelled -> PaletteChangeBackgroundResultEntity.Type.Cancelled
            CustomImagePreProcessFailed -> PaletteChangeBackgroundResultEntity.Type.CustomImagePreProcess
            EmptyMask -> PaletteChangeBackgroundResultEntity.Type.EmptyMask
            NotFound -> PaletteChangeBackgroundResultEntity.Type.NotFound
            PromptNsfw -> PaletteChangeBackgroundResultEntity.Type.PromptNsfw
            PromptTranslationFailed -> PaletteChangeBackgroundResultEntity.Type.PromptTranslation
            SampleDownloadFailed -> PaletteChangeBackgroundResultEntity.Type.SampleDownload
            UnknownError -> PaletteChangeBackgroundResultEntity.Type.Unknown
            VqaNsfw -> PaletteChangeBackgroundResultEntity.Type.VqaNsfw
            is RateLimited -> PaletteChangeBackgroundResultEntity.Type.RateLimit
            is MultipleResult -> PaletteChangeBackgroundResultEntity.Type.MultipleResult
            is SingleResult -> PaletteChangeBackgroundResultEntity.Type.SingleResult
        }
        // Reads the latest item so that the requestId and prompt saved by earlier steps go into
        // the result row.
        val current = item
        repository.localDataSource.insertResult(
            resultCount,
            resultPath,
            current.id,
            type,
            current.requestId,
            current.prompt,
        )
        stateHolder.onOutcome(outcome)
    }

    // Several outputs stay on the server; a single output is written to a local file
    private fun toResultOutcome(outputSize: Int, bytes: ByteArray): Outcome =
        if (outputSize > 1) {
            // requestId is set by handleRequest before any download, and a resumed download
            // requires it to be non-blank, so it is present on these paths.
            MultipleResult(item.id, outputSize, item.requestId!!)
        } else if (outputSize == 1) {
            // The name joins the current millis with random UUID bits, so outputs in palette/tmp
            // do not collide.
            val file = injector.fileProvider.get().createFile(
                "${System.currentTimeMillis()}_${UUID.randomUUID().mostSignificantBits}",
                "palette/tmp",
                "png",
            )
            // The bytes are written to a temp file in the cache directory and then renamed onto
            // the target; if the rename fails they are copied instead.
            val tempFile = File(injector.applicationProvider.get().cacheDir, UUID.randomUUID().toString())
            tempFile.writeBytes(bytes)
            // renameTo returns false instead of throwing. The temp file is deleted only on the
            // copy path, because a successful rename has already moved it.
            if (!tempFile.renameTo(file)) {
                tempFile.copyTo(file, overwrite = true)
                tempFile.delete()
            }
            SingleResult(file.absolutePath)
        } else {
            // An outputSize of 0 or less gives no result.
            UnknownError
        }

    /**
     * A color result is final once downloaded. Custom image and prompt results first pass a VQA
     * check on the downloaded bytes, and the row is saved at Step.VqaRequest before that check
     * starts.
     */
    private suspend fun handleDownload(action: Operation.ChangeBackgroundDownload){
        // Every handler follows the same pattern: build the stage, record it as currentJob so that
        // finish can cancel it, start it through awaitPrerequisite, then suspend on its first
        // result.
        val stage = PaletteChangeBackgroundDownloadStage(action, scope, injector)
        currentJob = stage
        awaitPrerequisite()
        when (val result = stage.result.first()) {
            PaletteChangeBackgroundDownloadStage.Result.Failed -> reportOutcome(NotFound)
            is PaletteChangeBackgroundDownloadStage.Result.Success -> {
                val outputSize = action.outputSize
                when (action.data) {
                    is Operation.ChangeBackgroundRequest.RequestData.Color -> {
                        reportOutcome(toResultOutcome(outputSize, result.bytes))
                    }

                    is Operation.ChangeBackgroundRequest.RequestData.CustomImage,
                    is Operation.ChangeBackgroundRequest.RequestData.Prompt -> {
                        val vqaRequest = Operation.VqaRequest(outputSize, result.bytes)
                        state_.update { it.copy(operation = vqaRequest) }
                        val updated = item.copy(step = Step.VqaRequest)
                        repository.updateRequest(updated)
                        item = updated
                        handleAction(vqaRequest)
                    }
                }
            }
        }
    }

    /**
     * A rate-limited request starts the limiter window and reports how much of it remains. A
     * submitted request switches to tracking.
     */
    private suspend fun handleRequest(action: Operation.ChangeBackgroundRequest){
        val stage = PaletteChangeBackgroundRequestStage(action, scope, injector)
        currentJob = stage
        awaitPrerequisite()
        when (val result = stage.result.first()) {
            is PaletteChangeBackgroundRequestStage.Result.RateLimited -> {
                stateLazy.value.startLimit(rateLimitDuration)
                val remaining = stateLazy.value.remainingTime()
                reportOutcome(RateLimited(remaining))
            }

            is PaletteChangeBackgroundRequestStage.Result.Submitted -> {
                // createdTime is taken on this device when the submission returns. It is saved
                // with the server id and the estimate so that tracking can resume.
                val track = Operation.ChangeBackgroundTrack(
                    id = result.id,
                    data = action.data,
                    estimationTime = result.estimationTime,
                    createdTime = Timestamp.now(),
                )
                state_.update { it.copy(operation = track) }
                val updated = item.copy(
                    step = Step.ChangeBackgroundTrack,
                    requestId = result.id,
                    estimationTime = track.estimationTime,
                    createdTime = track.createdTime,
                )
                repository.updateRequest(updated)
                item = updated
                handleAction(track)
            }
        }
    }

    /**
     * Track stages are awaited with awaitResult instead of the first item of result; the Completed
     * payload is cast to this stage's own result type.
     */
    private suspend fun handleTrack(action: Operation.ChangeBackgroundTrack){
        val stage = PaletteChangeBackgroundTrackStage(action, scope, injector)
        currentJob = stage
        awaitPrerequisite()
        when (val result = stage.awaitResult()) {
            TrackStage.Result.Failed -> reportOutcome(UnknownError)
            TrackStage.Result.NotFound -> reportOutcome(NotFound)
            is TrackStage.Result.Completed -> {
                val data = result.data as PaletteChangeBackgroundTrackStage.Result
                // Status ordinal 0 is a generated result, 5 an empty mask
                when (data.status.ordinal) {
                    0 -> {
                        val event = when (action.data) {
                            is Operation.ChangeBackgroundRequest.RequestData.Color ->
                                AnalyticsEvent("background_replacer_color_generated")

                            is Operation.ChangeBackgroundRequest.RequestData.CustomImage ->
                                AnalyticsEvent("background_replacer_gallery_generated")

                            is Operation.ChangeBackgroundRequest.RequestData.Prompt ->
                                AnalyticsEvent("background_replacer_prompt_generated")
                        }
                        settings.track(event)
                        // For example, a count of 2 becomes a download with outputSize 2, and 2 is
                        // saved as outputSize for a resume. A count of 0 or less is reported as
                        // UnknownError before anything is saved.
                        val count = data.count
                        if (count <= 0) {
                            reportOutcome(UnknownError)
                            return
                        }
                        val download = Operation.ChangeBackgroundDownload(
                            id = action.id,
                            outputSize = count,
                            data = action.data,
                        )
                        state_.update { it.copy(operation = download) }
                        val updated = item.copy(step = Step.ChangeBackgroundDownload, outputSize = data.count)
                        repository.updateRequest(updated)
                        item = updated
                        handleAction(download)
                    }

                    // Every other ordinal from 1 to 8 ends as UnknownError, and an ordinal outside
                    // 0 to 8 throws.
                    1, 2, 3, 4, 6, 7, 8 -> reportOutcome(UnknownError)
                    5 -> reportOutcome(EmptyMask)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    /**
     * The preprocessed image path becomes the request data and is saved as customImagePath, which
     * toRequestData needs to rebuild a CustomImage request on resume.
     */
    private suspend fun handleCustomImage(action: Operation.CustomImagePreprocess){
        val stage = PalettePreprocessCustomImageStage(action, scope, injector)
        currentJob = stage
        awaitPrerequisite()
        when (val result = stage.result.first()) {
            PalettePreprocessCustomImageStage.Result.Failed -> reportOutcome(CustomImagePreProcessFailed)
            is PalettePreprocessCustomImageStage.Result.Success -> {
                val request = Operation.ChangeBackgroundRequest(
                    srcImagePath = action.srcImagePath,
                    maskImagePath = action.maskImagePath,
                    data = Operation.ChangeBackgroundRequest.RequestData.CustomImage(result.customImagePath),
                )
                state_.update { it.copy(operation = request) }
                val updated = item.copy(
                    step = Step.ChangeBackgroundRequest,
                    customImagePath = result.customImagePath,
                )
                repository.updateRequest(updated)
                item = updated
                handleAction(request)
            }
        }
    }

    /**
     * The downloaded sample path is saved as customImagePath before preprocessing, which is what
     * the SampleItem branch of continueWithRequest reads.
     */
    private suspend fun handleSampleDownload(action: Operation.CustomImageSampleDownload){
        val stage = SampleDownloadStage(action, scope, injector)
        currentJob = stage
        awaitPrerequisite()
        when (val result = stage.result.first()) {
            SampleDownloadStage.Result.Failed -> reportOutcome(SampleDownloadFailed)
            is SampleDownloadStage.Result.Success -> {
                val uri = Uri.fromFile(File(result.path))
                val preprocess = Operation.CustomImagePreprocess(
                    srcImagePath = action.srcImagePath,
                    maskImagePath = action.maskImagePath,
                    customImageUri = uri,
                )
                state_.update { it.copy(operation = preprocess) }
                val updated = item.copy(step = Step.CustomImagePreprocess, customImagePath = result.path)
                repository.updateRequest(updated)
                item = updated
                handleAction(preprocess)
            }
        }
    }

    /**
     * The safety check either answers at once (Completed) or returns an id to poll (Submitted).
     * Both paths end in a PromptNsfwResult.
     */
    private suspend fun handlePromptNsfwRequest(action: Operation.PromptNsfwRequest){
        val stage = PalettePromptNsfwRequestStage(action, scope, injector)
        currentJob = stage
        awaitPrerequisite()
        when (val result = stage.result.first()) {
            is PalettePromptNsfwRequestStage.Result.Completed -> {
                val data = result.data
                val nsfwResult = Operation.PromptNsfwResult(
                    srcImagePath = action.srcImagePath,
                    maskImagePath = action.maskImagePath,
                    status = NsfwStatus.fromValue(result.status),
                    data = data?.let {
                        Operation.PromptNsfwResult.NsfwResult(
                            englishPrompt = it.englishPrompt,
                            enhancedPrompt = it.enhancedPrompt,
                            farsiPrompt = it.farsiPrompt,
                            sfw = it.sfw,
                        )
                    },
                )
                // The result operation is published to state but not saved as a step, so a resume
                // from here runs the check again.
                state_.update { it.copy(operation = nsfwResult) }
                handleAction(nsfwResult)
            }

            is PalettePromptNsfwRequestStage.Result.Submitted -> {
                val track = Operation.PromptNsfwTrack(
                    srcImagePath = action.srcImagePath,
                    maskImagePath = action.maskImagePath,
                    id = result.id,
                    estimationTime = result.estimationTime,
                    createdTime = Timestamp.now(),
                )
                state_.update { it.copy(operation = track) }
                // Only the step is saved on this path.
                val updated = item.copy(step = Step.PromptNsfwTrack)
                repository.updateRequest(updated)
                item = updated
                handleAction(track)
            }
        }
    }

    private suspend fun handlePromptNsfwResult(action: Operation.PromptNsfwResult){
        val stage = PalettePromptNsfwResultStage(action, scope)
        currentJob = stage
        awaitPrerequisite()
        // The finished flag is checked again after the wait, so a request finished during the
        // stage reports nothing.
        val result = stage.result.first()
        if (finished) return
        when (result) {
            PalettePromptNsfwResultStage.Result.NotFound -> reportOutcome(NotFound)
            PalettePromptNsfwResultStage.Result.Nsfw -> reportOutcome(PromptNsfw)
            is PalettePromptNsfwResultStage.Result.Safe -> {
                val request = Operation.ChangeBackgroundRequest(
                    srcImagePath = action.srcImagePath,
                    maskImagePath = action.maskImagePath,
                    data = Operation.ChangeBackgroundRequest.RequestData.Prompt(result.prompt),
                )
                state_.update { it.copy(operation = request) }
                // The translated prompt is saved as translatedPrompt; toRequestData needs it to
                // rebuild a Prompt request on resume.
                val updated = item.copy(step = Step.ChangeBackgroundRequest, translatedPrompt = result.prompt)
                repository.updateRequest(updated)
                item = updated
                handleAction(request)
            }

            PalettePromptNsfwResultStage.Result.TranslationFailed -> reportOutcome(PromptTranslationFailed)
            else -> reportOutcome(UnknownError)
        }
    }

    private suspend fun handlePromptNsfwTrack(action: Operation.PromptNsfwTrack){
        val stage = PalettePromptNsfwTrackStage(action, scope, injector)
        currentJob = stage
        awaitPrerequisite()
        when (val result = stage.awaitResult()) {
            TrackStage.Result.Failed -> reportOutcome(UnknownError)
            TrackStage.Result.NotFound -> reportOutcome(NotFound)
            is TrackStage.Result.Completed -> {
                // The tracked answer is converted to the same PromptNsfwResult as the immediate
                // path, so both are handled by handlePromptNsfwResult.
                val data = result.data as PalettePromptNsfwTrackStage.Result
                val nsfwData = data.data
                val nsfwResult = Operation.PromptNsfwResult(
                    srcImagePath = action.srcImagePath,
                    maskImagePath = action.maskImagePath,
                    status = NsfwStatus.fromValue(data.status),
                    data = nsfwData?.let {
                        Operation.PromptNsfwResult.NsfwResult(
                            englishPrompt = it.englishPrompt,
                            enhancedPrompt = it.enhancedPrompt,
                            farsiPrompt = it.farsiPrompt,
                            sfw = it.sfw,
                        )
                    },
                )
                state_.update { it.copy(operation = nsfwResult) }
                handleAction(nsfwResult)
            }
        }
    }

    /**
     * The VQA check can be skipped, answered at once, or queued for tracking; the output count and
     * the downloaded bytes are carried through each path.
     */
    private suspend fun handleVqaRequest(action: Operation.VqaRequest){
        val stage = PaletteVqaRequestStage(action, scope, injector)
        currentJob = stage
        awaitPrerequisite()
        when (val result = stage.result.first()) {
            // Skipped VQA leads straight to the result, built from the bytes already downloaded.
            PaletteVqaRequestStage.Result.Skipped -> {
                // toRequestData serves only as a check here: a row whose request data cannot be
                // rebuilt ends as NotFound.
                val data = toRequestData(item)
                if (data == null) {
                    reportOutcome(NotFound)
                    return
                }
                // The downloaded bytes are reported as they are, without going back through VQA.
                reportOutcome(toResultOutcome(action.outputSize, action.bytes))
            }

            is PaletteVqaRequestStage.Result.Completed -> {
                // An immediate answer is turned into a VqaResult with the same bytes and decided
                // in handleVqaResult.
                val vqaData = result.data
                val vqaResult = Operation.VqaResult(
                    action.outputSize,
                    action.bytes,
                    VqaStatus.fromValue(result.status),
                    vqaData?.let { Operation.VqaResult.Data(it.vqa, it.nsfw) },
                )
                state_.update { it.copy(operation = vqaResult) }
                handleAction(vqaResult)
            }

            is PaletteVqaRequestStage.Result.Submitted -> {
                val track = Operation.VqaTrack(
                    action.outputSize,
                    result.id,
                    result.estimationTime,
                    Timestamp.now(),
                    action.bytes,
                )
                state_.update { it.copy(operation = track) }
                // The VQA id and its timing are stored so that tracking can resume. The bytes are
                // not stored, so a resume with a single output downloads them again.
                val updated = item.copy(
                    step = Step.VqaTrack,
                    vqaId = track.id,
                    vqaCreatedTime = track.createdTime,
                    vqaEstimationTime = track.estimationTime,
                )
                repository.updateRequest(updated)
                item = updated
                handleAction(track)
            }
        }
    }

    /**
     * A passed check builds the final outcome from the bytes of this operation, and an NSFW
     * verdict ends as VqaNsfw.
     */
    private suspend fun handleVqaResult(action: Operation.VqaResult){
        val stage = PaletteVqaResultStage(action, scope, injector)
        currentJob = stage
        awaitPrerequisite()
        when (stage.result.first()) {
            PaletteVqaResultStage.Result.NotFound -> reportOutcome(NotFound)
            PaletteVqaResultStage.Result.Nsfw -> reportOutcome(VqaNsfw)
            is PaletteVqaResultStage.Result.Passed -> reportOutcome(toResultOutcome(action.outputSize, action.bytes))
        }
    }

    /**
     * A tracked check that is skipped sends the request back to a new download with the same
     * server id and output count, without changing the stored step. A completed check is turned
     * into a VqaResult.
     */
    private suspend fun handleVqaTrack(action: Operation.VqaTrack){
        val stage = PaletteVqaTrackStage(action, scope, injector)
        currentJob = stage
        awaitPrerequisite()
        when (val result = stage.awaitResult()) {
            TrackStage.Result.Failed -> reportOutcome(UnknownError)
            TrackStage.Result.NotFound -> reportOutcome(NotFound)
            is TrackStage.Result.Completed -> {
                val data = result.data as PaletteVqaTrackStage.Result
                if (data == PaletteVqaTrackStage.Result.Skipped) {
                    val requestData = toRequestData(item)
                    if (requestData != null) {
                        val download = Operation.ChangeBackgroundDownload(
                            id = action.id,
                            outputSize = action.outputSize,
                            data = requestData,
                        )
                        state_.update { it.copy(operation = download) }
                        handleAction(download)
                        return
                    }
                    reportOutcome(NotFound)
                    return
                }
                // Any payload other than Skipped or Completed throws.
                if (data !is PaletteVqaTrackStage.Result.Completed) {
                    throw NoWhenBranchMatchedException()
                }
                val vqaData = data.data
                val vqaResult = Operation.VqaResult(
                    action.outputSize,
                    action.bytes,
                    VqaStatus.fromValue(data.status),
                    vqaData?.let { Operation.VqaResult.Data(it.vqa, it.nsfw) },
                )
                state_.update { it.copy(operation = vqaResult) }
                // handleAction(vqaResult) reports the outcome for this request.
                handleAction(vqaResult)
            }
        }
    }

    // Restarts the job that runs the current stage
    private suspend fun awaitPrerequisite() {
        // The previous start job is cancelled and waited for before the current stage is started
        // in a new job on the lifecycle scope. That scope runs on the main dispatcher unless one
        // is given.
        retryJob?.cancelAndJoin()
        retryJob = scope.launch { currentJob?.start() }
    }

    /**
     * Rebuilds the background shown to observers from a stored row, and returns null when the
     * field for its type is blank or cannot be parsed. continueWithRequest also uses it as a check
     * before resuming VQA tracking.
     */
    fun toSourceImage(item: PaletteChangeBackgroundRequestEntity): ChangeBackgroundOperationState.Request.Background? =
        when (ChangeBackgroundType.fromValue(item.type)) {
            ChangeBackgroundType.Prompt -> {
                val prompt = item.prompt
                if (!prompt.isNullOrBlank()) ChangeBackgroundOperationState.Request.Background.Prompt(prompt) else null
            }

            ChangeBackgroundType.CustomImage -> {
                val customImageSource = item.customImageSource
                if (customImageSource.isNullOrBlank()) {
                    null
                } else {
                    when (item.customImageType) {
                        CustomImageType.GalleryItem -> try {
                            GalleryBackground(Uri.parse(customImageSource))
                        } catch (e: Exception) {
                            null
                        }

                        CustomImageType.SampleItem -> SampleBackground(customImageSource)
                        null -> null
                    }
                }
            }

            ChangeBackgroundType.Color -> {
                val colorCode = item.colorCode
                if (!colorCode.isNullOrBlank()) ChangeBackgroundOperationState.Request.Background.Color(colorCode) else null
            }
        }

    /**
     * Rebuilds the generation input from a stored row. A prompt row returns its translated prompt
     * and needs both texts, so a row with a null translatedPrompt (safety check not finished)
     * yields null. A custom image needs its file to still exist on disk.
     */
    fun toRequestData(item: PaletteChangeBackgroundRequestEntity): Operation.ChangeBackgroundRequest.RequestData? =
        when (ChangeBackgroundType.fromValue(item.type)) {
            ChangeBackgroundType.Prompt -> {
                val prompt = item.prompt
                val translatedPrompt = item.translatedPrompt
                if (!prompt.isNullOrBlank() && !translatedPrompt.isNullOrBlank()) {
                    Operation.ChangeBackgroundRequest.RequestData.Prompt(translatedPrompt)
                } else {
                    null
                }
            }

            ChangeBackgroundType.CustomImage -> {
                val customImagePath = item.customImagePath
                if (!customImagePath.isNullOrBlank() && File(customImagePath).exists()) {
                    Operation.ChangeBackgroundRequest.RequestData.CustomImage(customImagePath)
                } else {
                    null
                }
            }

            ChangeBackgroundType.Color -> {
                val colorCode = item.colorCode
                if (!colorCode.isNullOrBlank()) {
                    Operation.ChangeBackgroundRequest.RequestData.Color(colorCode)
                } else {
                    null
                }
            }
        }

    /**
     * Only Cancelled is declared here; finish reports it, and reportOutcome maps it to the
     * Cancelled result type.
     */
    sealed interface Outcome {
        data object Cancelled : Outcome
    }

    /**
     * Each variant is the input of one stage, and step() maps each variant to the Step saved on
     * the request row.
     */
    sealed interface Operation {

        data class ChangeBackgroundRequest(
            val srcImagePath: String,
            val maskImagePath: String,
            val data: RequestData,
        ) : Operation {

            /**
             * What the generation request needs for each background type. Prompt carries the
             * translated prompt passed on by handlePromptNsfwResult.
             */
            sealed interface RequestData {
                data class Color(val colorCode: String) : RequestData
                data class Prompt(val prompt: String) : RequestData
                data class CustomImage(val customImagePath: String) : RequestData
            }
        }

        /**
         * Trackable gives the track stage the server estimate and the time the submission was
         * made.
         */
        data class ChangeBackgroundTrack(
            val id: String,
            val data: ChangeBackgroundRequest.RequestData,
            override val estimationTime: Int?,
            override val createdTime: Timestamp,
        ) : Operation, TrackStage.Trackable

        data class ChangeBackgroundDownload(
            val id: String,
            val targetIndex: Int = 1,
            val outputSize: Int,
            val data: ChangeBackgroundRequest.RequestData,
        ) : Operation


        data class PromptNsfwRequest(
            val srcImagePath: String,
            val maskImagePath: String,
            val prompt: String,
        ) : Operation

        data class PromptNsfwTrack(
            val srcImagePath: String,
            val maskImagePath: String,
            val id: String,
            override val estimationTime: Int?,
            override val createdTime: Timestamp,
        ) : Operation, TrackStage.Trackable

        data class PromptNsfwResult(
            val srcImagePath: String,
            val maskImagePath: String,
            val status: NsfwStatus,
            val data: NsfwResult?,
        ) : Operation {

            data class NsfwResult(
                val englishPrompt: String,
                val enhancedPrompt: String,
                val farsiPrompt: String,
                val sfw: Int,
            )
        }

        /**
         * Plain classes holding the downloaded output bytes, so two instances are equal only if
         * they are the same object.
         */
        class VqaRequest(
            val outputSize: Int,
            val bytes: ByteArray
        ) : Operation

        /**
         * bytes can be empty when tracking is resumed from storage with more than one output.
         */
        class VqaTrack(
            val outputSize: Int,
            val id: String,
            override val estimationTime: Int?,
            override val createdTime: Timestamp,
            val bytes: ByteArray,
        ) : Operation, TrackStage.Trackable

        class VqaResult(
            val outputSize: Int,
            val bytes: ByteArray,
            val status: VqaStatus,
            val data: Data?,
        ) : Operation {

            data class Data(
                val vqa: Boolean,
                val nsfw: Boolean
            )
        }

        data class CustomImagePreprocess(
            val srcImagePath: String,
            val maskImagePath: String,
            val customImageUri: Uri,
        ) : Operation
        data class CustomImageSampleDownload(
            val srcImagePath: String,
            val maskImagePath: String,
            val smallUrl: String,
        ) : Operation

        /**
         * The result variants map to their request steps because results are never saved as steps;
         * a resume at that point repeats the request. For example, VqaResult maps to
         * Step.VqaRequest, which continueWithRequest redirects to a new download.
         */
        fun step(): Step = when (this) {
            is ChangeBackgroundDownload -> Step.ChangeBackgroundDownload
            is ChangeBackgroundRequest -> Step.ChangeBackgroundRequest
            is ChangeBackgroundTrack -> Step.ChangeBackgroundTrack
            is CustomImagePreprocess -> Step.CustomImagePreprocess
            is CustomImageSampleDownload -> Step.CustomImageSampleDownload
            is PromptNsfwRequest -> Step.PromptNsfwRequest
            is PromptNsfwResult -> Step.PromptNsfwRequest
            is PromptNsfwTrack -> Step.PromptNsfwTrack
            is VqaRequest -> Step.VqaRequest
            is VqaResult -> Step.VqaRequest
            is VqaTrack -> Step.VqaTrack
        }
    }


    /**
     * A Request starts a new operation and inserts its row; Continue resumes a stored row.
     */
    sealed interface Action {

        sealed interface Request : Action {


            /**
             * Gives the request shown in state for a new operation.
             */
            fun toOperationData(): ChangeBackgroundOperationState.Request

            data class CustomImage(
                val type: ImageSource,
                val srcImagePath: String,
                val maskImagePath: String,
            ) : Request {

                override fun toOperationData(): ChangeBackgroundOperationState.Request {
                    val background: ChangeBackgroundOperationState.Request.Background = when (type) {
                        is ImageSource.GalleryItem -> GalleryBackground(type.itemUri)
                        is ImageSource.SampleItem -> SampleBackground(type.smallUrl)
                    }
                    return ChangeBackgroundOperationState.Request(srcImagePath, maskImagePath, background)
                }

                sealed interface ImageSource {
                    data class GalleryItem(val itemUri: Uri) : ImageSource
                    data class SampleItem(val smallUrl: String) : ImageSource
                }
            }

            data class Prompt(
                val prompt: String,
                val srcImagePath: String,
                val maskImagePath: String,
            ) : Request {

                override fun toOperationData(): ChangeBackgroundOperationState.Request =
                    ChangeBackgroundOperationState.Request(
                        srcImagePath,
                        maskImagePath,
                        ChangeBackgroundOperationState.Request.Background.Prompt(prompt),
                    )
            }

            data class Color(
                val colorCode: String,
                val srcImagePath: String,
                val maskImagePath: String,
            ) : Request {

                override fun toOperationData(): ChangeBackgroundOperationState.Request =
                    ChangeBackgroundOperationState.Request(
                        srcImagePath,
                        maskImagePath,
                        ChangeBackgroundOperationState.Request.Background.Color(colorCode),
                    )
            }
        }

        /**
         * The stored row to resume; its step decides where continueWithRequest restarts.
         */
        data class Continue(val item: PaletteChangeBackgroundRequestEntity) : Action
    }

}
