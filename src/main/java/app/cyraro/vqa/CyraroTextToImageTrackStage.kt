/*
 * Polls the status of a text-to-image job by its id and maps the answer into a request state for
 * the shared tracking base class. Construction launches ensureStarted on the IO dispatcher. The
 * overridden request() fetches the track state. A pending job becomes NotReady, a finished job
 * becomes Ready with a result state, and any other state becomes ReadyWithoutResult.
 */
package app.cyraro.vqa

import app.cyraro.request.CyraroRequestManager
import app.cyraro.request.CyraroRequestManagerDependencies
import app.network.result.Result
import app.requests.tracking.AbstractRequestManager
import app.requests.tracking.RequestState
import app.tracking.ErrorCode
import app.tracking.ResultState
import app.tracking.TrackState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public class CyraroTextToImageTrackStage(
    private val input: CyraroRequestManager.Request.TextToImageTrackRequest,
    scope: CoroutineScope,
    entryPoint: CyraroRequestManagerDependencies,
) : AbstractRequestManager<ResultState>(
    scope = scope,
    okHttpClient = entryPoint.okHttpClientProvider.get(),
    enhancerRequestManager = entryPoint.imageRequestManagerProvider.get(),
    input = input,
) {
    private val trackFetcher = entryPoint.requestRepositoryProvider.get()

    init {
        scope.launch(Dispatchers.IO) {
            ensureStarted()
        }
    }

    override suspend fun request(): Result<RequestState<ResultState>> {
        val result = trackFetcher.textToImageTrack(
            input.id,
        )
        // Fetch errors are passed up as a new ErrorResult carrying the same error.
        if (result is Result.ErrorResult)
            return Result.ErrorResult(result.error)

        val trackState = (result as Result.SuccessResult).data

        if (trackState == TrackState.Pending)
            return Result.SuccessResult(
                data = RequestState.NotReady,
            )
        if (trackState is TrackState.Finished) {
            // The finished job's code is matched to the first ErrorCode whose code contains it; an
            // unmatched code falls back to ErrorUnknown.
            return Result.SuccessResult(
                data = when (
                    ErrorCode.entries.find { it.code.contains(trackState.code) }
                        ?: ErrorCode.ErrorUnknown
                ) {
                    // A success code alone is not enough: the success flag chooses between Success
                    // and NotFound.
                    ErrorCode.Success ->
                        RequestState.Ready(
                            data = when {
                                trackState.success -> ResultState.Success
                                else -> ResultState.NotFound
                            },
                        )

                    ErrorCode.ErrorUnknown ->
                        RequestState.Ready(ResultState.ErrorUnknown)

                    ErrorCode.ErrorNoFaceDetected ->
                        RequestState.Ready(ResultState.ErrorNoFaceDetected)

                    ErrorCode.ErrorUngeneratablePrompt ->
                        RequestState.Ready(ResultState.ErrorUngeneratablePrompt)
                },
            )
        }
        // Any track state other than pending or finished ends tracking with no result attached.
        return Result.SuccessResult(RequestState.ReadyWithoutResult)
    }
}
