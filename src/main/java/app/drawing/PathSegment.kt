/*
 * Steps of a drawing path: move to a point, a straight line, or a quadratic step holding previous
 * and current positions.
 */
package app.drawing

import androidx.compose.ui.geometry.Offset

sealed class PathSegment {
    data class MoveTo(val x: Float, val y: Float) : PathSegment()
    data class LineTo(val x: Float, val y: Float) : PathSegment()
    data class QuadraticBezierTo(val previousPosition: Offset, val currentPosition: Offset) : PathSegment()
}
