/*
 * Returns the red channel of a packed Compose color scaled by 255 and truncated, so an sRGB red of
 * 0.5 gives 127.
 */
package app.colorpicker

import androidx.compose.ui.graphics.Color

private class FirstColorChannelPercent(private val color: Long) : () -> Int {
    override fun invoke(): Int {
        val firstColorChannel = Color(color.toULong()).red
        val firstColorChannelByRgba = firstColorChannel * 255
        return firstColorChannelByRgba.toInt()
    }
}
