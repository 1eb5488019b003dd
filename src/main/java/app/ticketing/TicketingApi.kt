/*
 * Requests a ticketing token from the fixed relative path ticketing/token, resolved against the
 * client's base URL, with a JSON content type.
 */
package app.ticketing

import ai.ralrevia.app.features.ticketing.data.TicketingTokenResponse
import ai.ralrevia.app.utils.data.ViraNetwork
import app.network.result.ApiResponse
import retrofit2.http.Headers
import retrofit2.http.POST

interface TicketingApi {
    @Headers("Content-Type: application/json")
    @POST("ticketing/token")
    suspend fun getToken(): ApiResponse<ViraNetwork<TicketingTokenResponse>>
}
