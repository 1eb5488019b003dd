package app.colorpicker

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color as T_2
import app.palette.changebackground.ColorSelection

/**
 * Converts a picked colour into a ColorSelection and stores it, replacing any previous selection.
 */
private class ColorSelectionHandler(private val selectedColor: MutableState<ColorSelection>) : (T_2) -> Unit {
    override fun invoke(color: T_2) {
        val newSelectedColor = ColorSelection.ActualColor(color)
        selectedColor.value = newSelectedColor
    }
}
