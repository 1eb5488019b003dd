package app.network.result

/**
 * Drops headers; only data or the mapped exception survives.
 */
fun <T> ApiResponse<out T>.toResult(): Result<T> = when (this) {
    is ApiResponse.Success -> Result.SuccessResult<T>(data)
    is ApiResponse.Error -> Result.ErrorResult<T>(error.toDataSourceException())
}
