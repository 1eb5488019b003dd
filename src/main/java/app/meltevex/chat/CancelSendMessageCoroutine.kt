/*
 * Cancels a pending send and returns the chat screen to its initial state.
 */
package app.meltevex.chat

import ai.ralrevia.app.features.meltevex.ui.chat.MeltevexChatViewModel as ChatViewModel
import app.ui3.ChatInitialState
import kotlinx.coroutines.cancelAndJoin

internal suspend fun cancelSendMessageCoroutine(viewModel: ChatViewModel) {
    viewModel.repository.openConversation(viewModel.conversationId)
    // cancelAndJoin waits for each job to finish, so the initial state is emitted only after both
    // jobs have stopped.
    viewModel.job?.cancelAndJoin()
    viewModel.job = null
    viewModel.replyJob?.cancelAndJoin()
    viewModel.replyJob = null
    viewModel.sharedFlow.emit(ChatInitialState)
}
