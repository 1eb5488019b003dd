/*
 * Bridges Java callers to Compose drawing: each function takes colors, offsets and sizes as plain
 * 64-bit longs, rebuilds the Compose value and calls the matching DrawScope, Canvas, Paint, Path
 * or layer member, or turns a Compose value back into a long. Float pairs share one long by their
 * raw bits, the first value in the high 32 bits and the second in the low. Integer pairs such as
 * IntSize, IntOffset and TextRange use the same layout with plain Ints. Colors keep their own
 * 64-bit form and pass straight through. Each unpack exactly reverses its pack, so a value can
 * cross between Java and Compose repeatedly without drift, and Java calls all of these as static
 * methods of DrawCalls.
 */
@file:JvmName("DrawCalls")

package app.drawing2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isFinite
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.ui.unit.IntOffset
import app.palette.changebackground.ColorSelection

// Compose's Color, Offset, Size, IntSize and ScaleFactor are value classes: Java holds them as
// packed longs and can't call the DrawScope, Canvas and Paint members that take them or their
// operators (their JVM names are mangled), nor box or unbox them. These take the packed values
// for the Java lambdas of app/drawing2 (crop overlay), app/border (color picker ring), app/zoom,
// app/brush, app/editor, app/wrappers and app/circleanimation, and for the Java lambdas of app/ui,
// app/compose, app/compose4, app/webview, app/gallery, app/home, app/jobs and app/lazy.

private fun unpackOffset(packed: Long) =
    Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xFFFFFFFFL).toInt()))

/**
 * Floats go in by raw bits, not by numeric conversion, so NaN and negative zero survive a round
 * trip. Example: pack(1f, 2f) puts 0x3F800000 in the high half and 0x40000000 in the low half,
 * giving 0x3F80000040000000. The mask is needed because a negative y such as -1f has a negative
 * Int bit pattern, and widening it to Long would fill the high half with ones and wipe out x.
 */
private fun pack(x: Float, y: Float): Long =
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

/**
 * Reads the layout pack writes: width from the high half, height from the low. The shift is
 * arithmetic, but toInt keeps only the low 32 bits, so the sign fill never reaches the float.
 */
private fun unpackSize(packed: Long) =
    Size(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xFFFFFFFFL).toInt()))

/** The packed value of a boxed Offset. */
fun packedOffset(offset: Any): Long = (offset as Offset).let { pack(it.x, it.y) }

/** The packed value of a boxed Color. */
fun packedColor(color: Any): Long = (color as Color).value.toLong()

/** A boxed Color from its packed value. */
fun boxColor(color: Long): Any = Color(color.toULong())

/** The draw scope's size, packed. */
fun size(scope: DrawScope): Long = pack(scope.size.width, scope.size.height)

/** A stroke of the given width with the default cap and join. */
fun stroke(width: Float): Stroke = Stroke(width = width)

/** A stroke of the given width with round caps and joins. */
fun roundStroke(width: Float): Stroke = Stroke(width = width, cap = StrokeCap.Round, join = StrokeJoin.Round)

/** Fills the whole draw area with the color. */
fun drawRect(scope: DrawScope, color: Long) = scope.drawRect(Color(color.toULong()))

/**
 * The rectangle starts at topLeft and extends by size, both unpacked the same way. The style
 * chooses a fill or an outline of a given width, as built by stroke or roundStroke.
 */
fun drawRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, style: DrawStyle) =
    scope.drawRect(Color(color.toULong()), unpackOffset(topLeft), unpackSize(size), style = style)

/**
 * The path stays in the caller's coordinates and only the color needs unpacking. Pass a Stroke to
 * outline the path or Fill to fill it.
 */
fun drawPath(scope: DrawScope, path: Path, color: Long, style: DrawStyle) =
    scope.drawPath(path, Color(color.toULong()), style = style)

/** A line with butt caps ([round] false) or round caps. */
fun drawLine(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, round: Boolean) =
    scope.drawLine(Color(color.toULong()), unpackOffset(start), unpackOffset(end), strokeWidth, if (round) StrokeCap.Round else StrokeCap.Butt)

/**
 * Intersect can only shrink the drawable area. The clip stays in force for every later call on
 * this canvas until the caller restores a state it saved before clipping.
 */
fun clipRect(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float) =
    canvas.clipRect(left, top, right, bottom, ClipOp.Intersect)

/**
 * Unlike the DrawScope overloads, this takes its look from the paint, so set the paint's color,
 * style and width before drawing.
 */
fun drawLine(canvas: Canvas, start: Long, end: Long, paint: Paint) = canvas.drawLine(unpackOffset(start), unpackOffset(end), paint)

/**
 * With the paint in Fill style this draws a disc; in Stroke style it draws a ring of the paint's
 * stroke width.
 */
fun drawCircle(canvas: Canvas, center: Long, radius: Float, paint: Paint) = canvas.drawCircle(unpackOffset(center), radius, paint)

/**
 * Changes the paint itself, so every later draw that shares this Paint object uses the new color.
 */
fun setColor(paint: Paint, color: Long) {
    paint.color = Color(color.toULong())
}

/** Sets the paint to stroke ([stroke] true) or fill. */
fun setStroke(paint: Paint, stroke: Boolean) {
    // Stroke outlines shapes at the paint's width and Fill paints their inside; the change holds
    // for every later draw with this paint.
    paint.style = if (stroke) PaintingStyle.Stroke else PaintingStyle.Fill
}

/** Sets [result] to the area of [path1] outside [path2]. */
fun difference(result: Path, path1: Path, path2: Path): Boolean = result.op(path1, path2, PathOperation.Difference)

/** The packed value of a boxed Size. */
fun packedSize(size: Any): Long = (size as Size).let { pack(it.width, it.height) }

/** A boxed Size from its packed value. */
fun boxSize(size: Long): Any = unpackSize(size)

/** The packed value of a boxed IntSize (width in the high 32 bits, height in the low). */
fun packedIntSize(size: Any): Long = (size as IntSize).let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xFFFFFFFFL) }

/** ScaleFactor times a factor, on packed values. */
fun scaleTimes(scale: Long, factor: Float): Long =
    pack(Float.fromBits((scale shr 32).toInt()) * factor, Float.fromBits((scale and 0xFFFFFFFFL).toInt()) * factor)

/** Offset plus Offset, on packed values. */
fun offsetPlus(a: Long, b: Long): Long = (unpackOffset(a) + unpackOffset(b)).let { pack(it.x, it.y) }

/** Offset minus Offset, on packed values. */
fun offsetMinus(a: Long, b: Long): Long = (unpackOffset(a) - unpackOffset(b)).let { pack(it.x, it.y) }

/** A boxed Offset from its packed value. */
fun boxOffset(offset: Long): Any = unpackOffset(offset)

/** Sets the layer's transform origin from a packed TransformOrigin. */
fun setTransformOrigin(scope: GraphicsLayerScope, origin: Long) {
    // The two halves are fractions of the layer's width and height, not pixels: 0.5 and 0.5 put
    // the pivot for scale and rotation at the centre.
    scope.transformOrigin = TransformOrigin(Float.fromBits((origin shr 32).toInt()), Float.fromBits((origin and 0xFFFFFFFFL).toInt()))
}

/** The packed color with its alpha replaced. */
fun copyAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** The layout's size as a packed IntSize. */
fun layoutSize(coordinates: LayoutCoordinates): Long = packedIntSize(coordinates.size)

/** A boxed IntSize from its packed value. */
fun boxIntSize(size: Long): Any = IntSize((size shr 32).toInt(), size.toInt())

/** A boxed TextFieldValue of the text with the packed TextRange as its selection. */
fun textFieldValue(text: String, selection: Long): Any =
    TextFieldValue(text, TextRange((selection shr 32).toInt(), selection.toInt()))

/** Whether both coordinates of the packed Offset are finite. */
fun offsetIsFinite(offset: Long): Boolean = unpackOffset(offset).isFinite

/**
 * The high half is the horizontal radius and the low half the vertical one. Equal halves give
 * circular corners, and pack(r, r) builds such a value.
 */
private fun unpackCornerRadius(packed: Long) =
    CornerRadius(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xFFFFFFFFL).toInt()))

/** A line with butt caps and the given path effect (for example dashes). */
fun drawLine(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, pathEffect: PathEffect?) =
    scope.drawLine(Color(color.toULong()), unpackOffset(start), unpackOffset(end), strokeWidth, pathEffect = pathEffect)

/** A circle of the color around the packed center, drawn with the style. */
fun drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle) =
    scope.drawCircle(Color(color.toULong()), radius, unpackOffset(center), style = style)

/** A rounded rectangle of the color at the packed top-left and size, drawn with the style. */
fun drawRoundRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle) =
    scope.drawRoundRect(Color(color.toULong()), unpackOffset(topLeft), unpackSize(size), unpackCornerRadius(cornerRadius), style)

/** Fills the whole draw area with the brush and rounded corners, blended with Modulate ([modulate] true) or drawn over. */
fun drawRoundRect(scope: DrawScope, brush: Brush, cornerRadius: Long, modulate: Boolean) =
    scope.drawRoundRect(brush, cornerRadius = unpackCornerRadius(cornerRadius), blendMode = if (modulate) BlendMode.Modulate else DrawScope.DefaultBlendMode)

/** The pointer input area's size as a packed IntSize. */
fun size(scope: PointerInputScope): Long = packedIntSize(scope.size)

/** The change's position, packed. */
fun position(change: PointerInputChange): Long = packedOffset(change.position)

/** The packed color of the text style. */
fun textColor(style: TextStyle): Long = style.color.value.toLong()

/** The boxed Color of a picked color. */
fun color(selection: ColorSelection.ActualColor): Any = selection.color

/** The keyboard type's value (Number is 3); a value class's hash code is its Int value. */
fun keyboardType(options: KeyboardOptions): Int = options.keyboardType.hashCode()

/** The selection of a TextFieldValue as a packed TextRange (start in the high 32 bits, end in the low). */
fun selection(value: TextFieldValue): Long =
    (value.selection.start.toLong() shl 32) or (value.selection.end.toLong() and 0xFFFFFFFFL)

/** A boxed GridItemSpan from its packed value (the line span). */
fun boxGridItemSpan(span: Long): Any = GridItemSpan(span.toInt())

/** A boxed IntOffset from its packed value (x in the high 32 bits, y in the low). */
fun boxIntOffset(offset: Long): Any = IntOffset((offset shr 32).toInt(), offset.toInt())
