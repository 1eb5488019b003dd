/*
 * Clears the picker state's reset value when the composable effect is disposed.
 */
package ui.colorpicker

import androidx.compose.runtime.DisposableEffectResult

class ColorResetAction(
    private val state: ColorPickerState,
) : DisposableEffectResult {
    override fun dispose() {
        state.resetState.value = null
    }
}
