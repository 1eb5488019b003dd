package app.ui2

import kotlinx.coroutines.flow.update

suspend fun PaletteRemoveObjectStartViewModel.cancelRequestCoroutine() {
    // Update the request info state to null
    _requestInfoState.update {
        // The request is cleared before jobs are cancelled and tables are cleared.
        null
    }
    requestManager.cancelJobs()
    // Post the clear tables event
    postEffect(
        PaletteRemoveObjectEvent.ClearTables
    )
}
