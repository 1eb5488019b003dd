/*
 * Base for drawable content: subclasses supply an intrinsic size and onDraw, and draw() prepares
 * the scope before calling onDraw. It remembers the last alpha, color filter and layout direction,
 * and offers each change to the subclass hooks first. When a subclass declines alpha or a filter,
 * draw() applies it through a lazily created Paint on an offscreen layer. The transform is inset
 * for the duration of the call so that onDraw sees the requested size.
 */
package app.painter

import dimension.SizeMath
import drawscope.DrawScope
import geometry.LayoutDirection
import geometry.SizePacking
import graphics.ColorFilter
import graphics.Paint
import graphics.PaintFactory
import util.SizeConversions

abstract class Painter {
    abstract fun getIntrinsicSize(): Long
    abstract fun onDraw(drawScope: DrawScope)

    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null
    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    private var paint: Paint? = null
    private var useLayer = false

    private val drawLambda: DrawScope.() -> Unit = { onDraw(this) }

    open fun setAlpha(alpha: Float): Boolean = false
    open fun setColorFilter(colorFilter: ColorFilter?): Boolean = false
    open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) {}

    fun draw(
        drawScope: DrawScope,
        size: Long,
        alpha: Float,
        colorFilter: ColorFilter?
    ) {
        // Runs only when alpha changed since the last call. If setAlpha returns false, an alpha of
        // 1 turns the layer off, and any other value, such as 0.5, is stored on the paint and
        // turns the layer on.
        if (this.alpha != alpha) {
            if (!setAlpha(alpha)) {
                if (alpha == 1.0f) {
                    paint?.setAlpha(alpha)
                    useLayer = false
                } else {
                    (paint ?: PaintFactory.create().also { paint = it })
                        .setAlpha(alpha)
                    useLayer = true
                }
            }
            this.alpha = alpha
        }

        if (this.colorFilter != colorFilter) {
            if (!setColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    paint?.setColorFilter(null)
                    useLayer = false
                } else {
                    (paint ?: PaintFactory.create().also { paint = it })
                        .setColorFilter(colorFilter)
                    useLayer = true
                }
            }
            this.colorFilter = colorFilter
        }

        val currentLayoutDirection = drawScope.layoutDirection
        // The hook fires only on a change, and the stored direction starts as Ltr, so a first draw
        // in Ltr does not call it.
        if (layoutDirection != currentLayoutDirection) {
            onLayoutDirectionChanged(currentLayoutDirection)
            layoutDirection = currentLayoutDirection
        }

        // For a 200 by 100 scope and a 150 by 80 size, these are 50 and 20, inset from the right
        // and bottom edges.
        val scaleWidth = SizeMath.width(drawScope.size) - SizeMath.width(size)
        val scaleHeight = SizeMath.height(drawScope.size) - SizeMath.height(size)

        drawScope.drawContext.transform.inset(
            left = 0f,
            top = 0f,
            right = scaleWidth,
            bottom = scaleHeight
        )
        // The finally block undoes the inset with negated bounds, even when drawing throws.
        try {
            // Zero alpha or a non-positive width or height skips onDraw entirely, and no layer is
            // saved in that case.
            if (alpha > 0f && SizeMath.width(size) > 0.0f && SizeMath.height(size) > 0.0f) {
                if (useLayer) {
                    val bounds = SizeConversions.rect(
                        0L,
                        SizePacking.pack(SizeMath.width(size), SizeMath.height(size))
                    )
                    val canvas = drawScope.drawContext.canvas
                    val layerPaint = paint ?: PaintFactory.create().also { paint = it }
                    // restore sits in finally so every saveLayer is matched even if onDraw throws.
                    try {
                        canvas.saveLayer(bounds, layerPaint)
                        onDraw(drawScope)
                    } finally {
                        canvas.restore()
                    }
                } else onDraw(drawScope)
            }
        } finally {
            drawScope.drawContext.transform.inset(
                left = -0f,
                top = -0f,
                right = -scaleWidth,
                bottom = -scaleHeight
            )
        }
    }
}
