/*
 * When the spinner is up and the stored value differs from the stroke width, sets visibility true
 * for one second, then false, and resets the stored value to 0f.
 */
package app.brush.ui

import androidx.compose.runtime.MutableState
import app.drawing.CanvasState
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

suspend fun magnifierVisibilityCoroutine(
    state: CanvasState,
    lastOffsetRef: Ref.FloatRef,
    visibleState: MutableState<Boolean>
) {
    if (state.getShowSpinner() && lastOffsetRef.element != state.strokeWidth.value) {
        visibleState.value = true
        // A cancellation during this delay skips both resets, leaving visibility true.
        delay(1.seconds)
        visibleState.value = false
        lastOffsetRef.element = 0f
    }
}
