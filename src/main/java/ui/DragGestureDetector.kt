/*
 * Waits until a pressed pointer has moved a slop distance, passes the movement beyond that
 * distance to a callback, and returns the change once the callback consumes it. Each Main-pass
 * event adds the pointer's movement to a DragState. While the total stays under the slop, the loop
 * also waits for the Final pass. If the pointer was consumed by then, it gives up. When the
 * tracked pointer lifts, tracking moves to another pressed pointer. Null means the pointer
 * vanished, started unpressed, was consumed early or no pointer stayed down.
 */
package ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import kotlin.math.abs
import kotlin.math.sign

/**
 * Factor applied to the view configuration's touch slop in the first branch of slopValue.
 */
val touchSlopScale = 0.125f / 18

suspend fun AwaitPointerEventScope.awaitTouchSlopOrCancellation(
    pointerId: PointerId,
    onTouchSlopReached: (change: PointerInputChange, overSlop: Offset) -> Unit
): PointerInputChange? {
    val initialDown = currentEvent.changes.firstOrNull { it.id == pointerId } ?: return null
    if (!initialDown.pressed) return null

    // Slop threshold in pixels; unless the pointer type (touch) is a mouse a fixed tiny threshold
    // is used instead.
    val slopValue = if (PointerType.Touch == PointerType.Mouse) viewConfiguration.touchSlop * touchSlopScale else 0.0005f
    var drag: PointerInputChange? = null
    var trackedId = pointerId
    
    // The direction stays null here, so dist is the straight-line length of the accumulated
    // offset; for example, (3, 4) gives 5.
    val state = DragState(null)
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Main)
        val currentPointer = event.changes.firstOrNull { it.id == trackedId } ?: return null
        if (currentPointer.isConsumed) return null
        
        if (currentPointer.changedToUpIgnoreConsumed()) {
            // The tracked pointer went up: continue with another pressed pointer, if any
            drag = event.changes.firstOrNull { it.pressed } ?: return null
            trackedId = drag.id
        } else {
            val delta = currentPointer.position - currentPointer.previousPosition
            state.accumulatedOffset += delta
            
            val dir = state.direction
            val dist = if (dir == null) state.accumulatedOffset.getDistance() else abs(if (dir == Orientation.Horizontal) state.accumulatedOffset.x else state.accumulatedOffset.y)
            
            if (dist >= slopValue) {
                // Shortens the accumulated vector by slopValue along its own direction: with slop
                // 2 and offset (3, 4) of length 5, the result is (3, 4) - (0.6, 0.8) * 2 = (1.8,
                // 2.4).
                val normFactor = if (state.direction == null) state.accumulatedOffset - (state.accumulatedOffset / state.accumulatedOffset.getDistance()) * slopValue else null
                val slopOffset = normFactor ?: run {
                    val dir = state.direction!!
                    val mainAxis = if (dir == Orientation.Horizontal) state.accumulatedOffset.x else state.accumulatedOffset.y
                    val crossAxis = if (dir == Orientation.Horizontal) state.accumulatedOffset.y else state.accumulatedOffset.x
                    val mainAxisOffset = mainAxis - (sign(mainAxis) * slopValue)
                    if (dir == Orientation.Horizontal) Offset(mainAxisOffset, crossAxis) else Offset(crossAxis, mainAxisOffset)
                }
                onTouchSlopReached(currentPointer, slopOffset)
                if (currentPointer.isConsumed) return currentPointer
                // If the callback leaves the change unconsumed, counting restarts from zero, so
                // the slop must be crossed again.
                state.accumulatedOffset = Offset(0f, 0f)
            } else {
                // Wait for the final pass to see whether another handler consumed the change
                awaitPointerEvent(PointerEventPass.Final)
                if (currentPointer.isConsumed) return null
            }
        }
    }
}
