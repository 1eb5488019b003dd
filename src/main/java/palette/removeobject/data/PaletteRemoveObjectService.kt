/*
 * Declares the Retrofit endpoints for object removal. Three multipart POSTs each upload an image
 * and a mask, along with target height, width and two upsample flags, and a GET polls progress by
 * token. Every call returns an ApiResponse wrapping a ViraNetwork envelope, which
 * PaletteRemoveObjectRemoteDataSource unwraps.
 */
package palette.removeobject.data

import ai.ralrevia.app.features.palette.removeObject.data.entity.PaletteRemoveObjectNetwork
import ai.ralrevia.app.features.palette.removeObject.data.entity.PaletteRemoveObjectTrackingNetwork
import ai.ralrevia.app.utils.data.ViraNetwork
import app.network.result.ApiResponse
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface PaletteRemoveObjectService {
    @Multipart
    @POST("/palette/objectRemoval/request/start")
    suspend fun startRequest(
        @Part image: MultipartBody.Part,
        @Part mask: MultipartBody.Part,
        @Part("targetH") targetH: Int,
        @Part("targetW") targetW: Int,
        @Part("justUpsample") justUpsample: Boolean,
        @Part("withUpsample") withUpsample: Boolean,

        ): ApiResponse<ViraNetwork<PaletteRemoveObjectNetwork>>

    @Multipart
    @POST("/palette/objectRemoval/request/modify")
    suspend fun modifyRequest(
        @Part image: MultipartBody.Part,
        @Part mask: MultipartBody.Part,
        @Part("targetH") targetH: Int,
        @Part("targetW") targetW: Int,
        @Part("justUpsample") justUpsample: Boolean,
        @Part("withUpsample") withUpsample: Boolean,

        ): ApiResponse<ViraNetwork<PaletteRemoveObjectNetwork>>

    @Multipart
    @POST("/palette/objectRemoval/request/finalize")
    suspend fun finalizeRequest(
        @Part image: MultipartBody.Part,
        @Part mask: MultipartBody.Part,
        @Part("targetH") targetH: Int,
        @Part("targetW") targetW: Int,
        @Part("justUpsample") justUpsample: Boolean,
        @Part("withUpsample") withUpsample: Boolean,

        ): ApiResponse<ViraNetwork<PaletteRemoveObjectNetwork>>

    /**
     * Retrofit puts the tracking id in place of {token} and URL-encodes it.
     */
    @GET("/palette/objectRemoval/track/{token}")
    suspend fun trackRequest(
        @Path("token") trackingId: String
    ): ApiResponse<ViraNetwork<PaletteRemoveObjectTrackingNetwork>>
}
