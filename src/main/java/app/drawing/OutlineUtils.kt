/*
 * Tests a bitmap for an outline pixel: a pure-white pixel with at least radius pure-white pixels
 * among its eight neighbors. The scan returns true at the first such pixel, else false.
 */
package app.drawing

import android.graphics.Bitmap
import android.graphics.Color
import androidx.core.graphics.get

object OutlineUtils {
    val DEFAULT_MODE = BrushMode.Draw

    fun hasOutline(radius: Int, bitmap: Bitmap): Boolean {
        val width = bitmap.width
        val height = bitmap.height

        val neighbors = arrayOf(
            -1 to -1,
            -1 to 0,
            -1 to 1,
            0 to -1,
            0 to 1,
            1 to -1,
            1 to 0,
            1 to 1
        )

        // The one-pixel border is skipped, so every neighbor is in range. Bitmaps under 3 pixels
        // in either side return false, and a radius above 8 never matches.
        for (x in 1 until width - 1) {
            for (y in 1 until height - 1) {
                if (bitmap[x, y] == Color.WHITE) {
                    var neighborCount = 0

                    for ((dx, dy) in neighbors) {
                        val nx = x + dx
                        val ny = y + dy

                        if (nx in 0 until width && ny in 0 until height && bitmap[nx, ny] == Color.WHITE) {
                            neighborCount++
                        }
                    }

                    // Found outline
                    if (neighborCount >= radius) {
                        return true
                    }
                }
            }
        }

        // Didn't find outline
        return false
    }
}
