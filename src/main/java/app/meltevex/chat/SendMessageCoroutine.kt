/*
 * Sends text to the current conversation: emits NoNavigation first, waits for the repository
 * result, then passes it to the view model's handler.
 */
package app.meltevex.chat

import app.ui3.NoNavigation

private suspend fun sendMessageCoroutine(
    viewModel: ChatViewModel,
    text: String
) {
    viewModel.events.emit(NoNavigation)
    val requestResult = viewModel.repository.sendMessage(
        conversationId = viewModel.conversationId,
        content = text
    )
    viewModel.handleRequestResult(
        requestResult = requestResult
    )
}
