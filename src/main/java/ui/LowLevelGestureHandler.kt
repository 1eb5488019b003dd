/*
 * Runs an endless pointer loop in which one pressed pointer calls onStart and then waits for the
 * slop, consuming the change that crosses it. Once the slop is reached, settings receives the
 * first down change and dispatcher receives every drag change. Events with exactly two changes are
 * consumed without starting a gesture.
 */
package ui

import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.lowLevelGestureHandler(
    onStart: () -> Unit,
    settings: (PointerInputChange) -> Unit,
    handler: (PointerInputChange) -> Unit,
    dispatcher: (PointerInputChange) -> Unit
) {
    awaitPointerEventScope {
        while (true) {
            // A single pointer starts a drag; an event with two pointers is consumed
            val event = awaitPointerEvent(PointerEventPass.Main)

            if (event.changes.size == 1) {
                val change = event.changes.firstOrNull { it.pressed } ?: continue
                onStart()
                var lastChange = change
                val pointerChange = awaitTouchSlopOrCancellation(change.id) { slopChange, _ -> slopChange.consume() }
                if (pointerChange != null) {
                    settings(change)
                    drag(pointerChange.id) {
                        lastChange = it
                        dispatcher(it)
                    }
                }
                // Called even when the slop was never reached; in that case lastChange is still
                // the first down change.
                handler(lastChange)
            } else if (event.changes.size == 2) {
                event.changes[0].consume()
                event.changes[1].consume()
            }
        }
    }
}
