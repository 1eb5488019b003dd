package app.colorpicker

import androidx.compose.ui.graphics.Color

/**
 * The hex code shown for a packed color value, six upper-case digits without '#' or alpha.
 */
internal fun formatHexCode(color: Long): String = toHexString(Color(color.toULong()))
