/*
 * Reads a tracking session's events and turns each outcome into manager state. A success fetches
 * the processed result from the manager's repository and clears the manager's tracking job and
 * request. It then resets to idle if the manager was cancelled, or otherwise passes the data to
 * handleResult. Network errors and other errors publish a Failure but leave the loop reading.
 */
package app.palette.stylization

import app.network.result.DataSourceException
import kotlinx.coroutines.flow.updateAndGet
import palette.PaletteStylizationTrackingView

/**
 * Tracking Job - fetch status updates by tracking ID.
 */
internal class TrackingJob(
    private val trackEvents: PaletteStylizationRequestManager.RequestSession,
    private val manager: PaletteStylizationRequestManager,
    private val request: PaletteStylizationTrackingView
) {

    suspend operator fun invoke() {
        // Only a success leaves the loop, through return; an error keeps reading later events, so
        // a Failure can be followed by a success.
        for (result in trackEvents.events) {
            when (result) {
                is PaletteStylizationRequestManager.RequestOutcome.Success -> {
                    val processed = manager.repository.getProcessed(
                        trackId = result.trackId,
                        imageId = result.imageId,
                        source = request
                    )

                    val data = processed.toData()
                    // These are cleared before the cancel check, so both the cancelled path and
                    // the normal path leave no tracking job behind.
                    manager.trackingJob = null
                    manager.trackingRequest = null
                    // A cancelled manager drops the result and goes back to idle
                    if (manager.isCancelled) {
                        manager.state.updateAndGet {
                            RequestState.Idle
                        }
                        // Both the published state and the manager status go back to idle.
                        manager.stateRef.set(ManagerStatus.Idle)
                        return
                    }
                    manager.handleResult(data)
                    return
                }
                PaletteStylizationRequestManager.RequestOutcome.NoNetworkError -> {
                    manager.state.updateAndGet {
                        RequestState.Failure(
                            DataSourceException.NetworkDataSourceException()
                        )
                    }
                }
                is PaletteStylizationRequestManager.RequestOutcome.Error -> {
                    manager.state.updateAndGet {
                        RequestState.Failure(
                            result.exception
                        )
                    }
                }
            }
        }
    }
}
