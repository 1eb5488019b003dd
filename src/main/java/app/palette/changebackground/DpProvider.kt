/*
 * Reads the current pixel width from state and converts it with density.toDp into a new SizeUtils
 * on each call.
 */
package app.palette.changebackground

import app.state3.State
import geometry.Density
import geometry.SizeUtils

internal class DpProvider(private val density: Density, private val width: State<Int>) :
    () -> SizeUtils {
    override fun invoke(): SizeUtils {
        // The width is read on every invoke, so the result follows the state's latest value.
        val internalWidth = width.value
        val internalHeight = density.toDp(internalWidth)
        val size = SizeUtils(internalHeight)
        return size
    }
}
