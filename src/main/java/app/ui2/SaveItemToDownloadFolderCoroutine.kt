/*
 * Reports a failed save by emitting a snackbar UiError, carrying the failure's message, to the
 * tutorial result state.
 */
package app.ui2

import app.files.SaveResult
import app.ui3.UiError

suspend fun PaletteRemoveObjectStartViewModel.saveItemToDownloadFolderCoroutine(
    error: SaveResult.Failure,
) {
    _tutorialResultState.emit(
        UiError(
            4,
            message = error.toMessage(application),
            isSnack = true
        )
    )
}
