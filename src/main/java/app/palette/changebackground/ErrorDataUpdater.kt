/*
 * Copies the request handler's latest state into the screen state. A null pending request changes
 * nothing. With no error, the error is cleared and loading data is set. With an error, loading is
 * cleared and either a network message or a process message is shown.
 */
package app.palette.changebackground

import app.palette.requests.ChangeBackgroundOperation
import app.palette.requests.PaletteChangeBackgroundRequestState
import app.palette.EstimateTime
import kotlinx.coroutines.flow.update
import kotlin.math.roundToLong

internal class ErrorDataUpdater(
    private val vm: PaletteChangeBackgroundActionViewModel,
) {

    suspend fun run(pendingRequest: PaletteChangeBackgroundRequestState?) {
        if (pendingRequest == null) {
            return
        }
        val error = pendingRequest.error
        if (error == null) {
            vm.uiState.update { it.withoutError() }
            val stage = pendingRequest.stage
            // A tracking stage carries an estimate, which is rounded to whole seconds (12.6
            // becomes 13) and paired with its creation time.
            if (stage is ChangeBackgroundOperation.Stage.Track) {
                val loadingData = PaletteChangeBackgroundActionLoadingData(
                    EstimateTime(
                        estimatedTimeInSecond = stage.estimationTime.roundToLong(),
                        createdTime = stage.createdAt,
                    )
                )
                vm.uiState.update { it.withLoadingData(loadingData) }
            } else if (!vm.uiState.value.isLoading) {
                val loadingData = PaletteChangeBackgroundActionLoadingData(null)
                vm.uiState.update { it.withLoadingData(loadingData) }
            }
        } else {
            val errorMessage = if (error.isNetworkDisconnectedError) {
                ErrorMessage.NoNetworkConnectionError
            } else {
                ErrorMessage.ProcessError
            }
            vm.uiState.update {
                it.copy(loadingData = null, errorData = errorMessage)
            }
        }
    }

}
