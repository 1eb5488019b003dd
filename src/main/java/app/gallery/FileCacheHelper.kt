package app.gallery

import android.content.Context
import android.net.Uri
import app.files.FileCache
import java.io.File

/**
 * Copies a picked content uri into the palette's temporary folder (palette/tmp, which
 * PaletteFileCleaner empties when no editor is active); null when the copy fails.
 */
class FileCacheHelper(
    private val context: Context,
    private val fileCache: FileCache,
) {
    suspend fun copyToFile(uri: Uri): File? =
        fileCache.copyUriToDirectory(uri, File(context.filesDir, "palette/tmp"))
}
