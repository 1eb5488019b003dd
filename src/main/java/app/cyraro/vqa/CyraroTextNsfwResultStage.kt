/*
 * Turns one TextNsfwResult input into a single ResultState, emitted on the replayed events flow
 * from a coroutine launched at construction. The input status picks the state directly, except
 * under NotFound, where the attached data decides between Success, Nsfw and NotFound. Collectors
 * read the outcome from events. startTrack and cancel do nothing, and getErrors exposes a flow
 * that starts at null and is not written in this class.
 */
package app.cyraro.vqa

import app.cyraro.request.CyraroRequestManager
import app.requests.tracking.RequestError
import app.requests.tracking.RequestTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CyraroTextNsfwResultStage(
    private val input: CyraroRequestManager.StageInput.TextNsfwResult,
    coroutineScope: CoroutineScope,
) : RequestTracker<CyraroTextNsfwResultStage.ResultState> {
    private val state = MutableStateFlow<RequestError?>(null)
    /**
     * replay = 1 keeps the one emitted state, so a collector that subscribes after the init
     * coroutine has run still receives it. With no subscribers, emit does not suspend and only
     * fills the replay cache.
     */
    val events = MutableSharedFlow<ResultState>(replay = 1)

    init {
        coroutineScope.launch {
            when (input.status) {
                CyraroRequestManager.ResultStatus.NotFound -> {
                    // Under NotFound, null data yields NotFound, sfw equal to 1 yields Success,
                    // and any other sfw value, such as 0 or 2, yields Nsfw.
                    if (input.data != null) {
                        val data = input.data
                        if (data.sfw == 1) {
                            // Fall back to the plain translation when no enhanced prompt is given
                            val enhancedPrompt = data.enhancedPrompt
                            // ifBlank also treats whitespace-only text as blank: enhancedPrompt "
                            // " with englishPrompt "a cat" gives "a cat", while a non-blank
                            // enhanced prompt is used as is.
                            val englishPrompt =
                                enhancedPrompt.ifBlank {
                                    data.englishPrompt
                                }
                            val enhancedNegativePrompt = data.enhancedNegativePrompt
                            // The negative prompt follows the same rule but is chosen on its own,
                            // so Success can pair an enhanced prompt with a plain negative prompt.
                            val englishNegativePrompt =
                                enhancedNegativePrompt.ifBlank {
                                    data.englishNegativePrompt
                                }
                            events.emit(
                                ResultState.Success(
                                    englishPrompt = englishPrompt,
                                    englishNegativePrompt = englishNegativePrompt,
                                )
                            )
                        } else {
                            events.emit(ResultState.Nsfw)
                        }
                    } else {
                        events.emit(ResultState.NotFound)
                    }
                }

                CyraroRequestManager.ResultStatus.EmptyResult -> events.emit(ResultState.EmptyPrompt)
                CyraroRequestManager.ResultStatus.Failed -> events.emit(ResultState.FailedTranslation)
                CyraroRequestManager.ResultStatus.InvalidImageResolution -> events.emit(
                    ResultState.InvalidImageResolution
                )
                CyraroRequestManager.ResultStatus.NoFaceDetected -> events.emit(ResultState.NoFaceDetected)
                CyraroRequestManager.ResultStatus.UnreadableImage -> events.emit(ResultState.UnreadableImage)
                CyraroRequestManager.ResultStatus.Unauthorized -> events.emit(ResultState.Unauthorized)
            }
        }
    }

    /**
     * Each object matches either one input status other than NotFound or one branch of the
     * NotFound checks, and only Success carries data.
     */
    sealed interface ResultState {
        data class Success(
            val englishPrompt: String,
            val englishNegativePrompt: String,
        ) : ResultState

        data object Unauthorized : ResultState
        data object FailedTranslation : ResultState
        data object NotFound : ResultState
        data object NoFaceDetected : ResultState
        data object Nsfw : ResultState
        data object InvalidImageResolution : ResultState
        data object UnreadableImage : ResultState
        data object EmptyPrompt : ResultState
    }

    override fun getErrors(): StateFlow<RequestError?> {
        return state
    }

    /**
     * Does nothing, because the single emission was already launched from init.
     */
    override suspend fun startTrack() {
    }

    override suspend fun cancel() {
    }
}
