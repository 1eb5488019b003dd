/*
 * Decodes bitmaps from a Uri or a File, returning null when the source is missing or can't be
 * decoded.
 */
package app.ui3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File

fun Context.loadBitmap(uri: Uri, options: BitmapFactory.Options?): Bitmap? {
    // File-scheme Uris are decoded by path. Other schemes are read through a ContentResolver
    // stream, which use closes after decoding.
    return if (uri.scheme == "file") {
        BitmapFactory.decodeFile(uri.path, options)
    } else {
        contentResolver.openInputStream(uri)?.use { input ->
            BitmapFactory.decodeStream(input, null, options)
        }
    }
}

fun loadBitmapFromFile(file: File): Bitmap? {
    return if (file.exists()) {
        BitmapFactory.decodeFile(file.path)
    } else {
        null
    }
}
