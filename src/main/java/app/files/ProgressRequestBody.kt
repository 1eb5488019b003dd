/*
 * Streams a file as an OkHttp request body while posting progress to the main thread. The declared
 * length comes from the file size and the content type from its extension. writeTo posts a
 * progress callback for each chunk before writing that chunk to the sink.
 */
package app.files

import android.os.Handler
import android.os.Looper
import android.webkit.MimeTypeMap
import app.files.ProgressListener as UploadProgressCallback
import java.io.File
import java.io.FileInputStream
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

class ProgressRequestBody(
    private val id: String,
    private val file: File,
    private val callback: UploadProgressCallback
) : RequestBody() {
    private val mimeTypeMap: MimeTypeMap by lazy(LazyThreadSafetyMode.NONE) { MimeTypeMap.getSingleton() }

    override fun contentLength(): Long = file.length()


    override fun contentType(): MediaType? {
        val extension = file.extension
        return mimeTypeMap.getMimeTypeFromExtension(extension)?.toMediaType()
    }

    override fun writeTo(sink: BufferedSink) {
        // fileLength is read once and passed as totalBytes in every callback.
        val fileLength = file.length()
        val buffer = ByteArray(2048)
        var total = 0L
        FileInputStream(file).use { inputStream ->
            val handler = Handler(Looper.getMainLooper())
            var read: Int

            // Each 2 KB read posts one callback. The lambda reads the captured total when it runs
            // on the main thread, so it may already include this chunk and later ones.
            while ((inputStream.read(buffer).also { read = it }) != -1) {
                // Progress is reported on the main thread
                handler.post { callback.onProgress(total, fileLength, id) }
                total += read.toLong()
                sink.write(buffer, 0, read)
            }
        }
    }
}
