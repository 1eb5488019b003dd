/*
 * Turns a finished prompt check result into one Status event. The init block launches a coroutine
 * in the given scope that reads input.status and, on success, the optional data. It then emits the
 * matching Status into a replaying shared flow that is exposed as result. The tracker hooks do
 * nothing, and errors stays null because nothing in the class writes promptState, so collecting
 * result is the only way to observe the outcome.
 */
package app.palette.stages

import app.palette.requests.ChangeBackgroundOperation.Operation
import app.requests.tracking.RequestError
import app.requests.tracking.RequestTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Prompt result tracker.
 *
 * Maps the status of a prompt NSFW result to a single [Status] event.
 *
 * @param input Returned result of previous request.
 */
class PalettePromptNsfwResultStage(
    private val input: Operation.PromptNsfwResult,
    coroutineScope: CoroutineScope,
) : RequestTracker<PalettePromptNsfwResultStage.Status> {

    /**
     * Backs errors; nothing here ever assigns it, so errors keeps reporting null.
     */
    private val promptState = MutableStateFlow<RequestError?>(value = null)

    /**
     * Replay of one keeps the emitted Status for collectors that subscribe after the init
     * coroutine has already emitted, so late subscribers still receive the outcome.
     */
    private val events = MutableSharedFlow<Status>(replay = 1)
    internal val result: Flow<Status> get() = events

    override val errors: StateFlow<RequestError?>
        get() = promptState

    init {
        coroutineScope.launch {
            when (input.status) {
                Operation.PromptNsfwResult.ResultStatus.STATUS_SUCCESS -> {
                    val data = input.data
                    // A success status has three outcomes: null data gives NotFound, sfw equal to
                    // 1 gives Success, and any other sfw value, such as 0, gives Nsfw.
                    if (data == null) {
                        events.emit(Status.NotFound)
                    } else if (data.sfw == 1) {
                        // Prefer the enhanced prompt, fall back to the plain English one
                        val prompt = data.enhancedPrompt
                        // Blank covers empty and whitespace-only text, so enhancedPrompt "  " with
                        // englishPrompt "a cat" yields "a cat".
                        val finalPrompt = if (prompt.isBlank()) {
                            data.englishPrompt
                        } else {
                            prompt
                        }
                        // Despite the parameter name, this may carry the enhanced prompt chosen
                        // above.
                        events.emit(Status.Success(englishPrompt = finalPrompt))
                    } else {
                        events.emit(Status.Nsfw)
                    }
                }

                // Each remaining status maps directly to one Status object without looking at
                // data.
                Operation.PromptNsfwResult.ResultStatus.STATUS_INVALID_IMAGE_RESOLUTION -> {
                    events.emit(Status.InvalidImageResolution)
                }

                Operation.PromptNsfwResult.ResultStatus.STATUS_UNREADABLE -> {
                    events.emit(Status.UnreadableImage)
                }

                Operation.PromptNsfwResult.ResultStatus.STATUS_NO_FACE_DETECTED -> {
                    events.emit(Status.NoFaceDetected)
                }

                Operation.PromptNsfwResult.ResultStatus.STATUS_FAILED_TRANSLATE -> {
                    events.emit(Status.FailedTranslation)
                }

                Operation.PromptNsfwResult.ResultStatus.STATUS_UNAUTHORIZED -> {
                    events.emit(Status.Unauthorized)
                }

                Operation.PromptNsfwResult.ResultStatus.STATUS_EMPTY_PROMPT -> {
                    events.emit(Status.EmptyPrompt)
                }
            }
        }
    }

    /**
     * These are the outcomes a collector of result can receive; only Success carries a payload.
     */
    sealed interface Status {
        data object InvalidImageResolution : Status
        data object UnreadableImage : Status
        data object NoFaceDetected : Status
        data object Unauthorized : Status
        data object FailedTranslation : Status
        data object NotFound : Status
        data object Nsfw : Status
        data class Success(val englishPrompt: String) : Status
        data object EmptyPrompt : Status
    }

    /**
     * Both tracking hooks do nothing; the only work is the emission launched from init.
     */
    override suspend fun startTrack() = Unit
    override suspend fun startTrackLoop() = Unit
}
