/*
 * Holds a button's size, click callback, enabled flag and tint, and draws them when Content is
 * called from inside an AnimatedVisibilityScope. The size is read as dp, and the visible value
 * only sets whether the button is enabled.
 */
package app.ui2

import androidx.compose.foundation.layout.size
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class AnimatedPrimaryAction(
    private val size: Float,
    private val onClick: () -> Unit,
    private val visible: Boolean,
    private val color: Color,
) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        // Button modifier is derived from size, in dp.
        val modifier = Modifier.size(size.dp)
        // With enabled false, the button is still drawn but ignores taps.
        IconButton(
            onClick = { onClick() },
            modifier = modifier,
            enabled = visible,
        ) {
            IconTextContent(color)
        }
    }
}
