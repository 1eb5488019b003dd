/*
 * Polls the VQA tracking endpoint for one track id and maps each reply into the RequestState model
 * that AbstractRequestManager works with. It starts itself on the Default dispatcher at
 * construction, so callers only need to observe it. A pending reply means not ready. An estimating
 * reply yields a Ready TrackState carrying the status and optional vqa/nsfw flags. A done reply
 * yields ready without a result.
 */
package app.palette.stages

import app.cyraro.data.CyraroRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.utils.data.NetworkHandler
import app.utils.data.NetworkStatusTracker
import app.palette.requests.ChangeBackgroundOperation
import app.palette.requests.PaletteDependencies
import responses.TrackResponse
import results.Result
import app.requests.tracking.AbstractRequestManager
import app.requests.tracking.RequestState

internal class PaletteVqaTrackStage(
    private val input: ChangeBackgroundOperation.Operation.VqaTrack,
    coroutineScope: CoroutineScope,
    entryPoint: PaletteDependencies,
) : AbstractRequestManager<PaletteVqaTrackStage.TrackState>(
    coroutineScope,
    entryPoint.okHttpClientProvider.get() as NetworkHandler,
    entryPoint.imageRequestManagerProvider.get() as NetworkStatusTracker,
    input,
) {
    private val vqaRepository = entryPoint.requestRepositoryProvider.get() as CyraroRepository

    init {
        // ensureStarted is called from the constructor's scope, so the stage begins as soon as it
        // is created.
        coroutineScope.launch(Dispatchers.Default) {
            ensureStarted()
        }
    }

    /**
     * Each call makes one trackVqa request for input.trackId. Repository errors are passed through
     * unchanged.
     */
    override suspend fun request(): Result<RequestState<TrackState>> {
        val result = vqaRepository.trackVqa(input.trackId)

        return when (result) {
            is Result.ErrorResult -> Result.ErrorResult(result.error)
            is Result.SuccessResult -> {
                when (val data = result.data) {
                    TrackResponse.Pending -> Result.SuccessResult(RequestState.NotReady)
                    is TrackResponse.Estimating ->
                        Result.SuccessResult(
                            RequestState.Ready(
                                TrackState.Ready(
                                    data.status,
                                    data.result?.let {
                                        TrackState.Ready.Data(
                                            it.vqa,
                                            it.nsfw,
                                        )
                                    },
                                ),
                            ),
                        )
                    TrackResponse.Done -> Result.SuccessResult(RequestState.ReadyWithoutResult)
                }
            }
        }
    }

    sealed interface TrackState {
        data object DownloadAgain : TrackState

        data class Ready(
            val status: Int,
            val result: Data?,
        ) : TrackState {
            data class Data(
                val vqa: Boolean,
                val nsfw: Boolean,
            )
        }
    }
}
