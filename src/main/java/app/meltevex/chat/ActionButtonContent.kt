/*
 * Draws a 48 dp circular icon button inside an animated-visibility scope. Its content is the
 * shared action label for the given icon, and taps go to the caller's callback.
 */
package app.meltevex.chat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
private fun AnimatedVisibilityScope.ActionButtonContent(
    onClick: () -> Unit,
    iconRes: Int,
) {
    // The wrapper lambda is kept per onClick instance, so the button gets the same lambda across
    // recompositions until the caller passes a new callback.
    val onButtonClick = remember(onClick) { { onClick() } }
    IconButton(
        onClick = onButtonClick,
        modifier = Modifier
            .size(48.dp)
            .clip(CircleShape)
            .background(Color.Transparent, RectangleShape),
    ) {
        LabelText(iconRes)
    }
}
