/*
 * Builds the coroutine body for the upload step, which precedes tracking. It sends the images
 * through the call that matches the request's stage. On error it publishes a failure or arms a
 * rate-limit cooldown. On success it saves the upload result and passes a track request to track,
 * unless a cancel arrived in the meantime.
 */
package app.palette.tracking

import apiresult.ApiError
import apiresult.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import requestmodels.RequestStage
import requestmodels.UploadRequest
import uploadmappers.toTrackRequest

internal fun PaletteRemoveObjectRequestManager.uploadHandler(
    request: UploadRequest
): suspend CoroutineScope.() -> Unit = upload@{
    val stage = stageOf(request.stage)
    // Each stage of the request has its own upload call
    val result = when (stage.ordinal) {
        // Branches follow RequestStage's declaration order, so ordinals 0, 1 and 2 pick the first,
        // second and third stage; reordering the enum changes which call runs.
        0 -> repository.sendImage(request.imagePath, request.maskPath)
        1 -> repository.sendEditedImage(request.imagePath, request.maskPath)
        2 -> repository.sendFinalImage(
            request.imagePath,
            request.maskPath,
            request.referenceId,
            request.referenceFile
        )
        else -> throw NoWhenBranchMatchedException()
    }
    when (result) {
        is ApiResult.Error -> {
            val failedStage = stageOf(request.stage)
            if (!networkMonitor.isConnected()) {
                state.update { RemoveObjectUiState.Failure(ApiError.Network(0), failedStage, false) }
                return@upload
            }
            val error = result.error
            // Any error other than a server 429 is published as-is; a 429 falls through to the
            // cooldown path.
            if (error !is ApiError.Server || error.code != 429) {
                state.update { RemoveObjectUiState.Failure(result.error, failedStage, false) }
                return@upload
            }
            // Too many requests: retry only after the cooldown
            status.set(RequestStatus.Idle)
            // With the 12-hour timeout, inWholeHours passes 12 to the scheduler, while the UI
            // state carries the full Duration.
            scheduler.scheduleAfter(RequestTimeouts.timeout.inWholeHours)
            state.update { RemoveObjectUiState.RateLimited(RequestTimeouts.timeout) }
        }
        is ApiResult.Success -> {
            // Uploads in the final stage are not counted.
            if (stage != RequestStage.FinalState) {
                uploadCount.update { it + 1 }
            }
            val data = result.data
            val response = repository.saveUploadResult(
                request.id,
                data.id,
                data.estimatedTime,
                request.stage
            )
            val trackRequest = response.toTrackRequest()
            uploadJob = null
            if (isCancelled) {
                state.update { RemoveObjectUiState.Cancelled }
                status.set(RequestStatus.Idle)
                return@upload
            }
            track(trackRequest)
        }
    }
}
