/*
 * Adapts a three-argument message renderer to a composable with no arguments. It calls the
 * renderer with an empty Modifier, true and the message it holds.
 */
package app.meltevex.chat

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.message.ChatMessageItem

internal class BalloonWrapperContent(
    private val content: @Composable (
        Modifier,
        Boolean,
        ChatMessageItem,
    ) -> Unit,
    private val message: ChatMessageItem,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        content(Modifier, true, message)
    }
}
