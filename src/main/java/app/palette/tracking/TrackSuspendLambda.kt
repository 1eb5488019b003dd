/*
 * Builds the coroutine body that reads a tracking session's events and moves the request forward.
 * Failure-type events publish a Failure into the shared state. A Completed event logs analytics by
 * stage, saves the result and clears the track job and session. It then either ends as Cancelled
 * or starts the download step.
 */
package app.palette.tracking

import ai.ralrevia.app.features.palette.removeObject.ui.requestManager.PaletteRemoveObjectRequestManager.TrackingEvent
import ai.ralrevia.app.features.palette.removeObject.ui.requestManager.PaletteRemoveObjectRequestManager.TrackingSession
import analyticsevents.AnalyticsEvent
import apiresult.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import requestmodels.RequestStage
import requestmodels.TrackRequest
import trackmappers.toDownloadRequest

internal fun PaletteRemoveObjectRequestManager.trackHandler(
    session: TrackingSession,
    request: TrackRequest,
    stage: RequestStage
): suspend CoroutineScope.() -> Unit = track@{
    // Failure events do not end the loop; only Completed returns, so later events are still read.
    for (event in session.events) {
        when (event) {
            TrackingEvent.NoConnection -> {
                state.update { RemoveObjectUiState.Failure(ApiError.Network(0), stage, true) }
            }
            is TrackingEvent.Failed -> {
                state.update { RemoveObjectUiState.Failure(event.error, stage, true) }
            }
            is TrackingEvent.TimedOut -> {
                // A timeout is published as a server error with an empty message.
                state.update { RemoveObjectUiState.Failure(ApiError.Server("", 700), stage, true) }
            }
            is TrackingEvent.Completed -> {
                val requestStage = stageOf(request.stage)
                // Only the initial and final stages log an event; any other stage logs nothing.
                if (requestStage == RequestStage.InitialState) {
                    analytics.logEvent(AnalyticsEvent("object_removal_image_generated"))
                } else if (requestStage == RequestStage.FinalState) {
                    analytics.logEvent(AnalyticsEvent("object_removal_tick_generated"))
                }
                val response = repository.saveTrackResult(
                    request.id,
                    event.fileNames,
                    event.estimatedTime,
                    request.stage
                )
                val downloadRequest = response.toDownloadRequest()
                // The job and session are cleared before the cancel check, so both exit paths
                // leave no tracking handle behind.
                trackJob = null
                trackSession = null
                // A cancel that arrived while tracking wins over the download
                if (isCancelled) {
                    state.update { RemoveObjectUiState.Cancelled }
                    status.set(RequestStatus.Idle)
                    return@track
                }
                download(downloadRequest)
                return@track
            }
        }
    }
}
