/*
 * Copies a local file into the shared Downloads/vira folder and reports the outcome as a
 * SaveResult. saveFile first compares free space with the file size. It then copies through
 * MediaStore from Android Q on, or by a direct file copy before Q. On success, either route passes
 * the stored path to the media scanner. Free space is measured on the external files directory of
 * the Application held in environment.
 */
package app.files

import android.content.ContentValues
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.MediaStore
import android.app.Application
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref

class DownloadSaver(
    private val context: Application,
    private val environment: Ref.ObjectRef<Any?>
) {
    fun saveFile(filePath: String, fileName: String): SaveResult {
        val availableSpace = getAvailableStorageSpace()

        // The save fails when free space is at most the file size, so equal values fail too. For
        // example, 4096 free bytes and a 4096-byte file gives NotEnoughSpace.
        if (availableSpace <= File(filePath).length()) {
            return SaveResult.Failure.NotEnoughSpace
        }

        // Each branch returns its route's result unchanged; onSuccess only adds the media scan as
        // a side effect.
        val resultDownload = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveToMediaStore(filePath, fileName).onSuccess {
                // On this route imagePath is the relative string
                // DIRECTORY_DOWNLOADS/vira/name.ext, not an absolute path.
                MediaScannerConnection.scanFile(context, arrayOf(it.imagePath), null, null)
            }
        } else {
            saveToPublicDirectory(filePath, fileName).onSuccess {
                MediaScannerConnection.scanFile(context, arrayOf(it.imagePath), null, null)
            }
        }

        return resultDownload
    }

    /**
     * Free bytes are block size times available blocks on the volume of the external files
     * directory. For example, 4096-byte blocks with 1000 available gives 4,096,000. The result is
     * 0 when storage is not mounted, the directory is null, or anything throws.
     */
    private fun getAvailableStorageSpace(): Long {
        return runCatching {
            val state = Environment.getExternalStorageState()
            // If environment.element holds anything but an Application, the cast throws and
            // runCatching yields 0. saveFile then returns NotEnoughSpace on every call.
            val stat = if (Environment.MEDIA_MOUNTED == state) {
                (environment.element as Application).getExternalFilesDir(null)
            } else {
                null
            }

            if (stat == null) 0L
            else {
                val statFs = StatFs(stat.path)
                statFs.blockSizeLong * statFs.availableBlocksLong
            }
        }.getOrDefault(0L)
    }

    /**
     * Inserts a Downloads row under DIRECTORY_DOWNLOADS/vira, then streams the source file into
     * the row's output stream. A null insert Uri and any IOException while copying both come back
     * as the IOException failure.
     */
    private fun saveToMediaStore(filePath: String, fileName: String): SaveResult {
        val sourceFile = File(filePath)
        // Null when the extension is unknown to MimeTypeMap or not one of the types getMimeType
        // lists; that null is still put into MIME_TYPE.
        val mimeType =
            sourceFile.getMimeType()
        val relativePath =
            Environment.DIRECTORY_DOWNLOADS + "/vira"

        val values = ContentValues().apply {
            // The display name is fileName plus the source extension, e.g. fileName report with
            // source a.pdf gives report.pdf.
            put(
                MediaStore.Downloads.DISPLAY_NAME,
                "$fileName.${sourceFile.extension}"
            )
            put(MediaStore.Downloads.MIME_TYPE, mimeType)
            put(
                MediaStore.Downloads.RELATIVE_PATH,
                relativePath
            )
        }

        val resolver = context.contentResolver

        val uri = resolver.insert(
            MediaStore.Downloads.EXTERNAL_CONTENT_URI,
            values
        )
        if (uri == null) return SaveResult.Failure.IOException(IOException( "Failed to create MediaStore entry"))
        try {
            resolver.openOutputStream(uri)?.use { output ->
                sourceFile.inputStream().use { input ->
                    input.copyTo(output)
                }
            }
            return SaveResult.Success(
                "$relativePath/$fileName.${sourceFile.extension}"
            )
        } catch (e: IOException) {
            e.printStackTrace()
            return SaveResult.Failure.IOException(e)
        }
    }

    /**
     * This is the route used before Q. It writes straight into the public Downloads/vira folder
     * and picks a free name by adding _1, _2 and so on. For example, if report.pdf exists it tries
     * report_1.pdf, then report_2.pdf.
     */
    private fun saveToPublicDirectory(filePath: String, fileName: String): SaveResult {
        val sourceFile = File(filePath)
        val publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val folderDir = File(publicDir, "vira")

        if (!folderDir.exists()) {
            // The mkdirs result is not checked; if the folder is still missing, opening the output
            // stream throws FileNotFoundException, which is caught below as an IOException.
            folderDir.mkdirs()
        }

        var destinationFile = File(folderDir, "$fileName.${sourceFile.extension}")
        var counter = 1

        while (destinationFile.exists()) {
            destinationFile = File(folderDir, "${fileName}_$counter.${sourceFile.extension}")
            counter++
        }

        return try {
            sourceFile.inputStream().use { input ->
                destinationFile.outputStream().use { output ->
                    val buffer = ByteArray(1024)
                    var length: Int
                    // Copies in 1 KB chunks until read returns -1 at end of stream.
                    while (input.read(buffer).also { length = it } > 0) {
                        output.write(buffer, 0, length)
                    }
                }
            }

            // Success here carries an absolute path, unlike the relative one from the MediaStore
            // route.
            SaveResult.Success(destinationFile.absolutePath)
        } catch (e: IOException) {
            e.printStackTrace()
            SaveResult.Failure.IOException(e)
        }
    }
}
