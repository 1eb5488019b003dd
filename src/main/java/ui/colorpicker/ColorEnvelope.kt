/*
 * Holds a picked color, its hex code and whether a user chose it.
 */
package ui.colorpicker

import androidx.compose.ui.graphics.Color

data class ColorEnvelope(val color: Color, val hexCode: String, val fromUser: Boolean)
