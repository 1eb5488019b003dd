/*
 * Polls the tracking endpoint for a queued VQA request and reports its progress through
 * AbstractRequestManager. The base class is started from init on the IO dispatcher, and request()
 * maps each repository response to a RequestState that holds the final status and flags.
 */
package app.cyraro.vqa

import app.cyraro.data.TrackProgress
import app.cyraro.request.CyraroRequestManagerDependencies
import app.network.result.Result as NetworkResult
import app.requests.tracking.AbstractRequestManager
import app.requests.tracking.RequestState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TrackStage(
    private val input: VqaTrackRequest,
    coroutineScope: CoroutineScope,
    entryPoint: CyraroRequestManagerDependencies,
) : AbstractRequestManager<TrackStage.Result>(
    coroutineScope = coroutineScope,
    networkHandler = entryPoint.okHttpClientProvider().get(),
    microphoneManager = entryPoint.imageRequestManagerProvider().get(),
    initialRequest = input,
) {
    data class Result(
        val status: Int,
        val result: Data?,
    ) {
        data class Data(
            val vqa: Boolean,
            val nsfw: Boolean,
        )
    }

    private val repository = entryPoint.requestRepositoryProvider().get()

    init {
        coroutineScope.launch(Dispatchers.IO) { ensureStarted() }
    }

    /**
     * Network errors keep their error. Finished becomes Ready, NoResult becomes ReadyWithoutResult
     * and Pending becomes NotReady, and what follows NotReady is handled outside this method.
     */
    override suspend fun request(): NetworkResult<RequestState<Result>> {
        return when (val res = repository.trackVqa(input.id)) {
            is NetworkResult.ErrorResult -> NetworkResult.ErrorResult(res.error)
            is NetworkResult.SuccessResult -> when (val track = res.data) {
                is TrackProgress.Finished -> NetworkResult.SuccessResult(
                    RequestState.Ready(
                        Result(
                            status = track.status,
                            result = track.result?.let {
                                // A finished job without a result body yields Result with null
                                // data, keeping only its status.
                                Result.Data(
                                    vqa = it.vqa,
                                    nsfw = it.nsfw,
                                )
                            },
                        )
                    )
                )

                TrackProgress.NoResult -> NetworkResult.SuccessResult(RequestState.ReadyWithoutResult)
                TrackProgress.Pending -> NetworkResult.SuccessResult(RequestState.NotReady)
            }
        }

    }
}
