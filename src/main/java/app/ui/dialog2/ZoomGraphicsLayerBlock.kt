/*
 * Graphics-layer block usable as a graphicsLayer lambda. Translation and origin are fixed when the
 * block is built, while the scale is read from a MutableFloatState every time the layer runs.
 */
package app.ui.dialog2

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

/**
 * The layer of a zoomable image: moved by [translation], scaled by [scale] on both axes about the
 * point [origin] of its size on each axis (0 the top-left corner, 0.5 the centre).
 */
class ZoomGraphicsLayerBlock(
    private val translation: Offset,
    private val origin: Float,
    private val scale: MutableFloatState,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.translationX = translation.x
        layer.translationY = translation.y
        // Reading floatValue inside the layer block means a scale change only re-runs the layer,
        // without recomposition; for example, scale 2 with origin 0.5 doubles the image about its
        // centre.
        layer.scaleX = scale.floatValue
        layer.scaleY = scale.floatValue
        layer.transformOrigin = TransformOrigin(origin, origin)
    }
}
