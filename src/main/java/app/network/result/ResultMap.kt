package app.network.result

/**
 * Maps the data of a success and keeps an error as it is, headers included.
 */
inline fun <T, R> ApiResponse<T>.map(transform: (T) -> R): ApiResponse<R> = when (this) {
    is ApiResponse.SuccessResponse -> ApiResponse.SuccessResponse(transform(data), headers)
    is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(error, headers)
}

/**
 * Maps the data of a success and keeps an error as it is.
 */
inline fun <T, R> Result<T>.map(transform: (T) -> R): Result<R> = when (this) {
    is Result.SuccessResult -> Result.SuccessResult(transform(data))
    is Result.ErrorResult -> Result.ErrorResult(error)
}
