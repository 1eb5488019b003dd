/*
 * Fetches the generation result for one change-background tracking operation and turns it into the
 * request states that AbstractRequestManager works with. The stage starts itself on Dispatchers.IO
 * when it is built. request asks the repository for the response to input.a and maps each
 * GenerationState to the matching RequestState.
 */
package app.palette.stages

import app.history.ResultStatus
import app.network.result.Result as ApiResult
import app.palette.requests.ChangeBackgroundOperation.Operation
import app.palette.requests.PaletteDependencies
import app.requests.tracking.AbstractRequestManager
import app.requests.tracking.RequestState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import palette.background.GenerationState

internal class PaletteChangeBackgroundTrackStage(
    val input: Operation.ChangeBackgroundTrack,
    coroutineScope: CoroutineScope,
    entryPoint: PaletteDependencies,
) : AbstractRequestManager<PaletteChangeBackgroundTrackStage.Result>(
    coroutineScope,
    entryPoint.getOkHttpClientProvider().get(),
    entryPoint.getImageRequestManagerProvider().get(),
    input
) {
    private val repository = entryPoint.getRepository().get()

    init {
        // Called from init, so tracking begins as soon as the stage exists, with no separate start
        // call from the owner.
        coroutineScope.launch(Dispatchers.IO) { ensureStarted() }
    }

    data class Result(val fileCount: Int, val status: ResultStatus)

    override suspend fun request(): ApiResult<RequestState<Result>> {
        /**
         * Errors are rewrapped rather than returned as they are, because the result type parameter
         * changes from GenerationState to RequestState.
         */
        return when (val result = repository.fetchAiResponse(input.a)) {
            is ApiResult.ErrorResult -> ApiResult.ErrorResult(result.error)
            is ApiResult.SuccessResult -> when (val data = result.data) {
                // When a Ready status code matches no entry in ResultStatus.all, find returns null
                // and the status falls back to UnknownError, keeping the reported fileCount.
                GenerationState.NotReady -> ApiResult.SuccessResult(RequestState.NotReady)
                is GenerationState.Ready -> ApiResult.SuccessResult(
                    RequestState.Ready(
                        Result(
                            data.fileCount,
                            ResultStatus.all.find { it.code == data.status } ?: ResultStatus.UnknownError
                        )
                    )
                )

                GenerationState.ReadyWithoutResult -> ApiResult.SuccessResult(RequestState.ReadyWithoutResult)
            }
        }
    }
}
