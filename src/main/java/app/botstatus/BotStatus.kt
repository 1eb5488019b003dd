/*
 * Renders a bot message's status row in a chat, choosing one of four layouts from the status kind
 * and giving three of them a shared highlight and long-press modifier. BotStatusContent records
 * where its row sits on screen in an offset state, animates background color and padding toward
 * the highlighted look, and builds one modifier chain for the chosen layout. A long press wraps
 * the caller's callback in StatusClickAction, which reads that offset only when it runs, so the
 * callback gets the row's bottom-left corner in root coordinates. Each layout fills the width with
 * the theme background, and the three that take a modifier apply it after that background.
 */
package app.botstatus

import ai.ralrevia.app.R
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.message.ChatMessageItem
import app.message.ChatMessageItem.BotMessageItem.BotStatusState
import app.ui3.debounceClick
import app.compose4.DotsContent
import app.compose4.IconLabel
import app.text.BasicTextLabel
import app.text.TextLabel
import app.theme.AppColors
import kotlin.math.roundToInt

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BotStatusContent(
    botStatus: ChatMessageItem.BotMessageItem,
    highlighted: Boolean,
    modifier: Modifier = Modifier,
    onClick: ((ChatMessageItem.BotMessageItem, IntOffset) -> Unit)?
) {
    // Holds the latest bottom-left position. neverEqualPolicy makes every write count as a change
    // even when the offset repeats. Because the state is remembered, the click action reads the
    // current value rather than one captured at composition.
    val offsetState = remember { mutableStateOf(IntOffset(0, 0), neverEqualPolicy()) }
    // Fades between the highlight color and transparent with the default tween whenever
    // highlighted flips.
    val backgroundColor by animateColorAsState(
        targetValue = if (highlighted) AppColors.HighlightBackground else Color.Transparent,
        animationSpec = tween(),
        label = ""
    )
    // Grows inner padding from 0 to 8.dp while highlighted and shrinks it back otherwise.
    val padding by animateDpAsState(
        targetValue = if (highlighted) 8.dp else 0.dp,
        animationSpec = tween(),
        label = ""
    )
    // Order matters here: background comes first, so it also covers the padding, and padding comes
    // last, so the measured position and the pressable area include it.
    val finalModifier = remember(backgroundColor, botStatus, highlighted) {
        modifier
            .background(backgroundColor, RectangleShape)
            .onGloballyPositioned { coordinates ->
                // position of the item's bottom-left corner in root coordinates
                val offset = coordinates.positionInRoot()
                // Example: positionInRoot (12.4, 300.6) with height 48 gives IntOffset(12, 301 +
                // 48) = (12, 349).
                val position = IntOffset(offset.x.roundToInt(), offset.y.roundToInt() + coordinates.size.height)

                offsetState.value = position
            }.combinedClickable(
                interactionSource = null,
                indication = null,
                onLongClick = if (onClick != null) {
                    { debounceClick(StatusClickAction(onClick, botStatus, offsetState)) }
                } else null,
                onClick = NoOpAction,
            )
            .padding(padding)
    }

    // Failed statuses get no modifier, so they neither highlight nor respond to long presses; the
    // other three statuses receive the shared chain.
    when (botStatus.status) {
        is BotStatusState.FailedStatus -> {
            StatusMessage(botStatus.text)
        }

        is BotStatusState.PendingStatus -> {
            StatusLabelAlt(botStatus.text, finalModifier)
        }

        is BotStatusState.StreamingStatus -> {
            StatusIconLabel(botStatus.text, finalModifier)
        }

        is BotStatusState.DoneStatus -> {
            StatusLabel(botStatus.text, finalModifier)
        }
    }
}

/**
 * Shows animated loading dots when the text is blank, including whitespace only, and otherwise
 * shows the text; either one is indented 8.dp and vertically centered.
 */
@Composable
fun StatusMessage(s: String) {
    Row(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background),
        horizontalArrangement = Arrangement.Start,
    ) {
        if (s.isBlank()) {
            DotsContent(
                Modifier
                    .height(16.dp)
                    .align(Alignment.CenterVertically)
                    .padding(start = 8.dp),
                size = 6.dp,
                spacing = 4.dp,
                color = AppColors.LoadingDots
            )
        } else {
            TextLabel(
                s,
                Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 8.dp),
                style = MaterialTheme.typography.textStyle().copy(color = AppColors.TextColor)
            )
        }
    }
}

/**
 * Null or empty text shows only the icon, while any other text, even whitespace, stacks the icon
 * above the text in a column.
 */
@Composable
fun StatusIconLabel(s: String?, modifier: Modifier) {
    Row(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (!s.isNullOrEmpty()) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp), verticalArrangement = Arrangement.Center
            ) {
                IconLabel(
                    R.drawable.unnamed_c28,
                    null,
                    color = AppColors.IconTint
                )
                Text(
                    s,
                    color = AppColors.TextColor,
                    style = MaterialTheme.typography.textStyle()
                )
            }
        } else {
            IconLabel(
                R.drawable.unnamed_c28,
                null,
                modifier = Modifier.padding(start = 8.dp),
                color = AppColors.IconTint
            )
        }
    }
}

/**
 * Shows the text in a full-width, full-height column indented 8.dp horizontally, with the theme
 * background drawn behind the caller's modifier.
 */
@Composable
fun StatusLabel(s: String, modifier: Modifier) {
    Row(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .then(modifier),
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(horizontal = 8.dp)
        ) {
            BasicTextLabel(
                s,
                style = MaterialTheme.typography.textStyle().copy(color = AppColors.TextColor)
            )
        }
    }
}

/**
 * Lays the text out exactly as StatusLabel does; BotStatusContent uses it for pending statuses.
 */
@Composable
fun StatusLabelAlt(s: String, modifier: Modifier) {
    Row(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .then(modifier),
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(horizontal = 8.dp)
        ) {
            BasicTextLabel(
                s,
                style = MaterialTheme.typography.textStyle().copy(color = AppColors.TextColor)
            )
        }
    }
}

// Text style of the status labels, taken from the current theme's typography
@Composable
fun Typography.textStyle(): TextStyle = MaterialTheme.typography.titleSmall
