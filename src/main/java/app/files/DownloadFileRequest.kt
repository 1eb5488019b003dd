/*
 * Performs HTTP GET downloads through the Ktor client and wraps the outcome in ApiResponse. It
 * either streams the body into a file while reporting progress or collects the body into a byte
 * array. Both paths switch to Dispatchers.IO, attach the optional headers and check the status
 * with validateDownloadFileResponse before reading the body, so a non-2xx status becomes an
 * HttpError carrying the response text. Failures are logged and cancellation is rethrown. Other
 * exceptions become an EmptyBodyError, or an HttpError when the byte path catches a
 * ResponseException.
 */
package app.files

import android.app.Application
import app.network.result.ApiError
import app.network.result.ApiResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.contentLength
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readRemaining
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.io.readByteArray
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.CancellationException

class DownloadFileRequest(
    private val httpClient: HttpClient,
    private val application: Application
) {
    /**
     * Streams the body into targetFile in chunks of up to 8192 bytes and calls
     * progressCallback(bytesSoFar, totalBytes) after each chunk. For a 20000-byte body read in
     * full chunks, the calls are (8192, 20000), (16384, 20000) and (20000, 20000).
     */
    suspend fun downloadFile(
        url: String,
        targetFile: File,
        headers: Map<String, String> = emptyMap(),
        progressCallback: (Long, Long) -> Unit
    ): ApiResponse<File> {
        // The file writes below block, so the work runs on the IO dispatcher, and progressCallback
        // is also called on an IO thread rather than the caller's thread.
        return withContext(Dispatchers.IO) {
            try {
                // The prepared request's response is only valid inside the execute block, so the
                // body channel has to be consumed there rather than returned.
                httpClient.prepareGet {
                    url(url)
                    for ((key, value) in headers) {
                        header(key, value)
                    }
                }.execute { response ->
                    when (val errorResponse = validateDownloadFileResponse(response)) {
                        is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(errorResponse.error)
                        is ApiResponse.SuccessResponse -> {
                            val data = response.body<ByteReadChannel>()
                            // Without a Content-Length header the total is reported as -1.
                            val totalBytes = response.contentLength() ?: -1L
                            var requestTotalBytes = 0L
                            // outputStream() creates the file or truncates its existing content,
                            // and use closes the stream even when a read or write throws.
                            targetFile.outputStream().use { outputStream ->
                                while (!data.isClosedForRead && isActive) {
                                    val bytes = data.readRemaining(8192).readByteArray()
                                    requestTotalBytes += bytes.size
                                    outputStream.write(bytes)
                                    progressCallback(requestTotalBytes, totalBytes)
                                }
                            }

                            ApiResponse.SuccessResponse(targetFile)
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
                // Cancellation must propagate unchanged, so the caller's coroutine stops instead
                // of receiving an error result.
                if (e is CancellationException) {
                    throw e
                }

                // Any other failure, including an I/O error while writing, maps to EmptyBodyError,
                // and targetFile is not deleted here.
                ApiResponse.ErrorResponse(
                    ApiError.EmptyBodyError
                )
            }
        }
    }

    /**
     * Downloads url into destination with no extra headers, reporting (bytes so far, total bytes).
     */
    suspend fun download(
        url: String,
        destination: File,
        progressListener: (Long, Long) -> Unit
    ): ApiResponse<File> = downloadFile(url, destination, emptyMap(), progressListener)

    /**
     * Buffers the entire body in memory, so the result size is bounded only by available memory.
     */
    suspend fun downloadFileAsBytes(
        url: String,
        headers: Map<String, String> = emptyMap(),
    ): ApiResponse<ByteArray> {
        return withContext(Dispatchers.IO) {
            var channel: ByteReadChannel? = null
            try {
                // execute returns the block's ApiResponse, so response here is that result and not
                // an HttpResponse.
                val response = httpClient.prepareGet {
                    url(url)
                    for ((key, value) in headers) {
                        header(key, value)
                    }
                }.execute { response ->
                    val errorResponse = validateDownloadFileResponse(response)

                    when (errorResponse) {
                        is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(errorResponse.error)
                        is ApiResponse.SuccessResponse -> {
                            channel = response.body<ByteReadChannel>()
                            val byteArrayOutputStream = ByteArrayOutputStream()

                            // Read data from the channel and write it to the output stream
                            channel?.let { data ->
                                while (!data.isClosedForRead && isActive) {
                                    val packet = data.readRemaining(8192)
                                    // The inner loop drains the packet before the channel is read
                                    // again.
                                    while (!packet.exhausted() && isActive) {
                                        byteArrayOutputStream.write(packet.readByteArray())
                                    }
                                }
                            }

                            ApiResponse.SuccessResponse(byteArrayOutputStream.toByteArray())
                        }
                    }
                }

                response
            } catch (e: Exception) {
                Timber.e(e)
                if (e is CancellationException) {
                    throw e
                }

                // ResponseException is raised only when the client itself validates status codes.
                // Its body is read back as text, so a 403 with the body denied becomes
                // HttpError(403, "denied").
                when (e) {
                    is ResponseException -> {
                        val currentResponse = e.response
                        val statusCode = currentResponse.status.value
                        val body = currentResponse.body<String>()
                        ApiResponse.ErrorResponse(
                            ApiError.HttpError(
                                statusCode,
                                body
                            )
                        )
                    }

                    else -> {
                        ApiResponse.ErrorResponse(
                            ApiError.EmptyBodyError
                        )
                    }
                }
            }
        }
    }

    /**
     * Treats 200..299 as success. Any other status, including 3xx, reads the whole body as text
     * and returns it with the status, so a 404 becomes HttpError(404, text).
     */
    private suspend fun validateDownloadFileResponse(response: HttpResponse): ApiResponse<Unit> {
        return when (response.status.value) {
            in 200..299 -> ApiResponse.SuccessResponse(Unit)
            else -> {
                val responseBodyText = response.bodyAsText()
                ApiResponse.ErrorResponse(
                    ApiError.HttpError(
                        response.status.value,
                        responseBodyText
                    )
                )
            }
        }
    }
}
