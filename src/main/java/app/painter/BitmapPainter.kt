/*
 * Draws all or part of an Image into whatever area the draw scope provides, scaled to that area's
 * rounded size. The source region is checked once at construction and reported as the intrinsic
 * size. Alpha and color filter are stored here and passed straight to drawImage, so Painter.draw
 * never needs a layer for them. equals, hashCode and toString cover the image, source region and
 * filter quality.
 */
package app.painter

import dimension.SizeMath
import draw.ImageDrawing
import drawscope.DrawScope
import geometry.Offset
import geometry.SizeValue
import graphics.ColorFilter
import graphics.Image
import util.SizeConversions

class BitmapPainter(
    private val image: Image,
    private val srcOffset: Long = 0L,
    private val srcSize: Long = SizeConversions.intSize(image.width, image.height)
) : Painter() {
    private var alpha: Float
    private var colorFilter: ColorFilter? = null
    // 0 = None, 1 = Low, 2 = Medium, 3 = High
    private var filterQuality: Int = 1

    private val intrinsicSize: Long

    /**
     * Both require checks throw IllegalArgumentException on failure. Offset components must be
     * non-negative. Each source size component must be non-negative and no larger than the image,
     * so a srcSize 250 wide on a 200-wide image is rejected.
     */
    init {
        // Offsets and sizes hold x/width in the high 32 bits and y/height in the low 32 bits
        require(
            (srcOffset shr 32).toInt() >= 0 && (srcOffset and 0xffffffffL).toInt() >= 0
        )

        require(
            (srcSize shr 32).toInt() >= 0 && (srcSize and 0xffffffffL).toInt() >= 0 &&
                    (srcSize shr 32).toInt() <= image.width &&
                    (srcSize and 0xffffffffL).toInt() <= image.height
        )

        intrinsicSize = srcSize
        alpha = 1.0f
    }


    /**
     * Returning true tells Painter.draw that alpha is handled here, so it creates no layer paint
     * for it.
     */
    override fun setAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun setColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    /**
     * alpha and colorFilter are left out of the comparison, which matches the fields hashed in
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BitmapPainter) {
            return false
        }

        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false

        return true
    }

    override fun getIntrinsicSize(): Long = SizeConversions.toSize(intrinsicSize)

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + SizeValue.hash(srcSize)
        result = 31 * result + filterQuality
        return result
    }

    override fun onDraw(drawScope: DrawScope) {
        // The destination size is the scope size rounded to whole pixels, so a 100.4 by 50.6 area
        // gives 100 by 51.
        val imageSize = SizeConversions.intSize(
            Math.round(SizeMath.width(drawScope.size)),
            Math.round(SizeMath.height(drawScope.size))
        )
        ImageDrawing.drawImage(
            drawScope = drawScope,
            image = image,
            srcOffset = srcOffset,
            srcSize = srcSize,
            dstSize = imageSize,
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    override fun toString(): String {

        val filterQualityString = when(filterQuality){
            1 -> "Low"
            0 -> "None"
            2 -> "Medium"
            3 -> "High"
            else -> {
                "Unknown"
            }
        }
        return "BitmapPainter(" +
                "image=$image, " +
                "srcOffset=${Offset.describe(srcOffset)}, " +
                "srcSize=${SizeValue.describe(srcSize)}, " +
                "filterQuality=$filterQualityString" +
                ")"
    }
}
