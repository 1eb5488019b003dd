/*
 * Fills the available space with a ValuePanel shown inside an AnimatedVisibility scope. The
 * panel's reset action resets the canvas state to the shared size state.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import geometry.Size

class AnimatedPanel(
    val threshold: Int,
    val zIndex: Float,
    val load: CanvasState,
    val initialColorState: MutableState<Size>
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val modifier = Modifier.fillMaxSize()
        // Keyed on both objects, so the callback is rebuilt only when either of them changes.
        val onReset = remember(load, initialColorState) { { load.reset(initialColorState) } }
        ValuePanel(threshold, modifier, zIndex, onReset)
    }
}
