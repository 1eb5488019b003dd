/*
 * A composable body that fills the width with a column and aligns a balloon prompt for the align
 * action to the end. The given message, selection state and content renderer are passed to
 * ViraBalloonContent, which draws inside the balloon. Dismissing goes through a DismissAction
 * built from onDismiss and expandedState.
 */
package app.meltevex.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.balloonid.BalloonId
import app.message.ChatMessageItem
import app.ui3.ViraBalloon
import app.ui3.stringResource

internal class AlignBalloonContent(
    private val expandedState: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
    private val message: ChatMessageItem,
    private val messageState: MutableState<ChatMessageItem>,
    private val content: @Composable (
        Modifier,
        Boolean,
        ChatMessageItem,
    ) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalAlignment = Alignment.End,
        ) {
            // The dismiss action is remembered with expandedState and onDismiss as keys. The
            // balloon receives the same instance on each recomposition until either key changes.
            ViraBalloon(
                text = stringResource(AppStrings.align_direction_prompt),
                onDismiss = remember(expandedState, onDismiss) { DismissAction(onDismiss, expandedState) },
                width = 16,
                height = 16,
                align = Alignment.End,
                idEnum = BalloonId.ALIGN_BALLOON,
                backgroundAlpha = 0.25f,
                content = ViraBalloonContent(
                    message = message,
                    selectedMessageState = messageState,
                    content = content,
                ),
            )
        }
    }
}
