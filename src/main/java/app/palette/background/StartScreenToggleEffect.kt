/*
 * Hides the canvas while the screen state has a mask and shows it otherwise, reading the state
 * once per call.
 */
package app.palette.background

import androidx.compose.runtime.MutableState
import app.drawing.CanvasState
import kotlinx.coroutines.CoroutineScope

internal class StartScreenToggleEffect(
    private val presenter: CanvasState,
    private val stateFlow: MutableState<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The cast throws ClassCastException if the state holds any other type.
        val state = stateFlow.value as PaletteChangeBackgroundStartScreenState
        if (state.hasMaskState) {
            presenter.setVisible(false)
        } else {
            presenter.setVisible(true)
        }
    }
}
