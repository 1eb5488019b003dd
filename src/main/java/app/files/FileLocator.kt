package app.files

import app.di.BaseViraApplication
import java.io.File

class FileLocator(private val context: BaseViraApplication) {
    /**
     * Each account gets its own folder under filesDir, created on demand; the file itself is not
     * created.
     */
    fun resolveFile(fileName: String, account: String, fileExtension: String): File {
        val userDir = File(context.filesDir, account)
        if (!userDir.exists()) userDir.mkdirs()
        return File(userDir, "$fileName.$fileExtension")
    }

}
