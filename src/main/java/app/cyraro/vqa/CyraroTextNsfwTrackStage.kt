/*
 * Fetches the NSFW-check track for one request id and turns the repository answer into the
 * RequestState that AbstractRequestManager works with. Construction launches ensureStarted on the
 * IO dispatcher, and request() makes the repository call each time it is invoked. A repository
 * error passes through as ResultError. Empty becomes ReadyWithoutResult, Pending becomes NotReady,
 * and Completed becomes Ready, carrying a Result with the status code and, when present, a copy of
 * the prompt data.
 */
package app.cyraro.vqa

import ai.ralrevia.app.features.cyraro.data.entity.TrackResponse
import app.cyraro.request.CyraroRequestManager
import app.cyraro.request.CyraroRequestManagerDependencies
import app.network.result.ResultError
import app.network.result.ResultSuccess
import app.requests.tracking.AbstractRequestManager
import app.requests.tracking.RequestState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CyraroTextNsfwTrackStage(
    input: CyraroRequestManager.StageInput.TextNsfwTrackRequest,
    coroutineScope: CoroutineScope,
    entryPoint: CyraroRequestManagerDependencies,
) : AbstractRequestManager<CyraroTextNsfwTrackStage.Result>(
    coroutineScope = coroutineScope,
    networkBanChecker = entryPoint.okHttpClientProvider.get(),
    networkStatusTracker = entryPoint.imageRequestManagerProvider.get(),
    input = input,
) {
    private val repository = entryPoint.requestRepositoryProvider.get()
    /**
     * Keeps the constructor argument under its concrete TextNsfwTrackRequest type so request() can
     * read input.id.
     */
    private val input = input

    init {
        coroutineScope.launch(Dispatchers.IO) {
            ensureStarted()
        }
    }

    override suspend fun request(): app.network.result.Result<RequestState<Result>> {
        // The error inside a failed status is rewrapped in a new ResultError so that it matches
        // this method's result type.
        return when (val status = repository.textNsfwTrack(input.id)) {
            is ResultError -> ResultError(status.error)
            is ResultSuccess -> {
                when (status.data) {
                    TrackResponse.Empty -> {
                        ResultSuccess(RequestState.ReadyWithoutResult)
                    }

                    TrackResponse.Pending -> {
                        ResultSuccess(RequestState.NotReady)
                    }

                    is TrackResponse.Completed -> {
                        // The status integer is kept in both branches below, so a Completed answer
                        // without data still reports its code.
                        val statusCode = status.data.status
                        (status.data.data)?.let { data ->
                            val trackData = Result.Data(
                                englishNegativePrompt = data.englishNegativePrompt,
                                englishPrompt = data.englishPrompt,
                                enhancedNegativePrompt = data.enhancedNegativePrompt,
                                enhancedPrompt = data.enhancedPrompt,
                                farsiPrompt = data.farsiPrompt,
                                negativeFarsiPrompt = data.negativeFarsiPrompt,
                                sfw = data.sfw,
                                style = data.style,
                            )
                            // Every field is copied unchanged into Result.Data, including sfw as
                            // an Int.
                            ResultSuccess(RequestState.Ready(Result(statusCode, trackData)))
                        } ?: run {
                            // Missing data still gives Ready, not ReadyWithoutResult: for example,
                            // status 3 with null data becomes Result(3, null).
                            ResultSuccess(RequestState.Ready(Result(statusCode, null)))
                        }
                    }
                }
            }
        }
    }

    /**
     * data is null only when the Completed answer carried none.
     */
    data class Result(
        val status: Int,
        val data: Data?,
    ) {
        data class Data(
            val englishNegativePrompt: String,
            val englishPrompt: String,
            val enhancedNegativePrompt: String,
            val enhancedPrompt: String,
            val farsiPrompt: String,
            val negativeFarsiPrompt: String,
            val sfw: Int,
            val style: String,
        )
    }
}
