/*
 * Renders a Message as a centered banner row and wraps that row in an animated show and hide. The
 * row reads its colors, icon and text from the Message itself.
 */
package app.compose4

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
fun MessageRow(message: Message, modifier: Modifier) {
    // The caller's modifier comes first, so the full width, background and 8dp padding are applied
    // after whatever it sets.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(message.backgroundColor, RectangleShape)
            .padding(all = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is tinted with the text color, so both follow the message type.
        IconLabel(icon = message.iconResId, label = null, color = message.textColor)
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = message.message,
            color = message.textColor,
            style = MaterialTheme.typography.body2
        )
    }
}

@Composable
fun AnimatedMessage(visible: Boolean, message: Message, modifier: Modifier) {
    // The row gets a fresh Modifier rather than the caller's. The size change takes 500 ms both
    // ways, while the fades use their default timing.
    AnimatedVisibility(visible = visible, enter = fadeIn() + expandVertically(tween(durationMillis = 500)), exit = fadeOut() + shrinkVertically(tween(durationMillis = 500)), content = { MessageRow(message = message, modifier = Modifier) })
}
