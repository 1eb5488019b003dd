package app.colorpicker

import R3.T_2

/**
 * Scales by 255 with truncation, so 0.5 gives 127.
 */
private class ThirdColorChannelPercent(private val color: Long) : () -> Int {
    override fun invoke(): Int {
        val thirdColorChannel = T_2.h(color)
        val thirdColorChannelByRgba = thirdColorChannel * 255
        return thirdColorChannelByRgba.toInt()
    }
}
