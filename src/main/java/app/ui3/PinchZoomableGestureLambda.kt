/*
 * Starts pinch-and-pan handling for a pointer-input block by launching the transform-gesture loop
 * in the given coroutine scope, so invoke returns at once while that coroutine updates the shared
 * pan and zoom states.
 */
package app.ui3

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PinchZoomableGestureLambda(
    private val scope: CoroutineScope,
    private val panState: MutableState<Offset>,
    private val zoomState: MutableFloatState,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointerScope: PointerInputScope) {
        scope.launch {
            PinchZoomableInnerLambda(pointerScope, panState, zoomState).invoke()
        }
    }
}
