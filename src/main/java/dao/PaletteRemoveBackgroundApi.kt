/*
 * Retrofit endpoints for background removal: a multipart upload that sends the image and mask
 * parts in one request, and a lookup of one job's state by id. Both are suspend calls whose bodies
 * come wrapped in ApiResponse around ViraNetwork.
 */
package dao

import ai.ralrevia.app.features.palette.removeBackground.data.entity.PaletteRemoveBackgroundTrackResponseNetwork
import ai.ralrevia.app.features.palette.removeBackground.data.entity.PaletteRemoveBackgroundUploadResponseNetwork
import ai.ralrevia.app.utils.data.ViraNetwork
import okhttp3.MultipartBody
import app.network.result.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface PaletteRemoveBackgroundApi {

    @Multipart
    @POST("/palette/backgroundRemoval/request")
    suspend fun uploadForRemoval(
        @Part image: MultipartBody.Part,
        @Part mask: MultipartBody.Part
    ): ApiResponse<ViraNetwork<PaletteRemoveBackgroundUploadResponseNetwork>>


    @GET("/palette/backgroundRemoval/track/{id}")
    suspend fun getTrack(
        @Path("id") id: String
    ): ApiResponse<ViraNetwork<PaletteRemoveBackgroundTrackResponseNetwork>>
}
