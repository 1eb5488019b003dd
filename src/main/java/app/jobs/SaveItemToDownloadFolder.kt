/*
 * Reports a failed save by launching a coroutine in the given scope that emits the failure's
 * message as a long snackbar event through the view model.
 */
package app.jobs

import app.files.SaveResult.Failure
import app.ui3.UiError as UiMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SaveItemToDownloadFolder(
    private val viewModel: PaletteResultViewModel,
    private val saveRequest: Failure,
) {

    operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            // Nothing is shown if no one is collecting events, because that flow has no buffer.
            viewModel.events.emit(UiMessage(saveRequest.toMessage(viewModel.application), isSnack = true, isLongSnack = true))
        }
    }
}
