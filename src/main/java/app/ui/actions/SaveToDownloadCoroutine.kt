/*
 * Reports a failed save by emitting a UiError with the failure's message text.
 */
package app.ui.actions

import app.ui3.UiError
import app.files.SaveResult

/**
 * Coroutine for saveToDownload.
 */
internal suspend fun ArchiveListViewModel.saveToDownload(result: SaveResult.Failure) {
    messageChannel.emit(UiError(4, result.toMessage(application), true))
}
