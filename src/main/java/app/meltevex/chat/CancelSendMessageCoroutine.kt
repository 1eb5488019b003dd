package app.meltevex.chat

import app.ui3.ChatInitialState
import kotlinx.coroutines.cancelAndJoin

internal suspend fun cancelSendMessageCoroutine(viewModel: ChatViewModel) {
    viewModel.repository.openConversation(viewModel.conversationId)
    // Each job is awaited before its field is cleared, so the initial state is emitted only after
    // both have fully stopped.
    viewModel.inputJob?.cancelAndJoin()
    viewModel.inputJob = null
    viewModel.replyJob?.cancelAndJoin()
    viewModel.replyJob = null
    // This emission comes last, once no cancelled job can still publish output.
    viewModel.events.emit(ChatInitialState)
}
