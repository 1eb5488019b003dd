/*
 * Extends a Compose Path and, on every call, appends a matching PathSegment to commands, so the
 * drawn geometry and the recorded steps stay in step.
 */
package app.drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path

/**
 * создаем основную обертку с историей действий рисования на канвасе
 */
class BrushPath(
    val path: Path) {

    val commands: ArrayList<PathSegment> = ArrayList()

    fun moveTo(x: Float, y: Float) {
        path.moveTo(x, y)
        commands.add(
            PathSegment.MoveTo(
                x = x,
                y = y
            )
        )
    }

    fun lineTo(x: Float, y: Float) {
        path.lineTo(x, y)
        commands.add(
            PathSegment.LineTo(
                x = x,
                y = y
            )
        )
    }

    fun quadTo(previousPosition: Offset, currentPosition: Offset) {
        val x1 = previousPosition.x
        val y1 = previousPosition.y
        // The curve uses the previous point as its control point and ends halfway to the current
        // one. For example, previous (10,20) and current (30,40) end the curve at (20,30).
        val x2 = (x1 + currentPosition.x) / 2f
        val y2 = (y1 + currentPosition.y) / 2f
        path.quadraticTo(x1, y1, x2, y2)
        // The record keeps both raw positions, not the computed midpoint.
        commands.add(
            PathSegment.QuadraticBezierTo(
                previousPosition = previousPosition,
                currentPosition = currentPosition
            )
        )
    }
}
