/*
 * Serves as one function with several behaviors picked by mode. Modes 0 to 2 only index into the
 * list held in state and return null. Mode 3 converts a pixel IntSize to a DpSize, using owner as
 * the Density, and stores it in the MutableState. Any other mode stores state's insets minus the
 * given insets into owner.
 */
package app.gallery

import androidx.compose.foundation.layout.exclude
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import kotlin.jvm.functions.Function1

@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
internal class StateUpdateAction(
    val owner: Any?,
    val mode: Int,
    val state: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                // Only looks the item up; there is no content type.
                val index0 = (p1 as Number).toInt()
                (state as List<*>)[index0]
                return null
            }
            1 -> {
                // Modes 1 and 2 repeat the lookup of mode 0; a p1 that is not a Number, or an
                // index out of range, throws.
                val index1 = (p1 as Number).toInt()
                (state as List<*>)[index1]
                return null
            }
            2 -> {
                val index2 = (p1 as Number).toInt()
                (state as List<*>)[index2]
                return null
            }
            3 -> {
                val size = p1 as androidx.compose.ui.unit.IntSize
                val density = owner as Density
                // For example, a 300 by 150 px size at density 2 becomes 150 by 75 dp.
                val bounds = density.run { DpSize(size.width.toDp(), size.height.toDp()) }
                (state as MutableState<Any>).value = bounds
                return Unit
            }
            else -> {
                val other = p1 as androidx.compose.foundation.layout.WindowInsets
                // exclude removes the given insets from the base insets held in state, and owner
                // then holds the remainder in place of its earlier value.
                val combined = (state as androidx.compose.foundation.layout.WindowInsets).exclude(other)
                (owner as androidx.compose.foundation.layout.MutableWindowInsets).insets = combined
                return Unit
            }
        }
    }
}
