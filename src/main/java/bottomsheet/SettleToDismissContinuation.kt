package bottomsheet


/**
 * Settles a released drag, animating to the computed target or back to the starting value.
 */
internal suspend fun BottomSheetState.settleToDismiss(velocity: Float) {
    val previousValue = anchoredDraggableState.currentValue
    // The target comes from the current offset, the release velocity and the value held before the
    // drag.
    val targetValue = anchoredDraggableState.computeTarget(
        anchoredDraggableState.requireOffset(),
        velocity,
        previousValue
    )
    // A rejected target sends the sheet back to where it was.
    if (anchoredDraggableState.confirmValueChange(targetValue)) {
        anchoredDraggableState.animateTo(targetValue, velocity)
    } else {
        anchoredDraggableState.animateTo(previousValue, velocity)
    }
}
