package app.drawing

import Q3.c_2
import R3.A_2

/**
 * создаем основную обертку с историей действий рисования на канвасе
 */
class BrushPath(
    val path: A_2) {

    /**
     * Keeps every call in order next to the drawn path.
     */
    val commands: ArrayList<PathSegment> = ArrayList()

    fun moveTo(x: Float, y: Float) {
        path.q(x, y)
        commands.add(
            PathSegment.LineTo(
                x = x,
                y = y
            )
        )
    }

    fun lineTo(x: Float, y: Float) {
        path.k(x, y)
        commands.add(
            PathSegment.MoveTo(
                x = x,
                y = y
            )
        )
    }

    /**
     * Curves with previousPosition as control point and ends halfway to currentPosition; previous
     * (0,0) and current (10,4) end at (5,2).
     */
    fun quadTo(previousPosition: Long, currentPosition: Long) {
        val x1 = c_2.f(previousPosition)
        val y1 = c_2.g(previousPosition)
        val x2 = (x1 + c_2.f(currentPosition)) / 2f
        val y2 = (y1 + c_2.g(currentPosition)) / 2f
        path.a.quadTo(x1, y1, x2, y2)
        commands.add(
            PathSegment.QuadraticBezierTo(
                start = previousPosition,
                end = currentPosition
            )
        )
    }
}
