/*
 * Gives Java callers the Compose unit conversions they cannot reach themselves. Values go in as
 * boxed objects or plain pixel numbers and come back the same way, so Java code never handles a
 * value class directly. The dp conversions use the density that is passed in, so the same pixel
 * count gives different results on screens of different density.
 */
@file:JvmName("ComposeValues")

package app.recording

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

// Compose's Constraints, Dp, DpSize, IntOffset, IntSize, Offset and TextRange are value classes:
// Java sees Constraints boxed and can't call the members whose JVM names are mangled
// (Constraints.copy, Density.roundToPx and toDp, DpSize, TextFieldValue's constructors). These take
// boxed values and plain numbers for the Java lambdas of these folders (app.compose.ConstraintsBridge
// has measure, maxWidth and maxHeight; app.drawing2.DrawCalls the pointer position and size and IntOffset).

/** The constraints with their width bounds replaced; the height bounds stay. */
fun copyWidth(constraints: Any, minWidth: Int, maxWidth: Int): Any =
    (constraints as Constraints).copy(minWidth = minWidth, maxWidth = maxWidth)

/** [dp] density-independent pixels in whole pixels, rounded. */
fun roundToPx(density: Density, dp: Float): Int = with(density) { dp.dp.roundToPx() }

/** A size in pixels as a DpSize, packed like DpSize: width's float bits high, height's low. */
fun dpSize(density: Density, width: Int, height: Int): Long {
    // Pixels are divided by the density: at density 2, a size of 100 by 60 px becomes 50 by 30 dp.
    val size = with(density) { DpSize(width.toDp(), height.toDp()) }
    // The mask stops a negative height's raw bits from sign-extending over the width half when the
    // Int is widened to Long.
    return (size.width.value.toRawBits().toLong() shl 32) or (size.height.value.toRawBits().toLong() and 0xFFFFFFFFL)
}

/** An empty text field value: no text, the cursor at 0, no composition. */
fun emptyTextFieldValue(): TextFieldValue = TextFieldValue()
