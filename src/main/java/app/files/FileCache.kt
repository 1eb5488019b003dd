/*
 * Copies the content behind a content Uri into app storage and names the copy from the Uri's
 * display name plus an extension derived from its MIME type. copyUriToCache writes into the
 * quanomex folder under filesDir and prefixes the name with the current milliseconds.
 * copyUriToDirectory writes into a directory the caller supplies, keeps the display name's base,
 * appends _1, _2 and so on to avoid collisions, and checks for cancellation between buffer reads.
 * Both return null when the type has no known extension, the stream cannot be opened or copying
 * fails. When there is no usable display name, both fall back to generateUniqueFileName.
 */
package app.files

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FileCache(val context: Context) {
    private val contentResolver = context.contentResolver
    private val cacheDir = File(context.filesDir, "quanomex")

    /**
     * suspendCoroutine runs this block at once on the calling thread, so the whole copy blocks
     * that thread and cancellation does not interrupt it.
     */
    suspend fun copyUriToCache(uri: Uri): File? = suspendCoroutine { continuation ->
        val mimeType = MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(contentResolver.getType(uri))
        // The value is a file extension such as pdf, and a type with no known extension yields
        // null.
        if (mimeType == null) {
            continuation.resume(null)
            return@suspendCoroutine
        }

        // Only the last path segment of the display name is kept, so a/b/report.pdf becomes
        // report.pdf.
        val fileName = context.getFileName(uri)?.let { lastPathSegment(it) }
        val filePath = if (fileName.isNullOrBlank()) {
            getUniqueFilePath(cacheDir, mimeType)
        } else {
            var name: String
            // Prefixes the current milliseconds and retries until the name is unused, while the
            // display name keeps its own extension.
            do {
                name = "${System.currentTimeMillis()}_$fileName"
            } while (File(cacheDir, name).exists())
            File(cacheDir, name).absolutePath
        }

        val inputStream = contentResolver.openInputStream(uri)
        if (inputStream == null) {
            continuation.resume(null)
            return@suspendCoroutine
        }
        try {
            // The named branch never created the folder, so it is created here before the file.
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            val targetFile = File(filePath)
            if (targetFile.exists()) {
                targetFile.delete()
            }
            targetFile.createNewFile()
            FileOutputStream(targetFile).use { outputStream ->
                inputStream.copyTo(outputStream)
            }
            continuation.resume(targetFile)
        } catch (e: Exception) {
            // The partial copy is removed before the failure is reported.
            runCatching { File(filePath).delete() }
            if (e is CancellationException) {
                throw e
            }
            continuation.resume(null)
        } finally {
            inputStream.close()
        }
    }

    /**
     * Creates parent if it is missing, and require throws IllegalArgumentException when the path
     * exists but is not a directory.
     */
    suspend fun copyUriToDirectory(uri: Uri, parent: File): File? {
        if (!parent.exists()) {
            parent.mkdirs()
        }
        require(parent.isDirectory) {
            "parent must be a directory: $parent"
        }

        return suspendCancellableCoroutine { continuation ->
            val mimeType = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(contentResolver.getType(uri))?.lowercase(Locale.ROOT)
            if (mimeType.isNullOrBlank()) {
                continuation.resume(null)
                return@suspendCancellableCoroutine
            }

            val fileName = context.getFileName(uri)
                ?.let { lastPathSegment(it) }
                ?.takeIf { it.isNotBlank() }
                ?.let { displayName ->
                    val extensionSuffix = ".$mimeType"
                    // Takes everything before the first occurrence of the extension, so Photo.JPG
                    // with jpg gives Photo.jpg, or Photo_1.jpg if that file exists. A display name
                    // without the extension gets a timestamp name instead.
                    val extensionIndex = displayName.lowercase(Locale.ROOT).indexOf(extensionSuffix)
                    if (extensionIndex == -1) {
                        generateUniqueFileName(parent, mimeType)
                    } else {
                        val baseName = displayName.substring(0, extensionIndex)
                        var suffix = 0
                        var candidate: String
                        do {
                            val suffixLabel = if (suffix == 0) "" else "_$suffix"
                            candidate = "$baseName$suffixLabel.${mimeType}"
                            suffix += 1
                        } while (File(parent, candidate).exists())
                        candidate
                    }
                }
                ?: generateUniqueFileName(parent, mimeType)

            val inputStream = contentResolver.openInputStream(uri)
            if (inputStream == null) {
                continuation.resume(null)
                return@suspendCancellableCoroutine
            }

            // These are declared outside the try so the cancellation handler can delete the
            // partial file and close both streams.
            var createdFile: File? = null
            var openedOutput: FileOutputStream? = null
            // On cancellation, remove the partial file and release both streams
            continuation.invokeOnCancellation {
                runCatching { createdFile?.delete() }
                runCatching { openedOutput?.close() }
                runCatching { inputStream.close() }
            }

            try {
                val targetFile = File(parent, fileName)
                createdFile = targetFile
                if (targetFile.exists()) {
                    targetFile.delete()
                }
                targetFile.createNewFile()
                // If cancellation has already happened, nothing is written and the continuation is
                // left to the cancellation path.
                if (continuation.isActive) {
                    val fileOutput = FileOutputStream(targetFile)
                    openedOutput = fileOutput

                    fileOutput.use {
                        // Copies in 2 KiB steps and checks for cancellation between reads, so a
                        // 5000-byte source is written as 2048, 2048 and 904 bytes before read
                        // returns -1.
                        val buffer = ByteArray(2 * 1024)
                        var read = inputStream.read(buffer)
                        while (continuation.isActive && read >= 0) {
                            fileOutput.write(buffer, 0, read)
                            read = inputStream.read(buffer)
                        }
                    }
                    if (continuation.isActive) {
                        continuation.resume(targetFile)
                    }
                }
            } catch (e: Exception) {
                // Other exceptions resume with null, and the file created so far is not removed on
                // this path.
                if (e is CancellationException) {
                    throw e
                }
                continuation.resume(null)
            } finally {
                inputStream.close()
            }
        }
    }

    /**
     * Ensures parent exists, then returns the absolute path of an unused timestamp name inside it.
     */
    fun getUniqueFilePath(parent: File, mimeType: String): String {
        if (!parent.exists()) {
            parent.mkdirs()
        }

        val fileName = generateUniqueFileName(parent, mimeType)
        val finalFile = File(parent, fileName)
        return finalFile.absolutePath
    }

    companion object {
        private fun lastPathSegment(displayName: String): String {
            return File(displayName).name
        }

        /**
         * A name is the current milliseconds plus the extension, or has no extension when the
         * extension is blank. The loop repeats until the clock gives a name that is not already in
         * use.
         */
        private fun generateUniqueFileName(parent: File, mimeType: String): String {
            val extension = if (mimeType.isNotBlank()) ".$mimeType" else ""

            var fileName: String
            do {
                val timestamp = System.currentTimeMillis()
                fileName = "$timestamp$extension"
            } while (File(parent, fileName).exists())
            return fileName
        }
    }

}
