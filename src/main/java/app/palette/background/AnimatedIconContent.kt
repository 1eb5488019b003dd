/*
 * Renders one action button whose label, size and top padding switch between two fixed sets
 * depending on whether the panel is expanded. The same flag also chooses the click handler.
 */
package app.palette.background

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.brush.ui.DispatchAction
import app.drawing.CanvasState

@Composable
private fun AnimatedVisibilityScope.AnimatedIconContent(
    isExpanded: Boolean,
    viewModel: CanvasState,
    startDragging: DispatchAction,
    onCollapse: () -> Unit,
) {
    // True whenever expanded, otherwise follows the canvas state's readiness flag. It is passed to
    // the button as its transparency.
    val isEnabled = isExpanded || viewModel.isReady.value
    // string resource ids
    val label = if (isExpanded) {
        2131689642
    } else {
        2131689823
    }
    val iconSize = if (isExpanded) {
        40f
    } else {
        75f
    }

    val modifier = Modifier.padding(
        top = if (isExpanded) {
            32.dp
        } else {
            20.dp
        },
    )

    // Rebuilt only when the flag or either callback changes, so recompositions keep the same
    // handler instance.
    val onClick = remember(isExpanded, startDragging, onCollapse) {
        ConditionalAction(condition = isExpanded, startDragging, onCollapse)
    }

    actionButton(
        labelRes = label,
        modifier = modifier,
        isTransparent = isEnabled,
        isLoading = false,
        size = iconSize,
        onClick = onClick,
    )
}
