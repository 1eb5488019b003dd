/*
 * Downloads a URL with the given headers into a randomly named cache file and moves it to the
 * destination only if the scope is still active afterwards. run opens the request and passes the
 * live response to DownloadTransfer, which validates it, copies the body in chunks and reports
 * progress, and both share the body channel through a property reference. On any exception both
 * files are removed and the error is logged, then either rethrown for cancellation or mapped to an
 * error response.
 */
package app.files

import Fb.K_2
import app.network.result.ApiError
import app.network.result.ApiResponse
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.HttpResponse
import io.ktor.http.contentLength
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readRemaining
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.reflect.KMutableProperty0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.io.readByteArray
import timber.log.Timber

internal class FileDownloadJob(
    private val request: DownloadFileRequest,
    private val scope: CoroutineScope,
    private val url: String,
    private val destination: File,
    private val headers: Map<String, String>,
    private val progressListener: (Long, Long) -> Unit
) {

    /**
     * Written only by DownloadTransfer through a property reference, and reset to null when run
     * catches an exception.
     */
    private var byteReadChannel: ByteReadChannel? = null

    /**
     * A fresh random name per job means the file starts empty, so its length always equals the
     * bytes written so far.
     */
    private val tempFile = File(request.context.cacheDir, UUID.randomUUID().toString())

    private class DownloadTransfer(
        private val request: DownloadFileRequest,
        private val scope: CoroutineScope,
        private val byteReadChannelRef: KMutableProperty0<ByteReadChannel?>,
        private val targetFile: File,
        private val progressListener: (Long, Long) -> Unit
    ) {
        // An error from validateResponse is returned before any body is read, and a null body
        // returns the success header without writing anything.
        suspend operator fun invoke(response: HttpResponse): ApiResponse<Unit> {
            val header = request.validateResponse(response)
            when (header) {
                is ApiResponse.ErrorResponse -> return header
                is ApiResponse.SuccessResponse -> Unit
            }
            byteReadChannelRef.set(response.body<ByteReadChannel?>())
            val source = byteReadChannelRef.get() ?: return header
            // Copy the body to the file in chunks of up to 8192 bytes, reporting progress after each write.
            while (!source.isClosedForRead && scope.isActive) {
                val buffer = source.readRemaining(8192L)
                while (!buffer.exhausted() && scope.isActive) {
                    targetFile.appendBytes(buffer.readByteArray())
                    // Progress reports the file's running size, e.g. 8192 after the first full
                    // chunk and 16384 after the second.
                    val bytesCopied = targetFile.length()
                    val bytesTotal = K_2.j(response.contentLength())
                    progressListener(bytesCopied, bytesTotal)
                }
            }
            return header
        }
    }

    suspend fun run(): ApiResponse<Unit> {
        try {
            val result = request.client.prepareGet(url) {
                for ((key, value) in this@FileDownloadJob.headers) {
                    header(key, value)
                }
            }.execute {
                // The transfer runs inside execute, so the body is read while the response is
                // still open.
                DownloadTransfer(request, scope, ::byteReadChannel, tempFile, progressListener)(it)
            }
            if (result is ApiResponse.ErrorResponse) return result
            if (scope.isActive) {
                // If renaming fails, the content is copied over any existing destination and the
                // temporary file is then deleted.
                if (!tempFile.renameTo(destination)) {
                    tempFile.copyTo(destination, overwrite = true)
                    tempFile.delete()
                }
                return ApiResponse.SuccessResponse(Unit)
            }
            // Reached when the scope was cancelled during the copy without an exception being
            // thrown.
            return ApiResponse.ErrorResponse(ApiError.EmptyBodyError)
        } catch (e: Exception) {
            byteReadChannel = null
            runCatching { tempFile.delete() }
            runCatching { if (destination.exists()) destination.delete() }
            Timber.a.b(e)
            // Cancellation is rethrown after cleanup so the coroutine still cancels, and only a
            // ResponseException yields an HTTP status and body.
            if (e is CancellationException) throw e
            if (e !is ResponseException) return ApiResponse.ErrorResponse(ApiError.EmptyBodyError)
            val status = e.response.status.value
            val errorBody = e.response.body<String>()
            return ApiResponse.ErrorResponse(ApiError.HttpError(status, errorBody), emptyList())
        }
    }
}
