/*
 * Serves as one function with two modes. Mode 0 reads the element at the given index of endState
 * and returns null. Any other mode draws a ring, with an optional filled dot, on the DrawScope it
 * receives; in that mode startState holds the color and endState holds the dot radius as Dp.
 */
package app.gallery

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function1

internal class OverlaySwitchAction(
    val startState: Any?,
    val mode: Int,
    val endState: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                // Only looks the item up; there is no content type.
                val index0 = (p1 as Number).toInt()
                (endState as List<*>)[index0]
                null
            }
            else -> {
                val density = p1 as DrawScope
                val strokeWidth = density.run { 2.dp.toPx() }
                val startColor = (startState as State<Color>).value
                val radius = density.run { 10.dp.toPx() }
                // Subtracting half the stroke width keeps the stroke inside the 10 dp radius; for
                // example, at density 2 the stroke is 4 px and the ring is drawn at 20 - 2 = 18
                // px.
                val gap = strokeWidth / 2
                // Outer ring, then the inner dot while its size is above zero.
                density.drawCircle(startColor, radius - gap, style = Stroke(width = strokeWidth))
                // A dot radius of 0 dp or less leaves only the ring.
                if ((endState as State<Dp>).value > 0.dp) {
                    // The dot radius is reduced by the same gap, so a 6 dp dot at density 2 is
                    // filled at 12 - 2 = 10 px, in the same color as the ring.
                    density.drawCircle(
                        (startState as State<Color>).value,
                        density.run { (endState as State<Dp>).value.toPx() } - gap,
                        style = Fill
                    )
                }
                Unit
            }
        }
    }
}
