/*
 * Collects the view model's conversation flow for as long as the composable stays in composition.
 * Each emission goes to a SnackbarEventCollector bound to the given scaffold and scope.
 */
package app.meltevex.chat

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import ai.ralrevia.app.features.meltevex.ui.chat.MeltevexChatViewModel as ChatViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Shows snackbars based on [ChatViewModel] UI events.
 */
@Composable
private fun ChatSnackEffect(
    viewModel: ChatViewModel,
    scaffoldState: ScaffoldState,
    scope: CoroutineScope,
) {
    // A change to any of the three keys cancels the running collection and starts a new one.
    LaunchedEffect(viewModel, scaffoldState, scope) {
        viewModel.conversationFlow.collect(
            SnackbarEventCollector(
                scope = scope,
                scaffoldState = scaffoldState,
            )
        )
    }
}
