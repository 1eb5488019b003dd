package app.meltevex.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

class PositionTracker(
    val density: Density,
    val positionState: MutableState<IntOffset>
) : Function1<LayoutCoordinates, Unit> {
    /**
     * Every call overwrites positionState, so readers of that state recompose with the latest
     * position.
     */
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        // Position just below the element, shifted down by a further 24 units
        val padding = with(density) { 24.dp.roundToPx() }
        val x = layoutCoordinates.positionInRoot().x.roundToInt()
        // The vertical value stacks three terms: the element's offset, its height and the
        // padding.
        val y = layoutCoordinates.positionInRoot().y.roundToInt() + layoutCoordinates.size.height + padding
        val chatMessagePosition = IntOffset(x, y)
        positionState.value = chatMessagePosition
    }
}
