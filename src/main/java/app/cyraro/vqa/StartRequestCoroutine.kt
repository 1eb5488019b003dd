/*
 * Performs the initial VQA upload for a CyraroVqaRequestStage, reaching its stores, flows and
 * fetcher through the context receiver. It waits for connectivity if needed, sends the PNG bytes
 * once, and turns the response into a CyraroVqaStatus on effects: either a final Ready, or Track
 * with a queue id for later polling.
 */
package app.cyraro.vqa

import app.cyraro.data.VqaResponse
import app.network.result.Result
import app.requests.tracking.RequestError
import app.utils.data.NetworkAvailability
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

context(CyraroVqaRequestStage)
internal suspend fun startRequestCoroutine(scope: CoroutineScope) {
    if (!statusStore.isConnected()) {
        // The error is set before suspending so observers can show it while this call waits on
        // networkState.
        stateFlow.update { RequestError(true, false) }
        // suspend until the network becomes available again
        requestStore.networkState.first { it is NetworkAvailability.ResponseLoaded }
    }
    // Clearing the error here drops any connectivity error left from the wait or from an earlier
    // attempt.
    stateFlow.update { null }
    val bytes = input.bytes
    // Empty input is rejected without a network call.
    if (bytes.isEmpty()) {
        effects.emit(CyraroVqaRequestStage.CyraroVqaStatus.EmptyBytesError)
        return
    }
    when (val result = trackFetcher.vqa(bytes, "image/png")) {
        is Result.ErrorResult -> {
            // A failure while offline starts the stage over through startStage with the same
            // scope; a failure while connected is left as an error in stateFlow.
            if (!statusStore.isConnected()) {
                startStage(scope)
            } else {
                stateFlow.update { RequestError(false, true) }
            }
        }

        is Result.SuccessResult -> {
            when (val data = result.data) {
                is VqaResponse.Done -> {
                    effects.emit(
                        CyraroVqaRequestStage.CyraroVqaStatus.Ready(
                            status = data.status,
                            data = data.result?.let {
                                CyraroVqaRequestStage.CyraroVqaStatus.Ready.Data(
                                    it.vqa,
                                    it.nsfw,
                                )
                            },
                        )
                    )
                }

                VqaResponse.Timeout -> {
                    effects.emit(
                        CyraroVqaRequestStage.CyraroVqaStatus.Ready(
                            // status reported for a timed-out request
                            status = 10000,
                            data = null,
                        )
                    )
                }

                is VqaResponse.Queued -> {
                    // A queued request carries the id and estimation time that tracking needs.
                    effects.emit(
                        CyraroVqaRequestStage.CyraroVqaStatus.Track(
                            id = data.id,
                            estimationTime = data.estimationTime,
                        )
                    )
                }
            }
        }
    }
}
