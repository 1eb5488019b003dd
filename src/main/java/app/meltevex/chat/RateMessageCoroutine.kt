package app.meltevex.chat

import app.message.ChatMessageItem
import model.MessageRating

private suspend fun rateMessageCoroutine(
    viewModel: ChatViewModel,
    ratedMessage: ChatMessageItem.BotMessageItem,
    rating: MessageRating,
) {
    // The rating is keyed by the remote id, not the local message id.
    viewModel.repository.updateTags(
        remoteId = ratedMessage.remoteId,
        rating = rating
    )
}
