/*
 * Calls onZoomReset when a single finger goes down and lifts again without moving past the touch
 * slop. Each pass of the outer loop reads one gesture inside awaitPointerEventScope. If the first
 * event has more than one pointer or is not a press, that pass ends and the next event starts a
 * fresh one.
 */
package app.ui3

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.abs

class PinchZoomableResetLambda(
    private val onZoomReset: () -> Unit,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        while (true) {
            scope.awaitPointerEventScope {
                val firstEvent = awaitPointerEvent(PointerEventPass.Main)
                // A gesture that starts with two or more pointers, such as a pinch, is not treated
                // as a tap.
                if (firstEvent.changes.size != 1) return@awaitPointerEventScope

                val down = firstEvent.changes.first()
                if (!down.pressed) return@awaitPointerEventScope

                val downPosition = down.position
                var released = false
                while (!released) {
                    val pointerChange = awaitPointerEvent(PointerEventPass.Main).changes.first()
                    if (!pointerChange.pressed) {
                        // A release that stayed within the touch slop counts as a tap
                        val upPosition = pointerChange.position
                        // Example: with a touch slop of 8 px, a release 5 px right and 3 px down
                        // triggers the reset, but one 9 px right does not.
                        if (abs(upPosition.x - downPosition.x) < viewConfiguration.touchSlop &&
                            abs(upPosition.y - downPosition.y) < viewConfiguration.touchSlop
                        ) {
                            onZoomReset()
                        }
                        released = true
                    }
                }
            }
        }
    }
}
