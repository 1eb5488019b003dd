/*
 * Runs one attempt of a text-to-image request: it waits for connectivity, sends the prompt through
 * the stage's repository, then reports the outcome. Success and rate limits are emitted as events
 * on the stage. A missing network and unknown failures are written to the stage's error state,
 * which is cleared before each send. A failure while disconnected restarts the stage job instead
 * of reporting an error.
 */
package app.cyraro.vqa

import app.network.result.DataSourceException
import app.network.result.Result
import app.requests.tracking.RequestError
import app.utils.data.NetworkAvailability
import app.utils.data.SystemAndBootTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal class CyraroTextToImageStartRequestCoroutine(
    private val stage: CyraroTextToImageRequestStage,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Marks the stage as offline and blocks until the network status reports Available, so the
        // request is never sent without a connection.
        if (!stage.apiClient.isConnected()) {
            stage.stateFlow.update {
                RequestError.ErrorNoInternet
            }
            // Suspends until the network is reported as available again
            stage.configuration.networkStatus.first { it is NetworkAvailability.Available }
        }

        stage.stateFlow.update { null }
        val input = stage.input
        // Appends keywords with a leading separator, so keywords "a" and "b" turn prompt "cat"
        // into "cat ,a ,b".
        val keywords = input.keywords.joinToString(separator = " ,", prefix = " ,") { it.keyword }
        val result = stage.repository.sendTextToImageRequest(
            prompt = input.prompt + keywords,
            negativePrompt = input.negativePrompt,
            ratio = input.ratio,
            style = input.style,
        )

        if (result is Result.SuccessResult) {
            val data = result.data
            stage.events.emit(
                CyraroTextToImageRequestStage.RequestStatus.Success(
                    id = data.id,
                    estimationTime = data.estimationTime,
                ),
            )
            return
        }

        // Any result that is not a success is handled as an error from here on.
        val error = (result as Result.ErrorResult).error
        when {
            // Connectivity is checked again because the call may have failed when the connection
            // dropped mid-request; relaunching sends the next attempt through the wait at the top.
            !stage.apiClient.isConnected() -> {
                stage.startJob(coroutineScope = scope)
            }

            // HTTP 429: too many requests
            error is DataSourceException.RemoteDataSourceException && error.code == 429 -> {
                stage.events.emit(
                    CyraroTextToImageRequestStage.RequestStatus.RateLimit(
                        time = SystemAndBootTime.now(),
                    ),
                )
            }

            else -> {
                // Failures other than a dropped connection or a 429 end up as a generic error that
                // observers can see.
                stage.stateFlow.update {
                    RequestError.ErrorUnknown
                }
            }
        }
    }
}
