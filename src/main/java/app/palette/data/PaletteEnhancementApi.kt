/*
 * Declares the Retrofit endpoints for image enhancement: a multipart upload that starts a job, and
 * a poll of that job's progress by token.
 */
package app.palette.data

import ai.ralrevia.app.features.palette.enhancement.data.entity.PaletteEnhancementNetwork
import ai.ralrevia.app.features.palette.enhancement.data.entity.PaletteEnhancementTrackingNetwork
import ai.ralrevia.app.utils.data.ViraNetwork
import app.network.result.ApiResponse
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface PaletteEnhancementApi {
    /**
     * Sends the image as a file part and the scale as the outScale form field; the token in the
     * reply is what the track endpoint takes.
     */
    @Multipart
    @POST("palette/enhancement/request")
    suspend fun postEnhancementRequest(
        @Part image: MultipartBody.Part,
        @Part("outScale") scale: Int,
    ): ApiResponse<ViraNetwork<PaletteEnhancementNetwork>>

    /**
     * The token fills the {token} path segment.
     */
    @GET("palette/enhancement/track/{token}")
    suspend fun getEnhancementTrack(
        @Path("token") token: String,
    ): ApiResponse<ViraNetwork<PaletteEnhancementTrackingNetwork>>
}
