@file:JvmName("ComposeValues")

package app.recording

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

// Compose's Constraints, Dp, DpSize, IntOffset, IntSize, Offset and TextRange are value classes:
// Java sees Constraints boxed and can't call the members whose JVM names are mangled
// (Constraints.copy, Density.roundToPx and toDp, DpSize, IntOffset, PointerInputScope.size,
// PointerInputChange.position, TextFieldValue's constructors). These take boxed values and plain
// numbers for the Java lambdas of these folders (app.compose.ConstraintsBridge has measure,
// maxWidth and maxHeight).

/** The constraints with their width bounds replaced; the height bounds stay. */
fun copyWidth(constraints: Any, minWidth: Int, maxWidth: Int): Any =
    (constraints as Constraints).copy(minWidth = minWidth, maxWidth = maxWidth)

/** [dp] density-independent pixels in whole pixels, rounded. */
fun roundToPx(density: Density, dp: Float): Int = with(density) { dp.dp.roundToPx() }

/** A size in pixels as a DpSize, packed like DpSize: width's float bits high, height's low. */
fun dpSize(density: Density, width: Int, height: Int): Long {
    val size = with(density) { DpSize(width.toDp(), height.toDp()) }
    return (size.width.value.toRawBits().toLong() shl 32) or (size.height.value.toRawBits().toLong() and 0xFFFFFFFFL)
}

/** The pointer's position packed like Offset: x's float bits high, y's low. */
fun position(change: PointerInputChange): Long {
    val position = change.position
    return (position.x.toRawBits().toLong() shl 32) or (position.y.toRawBits().toLong() and 0xFFFFFFFFL)
}

/** An empty text field value: no text, the cursor at 0, no composition. */
fun emptyTextFieldValue(): TextFieldValue = TextFieldValue()

/** An IntOffset from its packed value (x in the high 32 bits, y in the low), boxed for a state. */
fun intOffset(packed: Long): Any = IntOffset((packed shr 32).toInt(), packed.toInt())

/** The pointer input area's size packed like IntSize: width in the high 32 bits, height in the low. */
fun size(scope: PointerInputScope): Long =
    (scope.size.width.toLong() shl 32) or (scope.size.height.toLong() and 0xFFFFFFFFL)
