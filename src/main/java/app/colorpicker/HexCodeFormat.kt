/*
 * Converts a packed Compose colour to the picker's six-digit hex text.
 */
package app.colorpicker

import androidx.compose.ui.graphics.Color

/**
 * The hex code shown for a colour (its packed Compose value): RRGGBB in capitals, each channel
 * truncated to 0..255, alpha left out.
 */
internal fun formatHexCode(color: Long): String {
    val c = Color(color.toULong())
    // For example, a red channel of 0.5 gives 127.5, which truncates to 127 and prints as 7F.
    return String.format("%02X%02X%02X", (c.red * 255).toInt(), (c.green * 255).toInt(), (c.blue * 255).toInt())
}
