package app.drawing

import android.graphics.Bitmap
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Top-half segments always come before bottom-half segments in the result, whichever coroutine
 * finishes first.
 */
suspend fun convertLinesToPath(bitmap: Bitmap): List<PathSegment> = coroutineScope {
    val width = bitmap.width
    val height = bitmap.height
    // Create a 2D array with one flag per pixel, shared by both halves
    val visited = Array(height) { BooleanArray(width) }
    // Split the bitmap into two halves along the horizontal axis
    val halfHeight = height / 2
    // Define two coroutines, one for each half of the bitmap
    val topHalfCoroutine = async {
        buildPaths(bitmap, 0, halfHeight, visited)
    }
    val bottomHalfCoroutine = async {
        // The bottom half starts at halfHeight, so the halves never overlap; with an odd height
        // the bottom half gets the extra row.
        buildPaths(bitmap, halfHeight, height, visited)
    }
    // Wait for the coroutines to finish and combine the paths
    topHalfCoroutine.await() + bottomHalfCoroutine.await()
}
