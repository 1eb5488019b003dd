package ui.colorpicker

import androidx.compose.ui.input.pointer.PointerInputScope
import gestures.detectGestures
import lambdas.IndexedLambda

class ColorResetCollector(
    private val owner: ColorPickerState
) {
    // Listens for pointer gestures on the picker and forwards them to the picker state.
    suspend fun invoke(scope: PointerInputScope) {
        // The gesture handler is bound to owner, so detected gestures act on this picker's state.
        scope.detectGestures(onGesture = IndexedLambda(12, owner))
    }
}
