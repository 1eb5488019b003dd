/*
 * Packs a laid-out element's pixel size into one Long for Java code.
 */
package app.state

import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Size of a laid-out element for Java callers, which cannot call IntSize's value-class members.
 */
object LayoutSizes {
    /**
     * The size packed like IntSize: width in the high 32 bits, height in the low 32 bits.
     */
    @JvmStatic
    fun packedSize(coordinates: LayoutCoordinates): Long {
        val size = coordinates.size
        // Width 2 and height 3 pack to 0x0000000200000003, which is 8589934595.
        return (size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL)
    }
}
