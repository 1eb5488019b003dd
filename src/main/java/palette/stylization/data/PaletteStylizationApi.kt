/*
 * Retrofit contract for face stylization: one multipart POST starts a stylization job, and a GET
 * checks that job by its track id.
 */
package palette.stylization.data

import ai.ralrevia.app.features.palette.stylization.data.entity.PaletteStylizationAiResponse
import ai.ralrevia.app.features.palette.stylization.data.entity.PaletteStylizationNetwork
import ai.ralrevia.app.utils.data.ViraNetwork
import app.network.result.ApiResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface PaletteStylizationApi {
    /**
     * Sends the image as a form part and the style as a separate part named "style". The job's
     * network entity comes back inside a ViraNetwork envelope, which the data source unwraps.
     */
    @Multipart
    @POST("palette/faceStylization/request")
    suspend fun requestStylization(
        @Part imageForm: MultipartBody.Part,
        @Part("style") style: RequestBody,
    ): ApiResponse<ViraNetwork<PaletteStylizationNetwork>>

    /**
     * The trackId is put into the URL path. The AI response comes back in the same envelope, and
     * the data source reads that envelope's status and nested data.
     */
    @GET("palette/faceStylization/track/{trackId}")
    suspend fun trackStylization(
        @Path("trackId") trackId: String,
    ): ApiResponse<ViraNetwork<PaletteStylizationAiResponse>>
}
