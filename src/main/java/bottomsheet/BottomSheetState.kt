package bottomsheet

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/**
 * The drag state under a Vira bottom sheet: where the sheet rests ([ViraBottomSheetValue]) and the
 * animations between those positions. A fling faster than 125 dp/s, or a drag past half of the
 * distance, moves the sheet on to the next position.
 */
@OptIn(ExperimentalFoundationApi::class)
class BottomSheetState(
    density: Density,
    val skipPartiallyExpanded: Boolean,
    val fullHeight: Boolean,
    initialValue: ViraBottomSheetValue = ViraBottomSheetValue.Hidden,
    val confirmValueChange: (ViraBottomSheetValue) -> Boolean = { true }
) {
    val anchoredDraggableState = AnchoredDraggableState(
        initialValue = initialValue,
        positionalThreshold = { totalDistance -> totalDistance * 0.5f },
        velocityThreshold = { with(density) { 125.dp.toPx() } },
        snapAnimationSpec = tween(),
        decayAnimationSpec = exponentialDecay(),
        confirmValueChange = confirmValueChange
    )

    val currentValue: ViraBottomSheetValue get() = anchoredDraggableState.currentValue

    val isVisible: Boolean get() = anchoredDraggableState.currentValue != ViraBottomSheetValue.Hidden

    /**
     * Opens the sheet half way when that position exists and is not skipped, else fully.
     */
    suspend fun show() {
        val target = if (!skipPartiallyExpanded &&
            anchoredDraggableState.anchors.hasAnchorFor(ViraBottomSheetValue.PartiallyExpanded)
        ) ViraBottomSheetValue.PartiallyExpanded else ViraBottomSheetValue.Expanded
        animateTo(target)
    }

    /**
     * Sets where the sheet rests, as offsets from its place at the bottom of [fullHeight]: Expanded
     * at 0, Hidden at its own height, PartiallyExpanded at half the screen when the sheet is taller
     * than that and the position is not skipped. Called at each layout of the sheet.
     */
    fun updateAnchors(fullHeight: Float, sheetHeight: Float) {
        val anchors = DraggableAnchors {
            ViraBottomSheetValue.Hidden at sheetHeight
            if (!skipPartiallyExpanded && sheetHeight > fullHeight / 2) {
                ViraBottomSheetValue.PartiallyExpanded at sheetHeight - fullHeight / 2
            }
            ViraBottomSheetValue.Expanded at 0f
        }
        val target = anchoredDraggableState.targetValue
        anchoredDraggableState.updateAnchors(
            anchors, if (anchors.hasAnchorFor(target)) target else ViraBottomSheetValue.Expanded
        )
    }

    suspend fun hide() {
        animateTo(ViraBottomSheetValue.Hidden)
    }

    suspend fun animateTo(targetValue: ViraBottomSheetValue) {
        anchoredDraggableState.animateTo(targetValue)
    }
}
