/*
 * Deletes a chat message from local storage by running a type-specific delete block through
 * ApiRequests.execute against the data source's database.
 */
package app.meltevex.chat

import app.meltevex.dao.DeleteBotMessageCoroutine
import app.meltevex.dao.DeleteUserMessageCoroutine
import database.ApiRequests
import model.ChatMessageItem

private suspend fun deleteMessageCoroutine(
    message: ChatMessageItem,
    viewModel: ChatViewModel,
) {
    val dataSource = viewModel.repository.localDataSource
    // BotMessageItem uses the bot-message delete block and BotChatMessage uses the user-message
    // one, and each passes only the message id.
    when (message) {
        is ChatMessageItem.BotMessageItem -> ApiRequests.execute(
            source = dataSource.db,
            block = DeleteBotMessageCoroutine(
                dataSource = dataSource,
                messageId = message.messageId
            )
        )
        is ChatMessageItem.BotChatMessage -> ApiRequests.execute(
            source = dataSource.db,
            block = DeleteUserMessageCoroutine(
                dataSource = dataSource,
                messageId = message.messageId
            )
        )
    }
}
