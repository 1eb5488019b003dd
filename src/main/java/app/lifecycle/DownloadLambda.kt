/*
 * Uploads the request's image through the manager's repository and publishes the result on the
 * manager's state flow. On success it calls onDone, then emits Success with the upload URI, the
 * state callback and the source path, and finally sets the transfer state back to Idle.
 */
package app.lifecycle

import app.network.result.Result
import kotlinx.coroutines.flow.update

class DownloadLambda(
    private val manager: PaletteEnhancementRequestManager,
    private val requestKey: String,
    private val request: PaletteDownloadRequest,
    private val onDone: () -> Unit,
    private val onStateChange: (RequestState) -> Unit
) {
    suspend operator fun invoke() {

        val uri = request.imagePath
        val result = with(manager) {
            repository.uploadFile(requestKey, uri, UploadProgressListener())
        }
        when (result) {
            is Result.ErrorResult -> {
                // When the device is offline, the failure reports a network exception with code 0
                // in place of the repository's error.
                if (!manager.networkHandler2.isConnected()) {
                    manager.stateFlow.update {
                        RequestState.Failure(NetworkDataSourceException(0))
                    }
                } else {
                    manager.stateFlow.update {
                        RequestState.Failure(result.error)
                    }
                }
            }

            is Result.SuccessResult -> {
                onDone()
                manager.stateFlow.update {
                    RequestState.Success(uri, onStateChange, request.sourceImagePath)
                }
                manager.stateRef.set(TransferState.Idle)
            }
        }
    }
}
