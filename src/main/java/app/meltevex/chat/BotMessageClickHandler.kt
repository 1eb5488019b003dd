/*
 * Handles a press on a bot message. It stores where the press happened and which message was
 * pressed, then toggles the expanded flag, the same steps as kind 0 of ActionLambda.
 */
package app.meltevex.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.message.ChatMessageItem

internal class BotMessageClickHandler(
    private val density: Density,
    private val positionState: MutableState<IntOffset>,
    private val messageState: MutableState<ChatMessageItem>,
    private val expandedState: MutableState<Boolean>,
) : (ChatMessageItem.BotMessageItem, IntOffset) -> Unit {

    override fun invoke(
        botMessageItem: ChatMessageItem.BotMessageItem,
        offset: IntOffset,
    ) {
        // The stored position is 24 dp below the press point, converted to pixels. At density 3.0
        // a press at y = 100 is stored as y = 172.
        positionState.value = with(density) {
            val verticalOffset = 24.dp.roundToPx()
            offset.copy(y = offset.y + verticalOffset)
        }
        messageState.value = botMessageItem
        expandedState.value = !expandedState.value
    }
}
