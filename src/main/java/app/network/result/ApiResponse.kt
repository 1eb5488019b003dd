/*
 * Holds the outcome of a wrapped call: decoded data or an ApiError, each paired with the response
 * headers, which default to empty.
 */
package app.network.result

sealed class ApiResponse<out T> {
    data class SuccessResponse<T>(val data: T, val headers: Map<String, List<String>> = emptyMap()) : ApiResponse<T>()
    data class ErrorResponse<T>(val error: ApiError, val headers: Map<String, List<String>> = emptyMap()) : ApiResponse<T>()

    /**
     * Headers are left out of the text form, so two responses differing only in headers print
     * alike.
     */
    override fun toString(): String {
        return when (this) {
            is SuccessResponse -> "Success[data=$data]"
            is ErrorResponse -> "Error[error=$error]"
        }
    }
}
