/*
 * Enumerates the failures a wrapped call can report: a non-2xx status with error text, I/O, JSON
 * parsing, any other throwable, or a missing body.
 */
package app.network.result

import java.io.IOException

sealed interface ApiError {
    data object EmptyBodyError: ApiError
    data class HttpError(val code: Int, val body: String): ApiError
    data class IOError(val exception: IOException): ApiError
    data class JsonParseException(val throwable: Throwable): ApiError
    data class UnknownApiError(val throwable: Throwable): ApiError
}
