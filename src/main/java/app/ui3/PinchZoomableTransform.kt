/*
 * Has the shape of a transform-gesture callback (centroid, pan, zoom, rotation) and writes its
 * result into the two Compose states it was given, so anything reading them redraws.
 */
package app.ui3

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * One step of a pinch-zoom gesture: multiplies the zoom (kept between 1x and 5x) and moves the pan
 * by the drag, scaled by the zoom and limited so the zoomed content still covers the pointer area.
 * Rotation is ignored.
 */
class PinchZoomableTransform(
    private val pointerScope: PointerInputScope,
    private val panState: MutableState<Offset>,
    private val zoomState: MutableFloatState,
) : (Offset, Offset, Float, Float) -> Unit {
    override fun invoke(centroid: Offset, pan: Offset, zoom: Float, rotation: Float) {
        val newZoom = (zoomState.floatValue * zoom).coerceIn(1f, 5f)
        // Half the extra size on each side: a 1000 px wide area at 3x gives maxX = 1000 * 2 / 2 =
        // 1000, and at 1x the limit is 0, so no pan is possible.
        val maxX = pointerScope.size.width * (newZoom - 1f) / 2f
        val maxY = pointerScope.size.height * (newZoom - 1f) / 2f
        // The drag is scaled by the new zoom, so at 2x a 10 px drag moves the content 20 px.
        val moved = panState.value + pan * newZoom
        panState.value = Offset(moved.x.coerceIn(-maxX, maxX), moved.y.coerceIn(-maxY, maxY))
        // Zoom is stored last, after the pan was limited with the new zoom.
        zoomState.floatValue = newZoom
    }
}
