/*
 * Collects the view model's refresh events for as long as run stays suspended. For each UiError
 * marked as a snack, it shows the message through showShortMessage with the given dialog state and
 * callback, and it ignores every other state.
 */
package app.talravio.archive

import Kb.c_2
import app.ui3.ChatUiState
import app.ui3.UiError
import app.ui3.showShortMessage
import app.util.collectFlow
import w3.A2_2

internal class CollectArchiveEffect(
    private val viewModel: TalravioArchiveListViewModel,
    private val dialogState: A2_2,
    private val callback: c_2
) {
    suspend fun run() {
        collectFlow(
            viewModel.refreshEventsFlow,
            CollectArchiveEffect.Collector(
                dialogState, callback
            )::emit
        )
    }

    private class Collector(
        private val dialogState: A2_2,
        private val callback: c_2
    ) {
        suspend fun emit(result: ChatUiState) {
            if (result is UiError && result.isSnack) dialogState.showShortMessage(
                callback, result.message
            )
        }
    }
}
