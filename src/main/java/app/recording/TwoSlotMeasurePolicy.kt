/*
 * Lets content size itself by another composable's measured size. The first slot is subcomposed
 * and measured only to learn its dimensions, and those dimensions become the argument of the
 * second slot. Both measure passes use the incoming constraints.
 */
package app.recording

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.DpSize

/**
 * The measure policy of [TwoSlotLayout]: measures the first slot, then composes the second slot with
 * the first one's size in dp and takes the second slot's size (0 by 0 when it emits nothing).
 */
internal class TwoSlotMeasurePolicy(
    private val first: @Composable () -> Unit,
    private val second: @Composable (DpSize) -> Unit,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        // The first slot must emit at least one layout, because element 0 is read; only that one
        // is measured, and it is never placed, so it never draws.
        val measured = scope.subcompose("viewToMeasure", first)[0].measure(constraints)
        val size = with(scope) { DpSize(measured.width.toDp(), measured.height.toDp()) }
        val placeable = scope.subcompose("content", SizedContentLambda(size, second)).firstOrNull()?.measure(constraints)
        // Only the second slot's first layout is placed, at the top left corner.
        return scope.layout(placeable?.width ?: 0, placeable?.height ?: 0) { placeable?.place(0, 0) }
    }
}
