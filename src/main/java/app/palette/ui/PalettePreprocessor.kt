/*
 * Holds the palette tmp directory and the two steps PalettePreprocessCoroutine calls on a prepared
 * file. readRotation turns the EXIF orientation into degrees. writeResized either returns the
 * file's own path or decodes, rotates, scales and re-encodes the image into a new file in tmpDir.
 */
package app.palette.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.app.Application
import app.files.FileCache
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream

class PalettePreprocessor(context: Application, val fileCache: FileCache) {
    /**
     * Working directory under the app's files dir; the caller copies inputs here before
     * processing.
     */
    val tmpDir: File = File(context.filesDir, "palette/tmp")

    fun readRotation(file: File): Float? {
        val uri = Uri.fromFile(file)
        val exif = runCatching {
            // If the constructor throws on an unreadable file, runCatching turns that into a null
            // rotation.
            ExifInterface(File(uri.path ?: ""))
        }.getOrNull()
        // EXIF orientation codes: 6 = rotated 90, 3 = rotated 180, 8 = rotated 270
        return exif?.let {
            // A missing tag reads as 0, and 0 or any other unlisted code gives null, meaning no
            // rotation.
            when (it.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
                6 -> 90f
                3 -> 180f
                8 -> 270f
                else -> null
            }
        }
    }

    fun writeResized(
        file: File,
        format: Bitmap.CompressFormat,
        targetDimensions: Pair<Int, Int>?,
        mime: String,
        rotation: Float?,
    ): String? {
        val shouldRotate = rotation != null && rotation != 0f
        val shouldScale = targetDimensions != null
        // Unchanged JPEG or PNG input needs no re-encode, so its own path is returned if the file
        // is non-empty. Other types, such as WebP, are re-encoded even when nothing changes.
        val shouldNormalize = !shouldRotate && !shouldScale && mime in
            listOf("image/jpeg", "image/png")

        if (shouldNormalize) {
            val path = file
                .takeIf { it.exists() && it.length() > 0 }
                ?.absolutePath
            return path
        }

        val rawBitmap: Bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return null
        var resultBitmap = rawBitmap

        if (shouldRotate && rotation != null) {
            val m = Matrix().apply { postRotate(rotation) }
            // The final true requests filtering while the matrix is applied.
            resultBitmap = Bitmap.createBitmap(resultBitmap, 0, 0, resultBitmap.width, resultBitmap.height, m, true)
        }
        if (shouldScale && targetDimensions != null) {
            val (tw, th) = targetDimensions
            resultBitmap = Bitmap.createScaledBitmap(resultBitmap, tw, th, true)
        }

        val dir = tmpDir
        // The extension follows the compress format, WebP formats are checked per SDK level, and
        // any other format throws.
        val outputImageExtension = when {
            format == Bitmap.CompressFormat.JPEG -> "jpeg"
            format == Bitmap.CompressFormat.PNG -> "png"
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                format == Bitmap.CompressFormat.WEBP_LOSSLESS || format == Bitmap.CompressFormat.WEBP_LOSSY
            } else {
                format == Bitmap.CompressFormat.WEBP
            }) -> "webp"
            else -> throw IllegalArgumentException("unexpected compress format: ${format.name}:${format.ordinal}")
        }
        val outFile = File(fileCache.getUniqueFilePath(dir, outputImageExtension))
        // Quality 100 is the maximum and PNG ignores it; use closes the stream even if compress
        // throws.
        FileOutputStream(outFile).use { out ->
            resultBitmap.compress(format, 100, out)
        }

        // A missing or empty output yields null rather than a path to an unusable file.
        val path = outFile
            .takeIf { it.exists() && it.length() > 0 }
            ?.absolutePath

        return path
    }
}
