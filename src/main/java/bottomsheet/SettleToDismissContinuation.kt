package bottomsheet

import androidx.compose.foundation.ExperimentalFoundationApi


/**
 * Settles a released drag, animating to the computed target or back to the starting value.
 */
@OptIn(ExperimentalFoundationApi::class)
internal suspend fun BottomSheetState.settleToDismiss(velocity: Float) {
    // The target comes from the current offset, the release velocity and the value held before the
    // drag; a target that confirmValueChange rejects sends the sheet back to where it was.
    anchoredDraggableState.settle(velocity)
}
