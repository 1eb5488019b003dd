/*
 * Prepares an image URI for palette use. It brings the image into the preprocessor's tmp
 * directory, reads the EXIF rotation and decoded bounds, computes a size that fits
 * targetSize.limit, picks JPEG or PNG output and hands everything to writeResized. A missing file,
 * a non-image, a GIF or any failure yields null instead of a path, while cancellation is rethrown.
 */
package app.palette.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.MimeTypeMap
import app.palette.PaletteMaxSize
import androidx.core.net.toFile
import java.io.File
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException

private suspend fun PalettePreprocessCoroutine(
    uri: Uri,
    preprocessor: PalettePreprocessor,
    targetSize: PaletteMaxSize?,
): String? {
    return try {
        val imageFile = when {
            uri.scheme == "file" -> {
                val f = uri.toFile()
                if (!f.exists()) return null

                // A file already in tmpDir is used in place. Anything else is copied under a
                // random UUID name that keeps its extension, so later steps work on the copy.
                if (f.parentFile == preprocessor.tmpDir) f
                else {
                    val copy = File(preprocessor.tmpDir, "${UUID.randomUUID()}.${f.extension}")
                    f.copyTo(copy)
                    copy
                }
            }
            else -> preprocessor.fileCache.copyUriToDirectory(
                uri = uri,
                parent = preprocessor.tmpDir,
            ) ?: return null
        }

        val rotation = preprocessor.readRotation(imageFile)

        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(imageFile.absolutePath, options)

        val targetDimensions = if (targetSize != null) {
            // At 90 or 270 degrees, width and height are swapped because writeResized rotates
            // before it scales, so the target must match the rotated shape.
            val rotated = rotation == 90f || rotation == 270f
            val w = if (rotated) options.outHeight else options.outWidth
            val h = if (rotated) options.outWidth else options.outHeight
            // Only an image larger than the limit on some side gets a target. For example,
            // 4000x3000 with limit 1000 gives ratio 1.333 and tentative height 750, so the target
            // is (1000, 750). 3000x4000 gives (750, 1000), and a square gives (limit, limit).
            if (w != 0 && h != 0 && (w > targetSize.limit || h > targetSize.limit)) {
                val ratio = w.toFloat() / h.toFloat()
                // Pair of (width, height) fitted to the limit
                val (tw, th) = when {
                    w > h -> (targetSize.limit.toFloat() / ratio).toInt()
                        .let { tentativeHeight -> if (tentativeHeight >= targetSize.limit) (targetSize.limit.toFloat() * ratio).toInt() to targetSize.limit else targetSize.limit to tentativeHeight }
                    else -> (targetSize.limit.toFloat() * ratio).toInt()
                        .let { tentativeWidth -> if (tentativeWidth >= targetSize.limit) targetSize.limit to (targetSize.limit.toFloat() / ratio).toInt() else tentativeWidth to targetSize.limit }
                }
                Pair(tw, th)
            } else null
        } else null

        // The decoder's MIME type comes first and the file extension is the fallback; if both give
        // nothing, the function returns null.
        val mime = options.outMimeType
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(imageFile.extension)

        mime?.lowercase(Locale.ROOT)?.let { mimeLower ->
            if (!mimeLower.startsWith("image/")) return null
            if (mimeLower == "image/gif") return null

            // JPEG, AVIF, HEIC and HEIF inputs are written as JPEG, and every other image type,
            // such as PNG or WebP, as PNG.
            val formatForOutput = when (mimeLower) {
                "image/jpeg", "image/avif", "image/heic", "image/heic-sequence", "image/heif" ->
                    Bitmap.CompressFormat.JPEG
                else -> Bitmap.CompressFormat.PNG
            }

            return preprocessor.writeResized(
                file = imageFile,
                format = formatForOutput,
                targetDimensions = targetDimensions,
                mime = mimeLower,
                rotation = rotation,
            )
        } ?: return null

    } catch (e: Exception) {
        // Cancellation must propagate to the calling coroutine; every other exception becomes
        // null.
        if (e is CancellationException) throw e
        null
    }
}
