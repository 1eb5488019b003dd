/*
 * Turns an ApiResponse into a Result, dropping headers and mapping errors through
 * toDataSourceException.
 */
package app.network.result

fun <T> ApiResponse<out T>.toResult(): Result<T> = when (this) {
    is ApiResponse.SuccessResponse -> Result.SuccessResult<T>(data)
    is ApiResponse.ErrorResponse -> Result.ErrorResult<T>(error.toDataSourceException())
}
