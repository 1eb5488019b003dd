/*
 * Sets the visibility state to false, but only while the canvas state reports getShowSpinner as
 * true.
 */
package app.brush.ui

import androidx.compose.runtime.MutableState
import app.drawing.CanvasState

fun magnifierHideCoroutine(
    state: CanvasState,
    visibleState: MutableState<Boolean>
) {
    if (state.getShowSpinner()) {
        visibleState.value = false
    }
}
