/*
 * Declares the Retrofit endpoints for three server jobs: text-to-image, the nsfw variant and image
 * question answering (vqa). Each job is started by a multipart POST and then read back through its
 * matching GET track endpoint by id. Feedback on a text-to-image result goes through a separate
 * PUT with a JSON body.
 */
package app.cyraro.data

import ai.ralrevia.app.features.cyraro.data.entity.CyraroFeedbackRequestNetwork
import ai.ralrevia.app.features.cyraro.data.entity.NsfwResultNetwork
import ai.ralrevia.app.features.cyraro.data.entity.TextToImageItemNetwork
import ai.ralrevia.app.features.cyraro.data.entity.TextToImageResult
import ai.ralrevia.app.features.cyraro.data.entity.VqaNetworkResponse
import ai.ralrevia.app.utils.data.CyraroNetwork
import ai.ralrevia.app.utils.data.ViraNetwork
import app.network.result.ApiResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface CyraroApi {

    /**
     * Each text field is its own RequestBody part. The image part may be null, and Retrofit then
     * leaves it out, so one call serves both prompt-only and image-based requests.
     */
    @Multipart
    @POST("v2/cyraro/request")
    suspend fun requestTextToImage(
        @Part("prompt") prompt: RequestBody,
        @Part("negativePrompt") negativePrompt: RequestBody,
        @Part("style") style: RequestBody,
        @Part("resolutionType") resolutionType: RequestBody,
        @Part file: MultipartBody.Part?,
    ): ApiResponse<ViraNetwork<TextToImageResult>>

    /**
     * Sends no resolutionType, and passes a per-call timeout in milliseconds as the
     * vira-custom-timeout header instead of as a part.
     */
    @Multipart
    @POST("v2/nsfw/request")
    suspend fun requestNsfw(
        @Part("prompt") prompt: RequestBody,
        @Part("negativePrompt") negativePrompt: RequestBody,
        @Part("style") style: RequestBody,
        @Header("vira-custom-timeout") timeoutMillis: Long,
        @Part file: MultipartBody.Part?,
    ): ApiResponse<CyraroNetwork<NsfwResultNetwork>>

    /**
     * Track results come wrapped in CyraroNetwork, while requestTextToImage returns ViraNetwork,
     * so the two calls of one job decode different envelopes.
     */
    @GET("v2/cyraro/track/{id}")
    suspend fun getTextToImageTrack(
        @Path("id") id: String,
    ): ApiResponse<CyraroNetwork<TextToImageItemNetwork>>

    @GET("v2/nsfw/track/{id}")
    suspend fun getNsfwTrack(
        @Path("id") id: String,
    ): ApiResponse<CyraroNetwork<NsfwResultNetwork>>

    /**
     * Returns no body, so only the ApiResponse variant tells success from failure.
     */
    @PUT("v2/cyraro/feedback/{id}")
    suspend fun updateFeedback(
        @Path("id") id: String,
        @Body feedbackRequest: CyraroFeedbackRequestNetwork,
    ): ApiResponse<Unit>

    /**
     * The image is the only part, and the timeout goes into the same header that requestNsfw uses.
     */
    @Multipart
    @POST("v2/vqa/request")
    suspend fun requestVqa(
        @Part file: MultipartBody.Part?,
        @Header("vira-custom-timeout") timeout: Long,
    ): ApiResponse<CyraroNetwork<VqaNetworkResponse>>

    @GET("v2/vqa/track/{id}")
    suspend fun getVqaTrack(
        @Path("id") id: String,
    ): ApiResponse<CyraroNetwork<VqaNetworkResponse>>
}
