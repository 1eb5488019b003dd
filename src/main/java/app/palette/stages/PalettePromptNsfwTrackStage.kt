/*
 * Asks the server for the outcome of a text NSFW check identified by input.token and turns the
 * reply into a RequestState for the shared request manager. AbstractRequestManager receives the
 * HTTP client, a network status tracker and the input. The init block starts the manager through
 * ensureStarted. Each call to request queries the repository once and maps its reply: errors pass
 * through, the not-ready and ready-without-result replies map directly, and a ready reply becomes
 * a Result with the raw status and optional prompt data.
 */
package app.palette.stages

import app.cyraro.data.NsfwTrackResponse
import app.network.result.Result as NetworkResult
import app.palette.requests.ChangeBackgroundOperation.Operation
import app.palette.requests.PaletteDependencies
import app.requests.tracking.AbstractRequestManager
import app.requests.tracking.RequestState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PalettePromptNsfwTrackStage(
    private val input: Operation.PromptNsfwTrack,
    coroutineScope: CoroutineScope,
    entryPoint: PaletteDependencies,
) : AbstractRequestManager<PalettePromptNsfwTrackStage.Result>(
    coroutineScope = coroutineScope,
    networkHandler = entryPoint.okHttpClientProvider.get(),
    networkStatusTracker = entryPoint.imageRequestManagerProvider.get(),
    input = input,
) {
    /**
     * This is obtained once at construction and reused by every request call.
     */
    private val repository = entryPoint.requestRepositoryProvider.get()

    init {
        // ensureStarted runs in a coroutine on the IO dispatcher, so the constructor returns
        // without waiting for it.
        coroutineScope.launch(context = Dispatchers.IO) {
            this@PalettePromptNsfwTrackStage.ensureStarted()
        }
    }

    override suspend fun request(): NetworkResult<RequestState<Result>> {
        // Only the error value is carried over from a failed call; it is rewrapped because the
        // success type differs.
        return when (val response = repository.textNsfwTrack(input.token)) {
            is NetworkResult.ErrorResult -> NetworkResult.ErrorResult(response.error)
            is NetworkResult.SuccessResult<NsfwTrackResponse> -> {
                when (val data = response.data) {
                    NsfwTrackResponse.NotReady -> NetworkResult.SuccessResult(RequestState.NotReady)
                    NsfwTrackResponse.ReadyWithoutResult -> NetworkResult.SuccessResult(RequestState.ReadyWithoutResult)
                    is NsfwTrackResponse.Ready -> NetworkResult.SuccessResult(
                        RequestState.Ready(
                            result = Result(
                                status = data.status,
                                data = data.message?.run {
                                    // A ready reply without a message yields a Result whose data
                                    // is null, keeping only the status.
                                    Result.Data(
                                        sfw = sfw,
                                        englishPrompt = englishPrompt,
                                        enhancedPrompt = enhancedPrompt,
                                        farsiPrompt = farsiPrompt,
                                    )
                                }
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Holds the status code exactly as returned, together with the prompt variants; sfw is an Int
     * flag that is copied unchanged.
     */
    data class Result(
        val status: Int,
        val data: Data?,
    ) {
        data class Data(
            val englishPrompt: String,
            val enhancedPrompt: String,
            val farsiPrompt: String,
            val sfw: Int,
        )
    }
}
