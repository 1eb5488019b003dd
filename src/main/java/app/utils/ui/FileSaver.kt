/*
 * save copies one file either by a MediaStore insert (API 29 and up) or by a direct file copy into
 * the Downloads directory, and every failure, including a null from insert or openOutputStream
 * through !!, comes back as false. rememberFileSaver keeps one saver per context and gives it the
 * application context.
 */
package app.utils.ui

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import java.io.File

/** Copies files into the public Downloads folder (through MediaStore from Android 10 on). */
class FileSaver(private val context: Context) {
    /** Copies [file] as [name]; false when it could not be written. */
    fun save(file: File, name: String): Boolean = runCatching {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Downloads.DISPLAY_NAME, name)
                put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            }
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)!!
            // use closes both streams, even when the copy throws.
            resolver.openOutputStream(uri)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
        } else {
            @Suppress("DEPRECATION")
            val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            // The result of mkdirs is not checked; if the folder is still missing, the copy throws
            // and save returns false.
            directory.mkdirs()
            // overwrite = true replaces an existing file of the same name in Downloads.
            file.copyTo(File(directory, name), overwrite = true)
        }
        true
    }.getOrDefault(false)
}

@Composable
fun rememberFileSaver(): FileSaver {
    val context = LocalContext.current
    return remember(context) { FileSaver(context.applicationContext) }
}
