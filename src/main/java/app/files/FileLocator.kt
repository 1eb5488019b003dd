/*
 * Maps per-account file names to app-private storage and copies files into the shared
 * Downloads/vira folder. resolveFile only builds a path inside filesDir/account, creating that
 * folder but not the file. copyFileToDownloadFolder follows the same two save routes as the
 * download saver, but in one Boolean method with no free-space check or media scan.
 */
package app.files

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File

class FileLocator(private val context: Context) {
    fun resolveFile(fileName: String, account: String, fileExtension: String): File {
        val userDir = File(context.filesDir, account)
        if (!userDir.exists()) userDir.mkdirs()
        // For example, fileName notes, account a1 and extension txt give filesDir/a1/notes.txt.
        return File(userDir, "$fileName.$fileExtension")
    }

    /**
     * Copies the file into Downloads/vira under fileName with the source's extension: through
     * MediaStore from Android Q on, straight into the public folder before. False when the copy
     * fails.
     */
    fun copyFileToDownloadFolder(filePath: String, fileName: String): Boolean {
        val sourceFile = File(filePath)
        // A missing source returns false before any MediaStore row or folder is created.
        if (!sourceFile.exists()) return false
        return runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Downloads.DISPLAY_NAME, "$fileName.${sourceFile.extension}")
                    put(MediaStore.Downloads.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(sourceFile.extension))
                    put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/vira")
                }
                val resolver = context.contentResolver
                // This return leaves the whole method from inside runCatching, so the result is
                // false and true is never reached.
                val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                    ?: return false
                val output = resolver.openOutputStream(uri) ?: return false
                output.use { out -> sourceFile.inputStream().use { it.copyTo(out) } }
            } else {
                val folderDir = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "vira"
                )
                if (!folderDir.exists()) folderDir.mkdirs()
                var destinationFile = File(folderDir, "$fileName.${sourceFile.extension}")
                var counter = 1
                // Suffixing _1, _2 until the name is free means copyTo, which does not overwrite
                // by default, never meets an existing target here.
                while (destinationFile.exists()) {
                    destinationFile = File(folderDir, "${fileName}_$counter.${sourceFile.extension}")
                    counter++
                }
                sourceFile.copyTo(destinationFile)
            }
            // Any exception from either route, thrown inside runCatching, becomes false through
            // getOrDefault.
            true
        }.getOrDefault(false)
    }

}
