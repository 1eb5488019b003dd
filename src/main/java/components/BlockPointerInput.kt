/*
 * A pointer modifier that swallows all input.
 */
package components

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/** Takes every touch on this element, so nothing beneath it receives one. */
fun Modifier.blockPointerInput(): Modifier = pointerInput(Unit) {
    awaitPointerEventScope {
        // Consuming every change marks it handled, so other gesture detectors ignore it; the loop
        // runs until the pointer input coroutine is cancelled.
        while (true) awaitPointerEvent().changes.forEach { it.consume() }
    }
}
