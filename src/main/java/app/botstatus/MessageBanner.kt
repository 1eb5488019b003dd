/*
 * Renders a bot message as a full-width row whose outer frame animates with isVisible, to the
 * bubble colour with 8dp padding or to transparent with none, while the inner text bubble always
 * stays drawn. The row records its root position on each layout, and a long press passes that
 * position and the message to the caller.
 */
package app.botstatus

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import app.theme.BubbleBackground
import app.theme.BubbleText
import app.message.ChatMessageItem

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MessageBanner(
    message: ChatMessageItem.BotChatMessage,
    isVisible: Boolean,
    onHiddenClicked: ((ChatMessageItem, IntOffset) -> Unit)?) {
    // Position of the banner in the root, handed to the long-click callback
    var position by remember { mutableStateOf(IntOffset(0, 0)) }
    // Both animations use the default tween, so colour and padding change together when isVisible
    // flips.
    val backgroundColor by animateColorAsState(
        if (isVisible) BubbleBackground else Color.Transparent,
        animationSpec = tween(),
        label = ""
    )
    val paddingValues by animateDpAsState(if (isVisible) 8.dp else 0.dp, animationSpec = tween(), label = "")

    Row(modifier = Modifier
        .fillMaxWidth()
        .clip(MaterialTheme.shapes.small)
        .background(backgroundColor)
        .onGloballyPositioned { position = it.positionInRoot().round() }
        .combinedClickable(
            interactionSource = null,
            indication = null,
            onLongClick = if (onHiddenClicked != null) {
                { onHiddenClicked.invoke(message, position) }
            } else null,
            onClick = {}
        )
        .padding(paddingValues)
    ) {
        Text(
            message.text,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .background(BubbleBackground, RoundedCornerShape(12.dp))
                .padding(8.dp),
            color = BubbleText,
            style = MaterialTheme.typography.messageTextStyle()
        )
    }


}
