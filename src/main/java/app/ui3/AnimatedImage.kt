/*
 * Reports whether the file at a path decodes as an animated image, returning false when the file
 * is missing or decoding throws.
 */
package app.ui3

import android.graphics.ImageDecoder
import android.graphics.Movie
import android.graphics.drawable.AnimatedImageDrawable
import android.os.Build
import java.io.File

fun isAnimatedImage(filePath: String): Boolean {
    val file = File(filePath)
    if (!file.exists()) {
        return false
    }

    return runCatching {
        // From API 28 the type of the decoded drawable decides; on older versions, any file that
        // Movie can decode counts as animated.
        val isAnimatedWebP = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val source = ImageDecoder.createSource(file)
            ImageDecoder.decodeDrawable(source) is AnimatedImageDrawable
        } else {
            Movie.decodeFile(file.absolutePath) != null
        }

        return@runCatching isAnimatedWebP
    }.getOrDefault(false)
}
