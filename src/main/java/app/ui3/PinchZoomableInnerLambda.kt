/*
 * Runs the transform-gesture detector on the captured pointer scope and hands each change to
 * PinchZoomableTransform with the shared pan and zoom states; it suspends for as long as detection
 * runs.
 */
package app.ui3

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

class PinchZoomableInnerLambda(
    private val pointerScope: PointerInputScope,
    private val panState: MutableState<Offset>,
    private val zoomState: MutableFloatState,
) : suspend () -> Unit {
    override suspend fun invoke() {
        pointerScope.detectTransformGestures(
            onGesture = PinchZoomableTransform(pointerScope, panState, zoomState),
        )
    }
}
