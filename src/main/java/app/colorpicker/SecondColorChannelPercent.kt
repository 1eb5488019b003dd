/*
 * Returns the green channel of a packed Compose color scaled by 255 and truncated, so an sRGB
 * green of 0.5 gives 127.
 */
package app.colorpicker

import androidx.compose.ui.graphics.Color

private class SecondColorChannelPercent(private val color: Long) : () -> Int {
    override fun invoke(): Int {
        val secondColorChannel = Color(color.toULong()).green
        val secondColorChannelByRgba = secondColorChannel * 255
        return secondColorChannelByRgba.toInt()
    }
}
