/*
 * Unwraps the ViraNetwork envelope so callers get only the token string, and passes any error
 * through unchanged.
 */
package app.ticketing

import app.network.result.ApiResponse

class TicketingRemoteDataSource constructor(
    private val api: TicketingApi,
) {
    suspend fun getToken(): ApiResponse<String> = when (val response = api.getToken()) {
        is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(response.error)
        is ApiResponse.SuccessResponse -> ApiResponse.SuccessResponse(response.data.data.token)
    }
}
