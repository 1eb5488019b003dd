package app.jobs

import app.palette.PaletteSaveRequest
import app.ui.UiMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SaveItemToDownloadFolder(
    private val viewModel: PaletteResultViewModel,
    private val saveRequest: PaletteSaveRequest,
) {

    /**
     * Emits asynchronously in the given scope; the emit suspends until every subscriber of the
     * shared flow has received the message.
     */
    operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            viewModel.events.emit(UiMessage(4, saveRequest.message(viewModel.application), true))
        }
    }
}
