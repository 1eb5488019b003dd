package app.brush.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.drawing.CanvasState

// True while the combined position stays within the horizontal threshold and 1.3x the size vertically
class ScrollNearEndCheck(
    val state: CanvasState,
    val threshold: Int,
    val offsetState: MutableState<Offset>,
    val sizeState: MutableIntState
) : () -> Boolean {

    /**
     * The same size value bounds both axes.
     */
    override fun invoke(): Boolean {
        val currentX = state.background.value.x + offsetState.value.x
        val currentY = state.background.value.y + offsetState.value.y

        // Example: size 1000, threshold 50 gives true for x below 1050 and y below 1300; both
        // bounds are strict.
        return currentX < sizeState.intValue + threshold &&
                currentY < sizeState.intValue * 1.3f
    }
}
