/*
 * Declares Retrofit suspend endpoints for the OTP login flow. Each call takes its full target
 * address through @Url and a "system" header value from the caller. Each returns the body wrapped
 * in ApiResponse and the ViraNetwork envelope.
 */
package app.login

import ai.ralrevia.app.features.login.data.SendOtpRequestNetwork
import ai.ralrevia.app.features.login.data.VerifyOtpNetworkRequest
import ai.ralrevia.app.features.login.data.VerifyOtpNetworkResponse
import ai.ralrevia.app.utils.data.EmptyResponse
import ai.ralrevia.app.utils.data.ViraNetwork
import app.network.result.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface LoginApi {
    /**
     * Both OTP calls send the static header no-gateway-token: true, which getStatus lacks.
     */
    @Headers("no-gateway-token: true")
    @POST
    suspend fun sendOtp(
        @Url url: String,
        @Header("system") type: String,
        @Body
        mobile: SendOtpRequestNetwork,
    ): ApiResponse<ViraNetwork<EmptyResponse>>

    @Headers("no-gateway-token: true")
    @POST
    suspend fun verifyOtp(
        @Url url: String,
        @Header("system") type: String,
        @Body
        body: VerifyOtpNetworkRequest,
    ): ApiResponse<ViraNetwork<VerifyOtpNetworkResponse>>

    @GET
    suspend fun getStatus(
        @Url url: String,
        @Header("system") type: String,
    ): ApiResponse<ViraNetwork<EmptyResponse>>
}
