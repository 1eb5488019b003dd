/*
 * Invokes request and passes only a success to mapper. An error is rewrapped as an ErrorResponse
 * of the mapped type, carrying the same error.
 */
package app.utils.data

import app.network.result.ApiResponse

suspend fun <S : Any, M : Any> makeRequest(
    request: suspend () -> ApiResponse<S?>,
    mapper: suspend (ApiResponse.SuccessResponse<S?>) -> ApiResponse<M>
): ApiResponse<M> =
    when (val response = request.invoke()) {
        is ApiResponse.ErrorResponse -> {
            ApiResponse.ErrorResponse(response.error)
        }

        is ApiResponse.SuccessResponse -> {
            mapper(response)
        }
    }
