package app.drawing

import androidx.compose.ui.geometry.Offset

/**
 * Segments describing a traced path, in drawing order.
 */
sealed class PathSegment {
    data class MoveTo(val x1: Float, val x2: Float) : PathSegment()
    data class LineTo(val x1: Float, val x2: Float) : PathSegment()
    /**
     * The curve runs from previousPosition to currentPosition.
     */
    data class QuadraticBezierTo(val previousPosition: Offset, val currentPosition: Offset) : PathSegment()
}
