package result

import model.UiEvent
import app.files.SaveResult

/**
 * Emits a save event for the given result on the view model's save request flow.
 */
suspend fun saveItemToDownloadFolderSuspend(
    viewModel: PaletteStylizationResultViewModel,
    item: SaveResult.Completed
) {
    // emit suspends until every current subscriber has received the event, because the flow has no
    // buffer; with no subscriber it returns at once and the event is lost.
    viewModel._saveRequests.emit(
        UiEvent(
            4,
            item.toMessage(viewModel.application),
            true
        )
    )
}
