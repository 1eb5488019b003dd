package app.meltevex.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.session.SessionState

/**
 * Marks the conversation as unable to continue for every event received from the view model.
 */
@Composable
private fun CollectStateEffect(
    viewModel: ChatViewModel,
    navigator: c.b0_2,
) {
    // Loops until the events channel closes or the effect leaves composition.
    LaunchedEffect(viewModel, navigator) {
        for (event in viewModel.events) {
            // Every received event sets the same state, whatever the event holds.
            viewModel.sessionState.value = SessionState.UnableToContinueConversation
            navigator.c()
        }
    }
}
