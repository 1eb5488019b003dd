/*
 * Returns the blue channel of a packed Compose color scaled by 255 and truncated, so an sRGB blue
 * of 0.5 gives 127.
 */
package app.colorpicker

import androidx.compose.ui.graphics.Color

private class ThirdColorChannelPercent(private val color: Long) : () -> Int {
    override fun invoke(): Int {
        val thirdColorChannel = Color(color.toULong()).blue
        val thirdColorChannelByRgba = thirdColorChannel * 255
        return thirdColorChannelByRgba.toInt()
    }
}
