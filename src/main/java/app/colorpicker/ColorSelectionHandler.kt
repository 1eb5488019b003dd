/*
 * Callback that wraps each picked Compose Color in ColorSelection.ActualColor and stores it in the
 * shared MutableState, so readers of that state recompose.
 */
package app.colorpicker

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.palette.changebackground.ColorSelection

private class ColorSelectionHandler(private val selectedColor: MutableState<ColorSelection>) : (Color) -> Unit {
    override fun invoke(color: Color) {
        val newSelectedColor = ColorSelection.ActualColor(color)
        selectedColor.value = newSelectedColor
    }
}
