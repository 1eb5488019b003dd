/*
 * Collects the view model's message flow and shows the message of each UiError flagged as a snack
 * as a short message on the given host.
 */
package app.ui.actions

import app.flows.collectFlow
import app.ui3.UiError
import app.uikit.showShortMessage
import kotlinx.coroutines.CoroutineScope
import widgets.ColumnScope

class CollectEventsEffect(
    private val viewModel: ArchiveListViewModel,
    private val snackbarHostState: ColumnScope,
) {
    // The message is shown in the scope of the collecting coroutine
    suspend fun CoroutineScope.execute() {
        // Events that are not UiError, or are UiError with isSnack false, produce no message.
        viewModel.messageFlow.collectFlow { event ->
            if (event is UiError && event.isSnack) {
                showShortMessage(snackbarHostState, this@execute, event.message)
            }
        }
    }
}
