/*
 * Sizes a spacer for an animated content switch: tall when the target state is true, a 4 dp gap
 * when it is false.
 */
package app.meltevex.chat

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun AnimatedContentScope.AnimatedSpacer(
    constraints: BoxWithConstraintsScope,
    targetState: Boolean,
) {
    val paddingValue = 48.dp

    if (targetState) {
        // Subtracts 48 dp twice from the parent's max height, so a 600 dp parent gives 504 dp; it
        // is recomputed only when maxHeight changes.
        val parentHeight = remember(constraints.maxHeight) {
            constraints.maxHeight - paddingValue - paddingValue
        }
        Spacer(Modifier.height(parentHeight))
    } else {
        Spacer(Modifier.height(4.dp))
    }
}
