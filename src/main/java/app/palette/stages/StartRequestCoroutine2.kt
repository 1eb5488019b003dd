/*
 * Submits the prompt for an NSFW check, first waiting for the network when the enhancer reports
 * that it is unavailable. While it waits, stateFlow holds a network error, and that error is
 * cleared before the submission. A failed call restarts the request through startRequest if the
 * enhancer is still unavailable; otherwise it publishes a general error. A successful call becomes
 * a PromptNsfwResult event, either Track or Ready.
 */
package app.palette.stages

import ai.ralrevia.app.features.palette.changeBackground.ui.operation.action.request_manager.stage.PalettePromptNSFWRequestStage.PromptNsfwResult
import app.cyraro.data.NsfwResponse
import app.network.result.Result
import app.requests.tracking.RequestError
import app.utils.data.NetworkAvailability
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal suspend fun PalettePromptNSFWRequestStage.startRequestCoroutine() = coroutineScope {
    if (!enhancer.isAvailable()) {
        // While waiting, the error has networkHandler set to true and error set to false.
        stateFlow.update { RequestError(networkHandler = true, error = false) }
        // Suspends until the fetcher's network status reaches ResponseLoaded; earlier statuses are
        // skipped.
        promptFetcher.networkStatusFlow.first {
            it is NetworkAvailability.ResponseLoaded
        }
    }
    stateFlow.update { null }
    // The prompt is sent with an empty string and two nulls for the remaining arguments.
    when (val response = repository.submitTextNsfw(input.prompt, "", null, null)) {
        is Result.ErrorResult -> {
            // A second availability check chooses the path: if still unavailable, the request is
            // retried with this scope; if available, the error flag is raised.
            if (enhancer.isAvailable().not()) {
                startRequest(this)
            } else {
                stateFlow.emit(RequestError(networkHandler = false, error = true))
            }
        }

        is Result.SuccessResult<NsfwResponse> -> {
            when (val data = response.data) {
                is NsfwResponse.Failed -> event.emit(PromptNsfwResult.Track(data.code, data.message))
                is NsfwResponse.Success -> event.emit(
                    PromptNsfwResult.Ready(
                        data.status,
                        resultData = data.message?.run {
                            PromptNsfwResult.Ready.ReadyData(
                                sfw = sfw,
                                englishPrompt = englishPrompt,
                                enhancedPrompt = enhancedPrompt,
                                farsiPrompt = farsiPrompt,
                            )
                        }

                    )
                )

                // A rate-limited reply is reported as Ready with status 10000 and no data, not as
                // an error.
                NsfwResponse.RateLimited -> event.emit(PromptNsfwResult.Ready(status = 10000, resultData = null))
            }
        }
    }
}
