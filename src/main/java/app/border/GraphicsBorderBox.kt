/*
 * Shows a magnified square of a graphics layer around a point, framed by a thin border. The point
 * is clamped to the layer, a source rectangle is derived from the box size and zoom, and the
 * canvas scales and shifts the layer so that rectangle fills the box.
 */
package app.border

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.theme.AppColors

@Composable
@JvmName("drawBorderedGraphic")
fun drawBorderedGraphic(
    w: Int,
    h: Int,
    zoom: Float,
    graphicsLayer: GraphicsLayer,
    offset: Offset,
    geometryModifier: Modifier = Modifier,
    size: Dp = 100.dp,
) {
    val density = LocalDensity.current
    // Side length in pixels; w and h go through dp and back, so they also end up as pixel values.
    val sizePx = rememberSaveable(size) { with(density) { size.toPx() } }
    val widthPx = rememberSaveable(w) { with(density) { w.toDp().toPx() } }
    val heightPx = rememberSaveable(h) { with(density) { h.toDp().toPx() } }
    // An offset outside the layer is clamped to the nearest edge.
    val x = remember(offset.x, widthPx) { offset.x.coerceIn(0f, widthPx) }
    val y = remember(offset.y, heightPx) { offset.y.coerceIn(0f, heightPx) }
    // Area of the layer around (x, y) that is shown in the box, kept inside the layer bounds
    val sourceRect = remember(x, y, sizePx, zoom) {
        val canvasSize = IntSize(widthPx.toInt(), heightPx.toInt())
        // Half the source side in layer pixels: a 200 px box at zoom 2 gives half = 50, so a 100
        // px square of the layer is shown twice as large.
        val half = sizePx / (2 * zoom)
        // Near an edge the rectangle slides inward instead of shrinking: with x = 10, half = 50
        // and width 300, left becomes 0 and right becomes 100.
        Rect(
            (x - half).coerceIn(0f, maxOf(0f, canvasSize.width - 2 * half)),
            (y - half).coerceIn(0f, maxOf(0f, canvasSize.height - 2 * half)),
            (x + half).coerceIn(minOf(2 * half, canvasSize.width.toFloat()), canvasSize.width.toFloat()),
            (y + half).coerceIn(minOf(2 * half, canvasSize.height.toFloat()), canvasSize.height.toFloat()),
        )
    }
    Box(
        modifier = geometryModifier
            .padding(4.dp)
            .size(size)
            .border(BorderStroke(1.dp, AppColors.border)),
        contentAlignment = Alignment.TopStart
    ) {
        Canvas(Modifier.fillMaxSize().clipToBounds()) {
            // Scaling comes first, about the top-left, so the translate below works in layer
            // pixels.
            scale(this.size.width / sourceRect.width, this.size.height / sourceRect.height, Offset.Zero) {
                translate(-sourceRect.left, -sourceRect.top) {
                    drawLayer(graphicsLayer)
                }
            }
        }
    }
}
