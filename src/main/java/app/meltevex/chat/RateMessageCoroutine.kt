/*
 * Stores a rating on a bot message by passing it as a tag to the repository, keyed by the
 * message's realId.
 */
package app.meltevex.chat

import ai.ralrevia.app.features.meltevex.ui.chat.MeltevexChatViewModel as ChatViewModel
import app.message.ChatMessageItem
import app.chat.MessageRating

private suspend fun rateMessageCoroutine(
    viewModel: ChatViewModel,
    ratedMessage: ChatMessageItem.BotMessageItem,
    rating: MessageRating,
) {
    viewModel.repository.updateTags(
        conversationId = ratedMessage.realId,
        tag = rating
    )
}
