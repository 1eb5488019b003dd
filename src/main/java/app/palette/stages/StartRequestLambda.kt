/*
 * Runs one VQA upload for the stage. When it is not throttled, it marks the state through
 * checkWithOptions and suspends until the network reports ResponseLoaded. It then clears the
 * state, rejects empty input, and sends the bytes as image/png through configStore.vqa. Each
 * response type becomes a Status event. On error, it either marks the state again if throttled or
 * relaunches the stage job.
 */
package app.palette.stages

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import app.misc.MetricsHelper
import app.utils.data.NetworkAvailability
import responses.VqaResponse
import results.Result

internal class StartRequestLambda(
    private val stage: TileStatusStore,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The state marking and the wait for the network happen only when the stage is not
        // throttled; a throttled stage sends straight away.
        if (!stage.trackingDao.isThrottled()) {
            // checkWithOptions does the compare-and-set; repeat until it succeeds
            do {
                val previous = stage.mutableState.value
            } while (
                !MetricsHelper.checkWithOptions(
                    true,
                    false,
                    stage.mutableState,
                    previous,
                )
            )
            // This suspends until the first ResponseLoaded value; if none ever arrives, the upload
            // never starts.
            stage.paletteDao.networkStatus.first(StartRequestPredicate()::invoke)
        }
        // The state is reset to null on both paths, whether or not the wait above ran.
        stage.mutableState.update { null }

        val input = stage.input.bytes

        // Empty input is rejected before any network call, so no request is ever sent for zero
        // bytes.
        if (input.isEmpty()) {
            stage.events.emit(TileStatusStore.Status.EmptyBytesError)
            return
        }

        when (
            val result = stage.configStore.vqa(
                input,
                "image/png",
            )
        ) {
            is Result.ErrorResult -> {
                // Throttling is checked again after the failure, because it may have changed while
                // the request was in flight.
                if (stage.trackingDao.isThrottled()) {
                    do {
                        val previous = stage.mutableState.value
                    } while (
                        !MetricsHelper.checkWithOptions(
                            false,
                            true,
                            stage.mutableState,
                            previous,
                        )
                    )
                } else {
                    // The retry relaunches the stage's job in the same scope instead of looping
                    // inside this call.
                    stage.launchJob(scope)
                }
            }
            is Result.SuccessResult -> {
                when (val data = result.data) {
                    is VqaResponse.Done -> {
                        stage.events.emit(
                            TileStatusStore.Status.Ready(
                                data.status,
                                data.result?.let {
                                    TileStatusStore.Status.Ready.Data(
                                        it.vqa,
                                        it.nsfw,
                                    )
                                },
                            ),
                        )
                    }
                    is VqaResponse.Queued -> {
                        // A queued response forwards its trackId and estimation time, so tracking
                        // can take over.
                        stage.events.emit(
                            TileStatusStore.Status.Track(
                                data.trackId,
                                data.estimationTime,
                            ),
                        )
                    }
                    // A timeout is emitted as Ready with the fixed status 10000 and no data, not
                    // as an error event.
                    VqaResponse.TimedOut -> {
                        stage.events.emit(
                            TileStatusStore.Status.Ready(
                                10000,
                                data = null,
                            ),
                        )
                    }
                }
            }
        }
    }

    internal class StartRequestPredicate {
        /**
         * Matches only the ResponseLoaded state; every other availability value keeps the wait
         * going.
         */
        suspend operator fun invoke(networkAvailability: NetworkAvailability): Boolean =
            networkAvailability is NetworkAvailability.ResponseLoaded
    }
}
