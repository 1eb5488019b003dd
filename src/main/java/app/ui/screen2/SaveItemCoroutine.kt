/*
 * Reports a failed save to the screen as a snackbar message built from the failure's text.
 */
package app.ui.screen2

import app.files.SaveResult
import app.ui3.UiError as MessageState

private suspend fun PaletteStylizationViewModel.saveItemToDownloadFolder(request: SaveResult.Failure) {
    val failureMessage = MessageState(
        message = request.toMessage(application),
        isSnack = true
    )
    screenState.emit(failureMessage)
}
