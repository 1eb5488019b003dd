/*
 * Builds the coroutine body for the download step: it fetches the request's first file and
 * publishes Failure or Success into the shared state. Status is reset to Idle only on success.
 */
package app.palette.tracking

import apiresult.ApiError
import apiresult.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import requestmodels.DownloadRequest
import requestmodels.RequestStage

/**
 * Returns a lambda instead of running it, so the caller picks the scope that launches it; first()
 * throws if fileNames is empty.
 */
internal fun PaletteRemoveObjectRequestManager.downloadResult(
    request: DownloadRequest,
    stage: RequestStage,
    target: DownloadTarget
): suspend CoroutineScope.() -> Unit = {
    val result = repository.download("${request.url}/1", request.fileNames.first()) {}
    when (result) {
        is ApiResult.Error -> {
            // Offline errors are reported as a network error instead of the server's own error.
            if (!networkMonitor.isConnected()) {
                state.update { RemoveObjectUiState.Failure(ApiError.Network(0), stage, false) }
            } else {
                state.update { RemoveObjectUiState.Failure(result.error, stage, false) }
            }
        }
        is ApiResult.Success -> {
            state.update {
                RemoveObjectUiState.Success(target, stage, request.fileNames.first(), request.label)
            }
            status.set(RequestStatus.Idle)
        }
    }
}
