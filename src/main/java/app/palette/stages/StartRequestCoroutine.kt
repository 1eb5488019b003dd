/*
 * Performs one change-background submission for PaletteChangeBackgroundRequestStage. When the rate
 * limiter refuses, it publishes an error and waits for requestManager.source to report
 * ResponseLoaded. It then clears the error and calls the repository method that matches the
 * variant of input.c. Success is emitted on requests as State.Success. Failures lead to a restart,
 * a RateLimited state or a stored RequestError.
 */
package app.palette.stages

import app.network.result.DataSourceException
import app.network.result.Result
import app.palette.requests.ChangeBackgroundOperation.Operation
import app.palette.stages.PaletteChangeBackgroundRequestStage.State
import app.requests.tracking.RequestError
import app.utils.data.NetworkAvailability
import app.utils.data.SystemAndBootTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal suspend fun PaletteChangeBackgroundRequestStage.startRequestCoroutine(coroutineScope: CoroutineScope) {
    if (!rateLimiter.allow()) {
        stateBacking.update { RequestError(true, false) }
        // Suspends until the first ResponseLoaded value; the submission continues after that.
        requestManager.source.first { it is NetworkAvailability.ResponseLoaded }
    }
    // Clears any error set above before the request is sent.
    stateBacking.update { null }
    val result = when (val data = input.c) {
        is Operation.ChangeBackgroundRequest.RequestData.ColorData -> repository.changeUsingColor(
            input.a,
            input.b,
            data.color
        )

        is Operation.ChangeBackgroundRequest.RequestData.CustomImageData -> repository.changeUsingCustomImage(
            input.a,
            input.b,
            data.file
        )

        is Operation.ChangeBackgroundRequest.RequestData.PromptData -> repository.changeUsingPrompt(
            input.a,
            input.b,
            data.prompt
        )
    }
    when (result) {
        is Result.SuccessResult -> {
            val uploaded = result.data
            requests.emit(
                State.Success(
                    uploaded.estimationTime,
                    uploaded.token
                )
            )
        }

        is Result.ErrorResult -> {
            val error = result.error
            // The limiter is checked before the error code, so a 429 is only reported as
            // RateLimited when the limiter allows. When the limiter refuses, control goes back to
            // startRequest with the same scope.
            if (!rateLimiter.allow()) {
                startRequest(coroutineScope)
            } else if (error is DataSourceException.RemoteDataSourceException && error.code == 429) {
                // The current time is emitted with RateLimited, which records when the server
                // refused the request.
                val now = SystemAndBootTime.now()
                requests.emit(State.RateLimited(now))
            } else {
                stateBacking.update { RequestError(false, true) }
            }
        }
    }
}
