/*
 * Balloon body that first records its message as the selected one. It then renders the wrapped
 * content for that message with a right-to-left layout direction and shifts the balloon through
 * its scope.
 */
package app.meltevex.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.balloon.ViraBalloonScope
import app.message.ChatMessageItem

internal class ViraBalloonContent(
    private val message: ChatMessageItem,
    private val selectedMessageState: MutableState<ChatMessageItem>,
    private val content: @Composable (
        Modifier,
        Boolean,
        ChatMessageItem,
    ) -> Unit,
) : @Composable ViraBalloonScope.() -> Unit {

    @Composable
    override fun invoke(scope: ViraBalloonScope) {
        // The state is written each time this body composes, so the selected message follows
        // whichever balloon composed last.
        selectedMessageState.value = message

        // Only the wrapped content sees the Rtl direction. The offsetBy call below runs outside
        // the provider.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            BalloonWrapperContent(content, message),
        )
        scope.offsetBy(-200, 2)
    }
}
