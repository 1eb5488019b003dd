/*
 * Signals the read-only notice by sending Unit on the view model's requests channel.
 */
package app.meltevex.chat

import ai.ralrevia.app.features.meltevex.ui.chat.MeltevexChatViewModel as ChatViewModel

private suspend fun showRoomIsReadOnlyCoroutine(viewModel: ChatViewModel) {
    viewModel.requests.send(Unit)
}
