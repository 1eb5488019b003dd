/*
 * Draws one chat list row: the renderer holds the message list and picks a composable for the
 * given index by the item's subtype.
 */
package app.meltevex.chat

import androidx.compose.runtime.Composable
import app.botstatus.BotStatusContent
import app.botstatus.MessageBanner
import list.ItemScope
import model.ChatMessageItem

private class ChatMessageRenderer(
    private val messages: List<ChatMessageItem>,
) {

    @Composable
    operator fun invoke(
        itemScope: ItemScope,
        index: Int,
    ) {
        // The index must lie within messages or the lookup throws. Both item kinds render with
        // light colors and no callback.
        when (val item = messages[index]) {
            is ChatMessageItem.BotMessageItem -> {
                BotStatusContent(
                    item = item,
                    useDarkColors = false,
                    onUpdated = null
                )
            }

            is ChatMessageItem.BotChatMessage -> {
                MessageBanner.drawBanner(
                    item = item,
                    useDarkColors = false,
                    onClick = null
                )
            }
        }
    }
}
