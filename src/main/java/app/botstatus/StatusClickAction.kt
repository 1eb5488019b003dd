/*
 * Callable that passes a bot status item and its latest screen offset to a callback, reading the
 * offset state only at the moment it is invoked.
 */
package app.botstatus

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntOffset
import app.message.ChatMessageItem

class StatusClickAction(
    val onClick: ((ChatMessageItem.BotMessageItem, IntOffset) -> Unit),
    val status: ChatMessageItem.BotMessageItem,
    val offsetState: MutableState<IntOffset>
) :
    () -> Unit {
    override fun invoke() {
        onClick(
            status,
            offsetState.value
        )
    }
}
