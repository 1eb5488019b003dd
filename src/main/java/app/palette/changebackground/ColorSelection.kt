/*
 * Models three color choices: the selector, the picker, or a concrete color carried by
 * ActualColor.
 */
package app.palette.changebackground

import androidx.compose.ui.graphics.Color

sealed class ColorSelection {
    data object ColorSelector : ColorSelection()
    data object ColorPicker : ColorSelection()
    data class ActualColor(val color: Color) : ColorSelection()
}
