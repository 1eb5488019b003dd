/*
 * Runs a track request through the shared request-manager base class. Construction launches the
 * base's start routine on the IO dispatcher. Each request() call fetches the track by id and
 * converts the repository's load state into the base class's request state, carrying only the
 * output text.
 */
package app.misc

import app.quanomex.requests.QuanomexDependencies
import app.quanomex.requests.RequestManager
import app.requests.tracking.AbstractRequestManager
import app.requests.tracking.RequestState
import app.state4.LoadState
import app.network.result.Result as NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QuanomexTrackStage(
    private val input: RequestManager.Request.Track,
    coroutineScope: CoroutineScope,
    entryPoint: QuanomexDependencies,
) : AbstractRequestManager<QuanomexTrackStage.Result>(
    coroutineScope = coroutineScope,
    network = entryPoint.networkHandler.get(),
    source = entryPoint.networkStatusTracker.get(),
    request = input
) {

    data class Result(
        val outputText: String,
    )

    /**
     * Declared above the init block, so it is assigned before the coroutine launched there can
     * run.
     */
    private val requester = entryPoint.repository.get()

    init {
        coroutineScope.launch(Dispatchers.IO) {
            ensureStarted()
        }
    }

    override suspend fun request(): NetworkResult<RequestState<Result>> {
        // Only the error is carried over from a failed call. A NotReady load state becomes
        // RequestState.NotReady. A Ready state becomes Ready wrapping its output text.
        val inputResult = requester.track(input.trackId)
        return when (inputResult) {
            is NetworkResult.ErrorResult -> NetworkResult.ErrorResult(inputResult.error)
            is NetworkResult.SuccessResult -> when (val loadState = inputResult.data) {
                LoadState.NotReady -> NetworkResult.SuccessResult(RequestState.NotReady)
                is LoadState.Ready -> NetworkResult.SuccessResult(
                    RequestState.Ready(
                        Result(
                            loadState.outputText
                        )
                    )
                )
            }
        }
    }
}
