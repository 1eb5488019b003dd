/*
 * Allocates an ARGB_8888 bitmap filled with the app's fill colour, and logs a thrown exception
 * instead of passing it on.
 */
package graphics.util

import android.graphics.Bitmap
import app.theme.AppColors
import androidx.compose.ui.graphics.toArgb
import timber.log.Timber

/**
 * Returns null when allocation or fill throws, for example on zero or negative sizes or
 * out-of-memory.
 */
fun createBitmap(width: Int, height: Int): Bitmap? {
    var bitmap: Bitmap? = null
    try {
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // eraseColor sets every pixel, so a returned bitmap never starts transparent.
        bitmap.eraseColor(AppColors.bitmapFill.toArgb())
    } catch (e: Exception) {
        // Logs only the message, not the stack trace.
        Timber.e(e.message)
        bitmap = null
    }
    return bitmap
}
