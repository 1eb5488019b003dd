/*
 * Retrofit interface for the background replacer service. The three multipart POST methods all hit
 * the same request endpoint and differ only in the third part sent alongside image, brush and
 * mode. The mode text selects the variant on the server, and the GET polls a job by id. Every
 * response arrives as an ApiResponse wrapping a ViraNetwork envelope, which the data source
 * unwraps.
 */
package app.proto

import ai.ralrevia.app.features.palette.changeBackground.data.entity.PaletteChangeBackgroundTrackingNetwork
import ai.ralrevia.app.features.palette.changeBackground.data.entity.PaletteChangeBackgroundUploadResponseNetwork
import ai.ralrevia.app.utils.data.ViraNetwork
import app.network.result.ApiResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

//region changeBackgroundApi
interface PaletteChangeBackgroundApi {

    // Change Background
    @Multipart
    @POST("/palette/backgroundReplacer/request")
    suspend fun requestBackgroundReplace(
        @Part image: MultipartBody.Part,
        @Part brush: MultipartBody.Part,
        @Part customImage: MultipartBody.Part,
        @Part("mode") mode: RequestBody
    ): ApiResponse<ViraNetwork<PaletteChangeBackgroundUploadResponseNetwork>>

    /**
     * Color variant: the color value is sent as the named text part "bgColor" instead of a file
     * part.
     */
    @Multipart
    @POST("/palette/backgroundReplacer/request")
    suspend fun requestBackgroundColor(
        @Part image: MultipartBody.Part,
        @Part brush: MultipartBody.Part,
        @Part("bgColor") bgColor: RequestBody,
        @Part("mode") mode: RequestBody
    ): ApiResponse<ViraNetwork<PaletteChangeBackgroundUploadResponseNetwork>>

    /**
     * Prompt variant: the prompt is sent as the text part "prompt", and no custom image part is
     * included.
     */
    @Multipart
    @POST("/palette/backgroundReplacer/request")
    suspend fun requestBackgroundPrompt(
        @Part image: MultipartBody.Part,
        @Part brush: MultipartBody.Part,
        @Part("prompt") prompt: RequestBody,
        @Part("mode") mode: RequestBody
    ): ApiResponse<ViraNetwork<PaletteChangeBackgroundUploadResponseNetwork>>


    /**
     * The id is substituted into the path, and the data source maps the tracking payload into a
     * GenerationState.
     */
    @GET("/palette/backgroundReplacer/track/{id}")
    suspend fun trackBackgroundReplace(
        @Path("id") id: String,
    ): ApiResponse<ViraNetwork<PaletteChangeBackgroundTrackingNetwork>>
}
//endregion
