/*
 * Resets pinch-zoom on a double tap: used as a pointer-input block, it waits for taps and on a
 * double tap sets the shared zoom back to 1 and the pan offset to zero.
 */
package app.ui3

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

class PinchZoomableCollectLambda(
    private val zoomState: MutableFloatState,
    private val panState: MutableState<Offset>,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(collector: PointerInputScope) {
        collector.detectTapGestures(
            onDoubleTap = {
                zoomState.floatValue = 1f
                panState.value = Offset.Zero
            },
        )
    }
}
