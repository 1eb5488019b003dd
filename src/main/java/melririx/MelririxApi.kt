/*
 * Declares the Retrofit endpoints for voice conversion: a multipart upload that names a speaker, a
 * poll of a track by id, and a content check on audio. Each call suspends and returns
 * ApiResponse-wrapped data.
 */
package melririx

import ai.ralrevia.app.features.melririx.data.entity.ContentShieldNetwork
import ai.ralrevia.app.features.melririx.data.entity.ContentShieldRequestNetwork
import ai.ralrevia.app.features.melririx.data.entity.MelririxRequestResponse
import ai.ralrevia.app.features.melririx.data.entity.MelririxTrackResponse
import ai.ralrevia.app.utils.data.AiApiResult
import app.network.result.ApiResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface MelririxApi {

    companion object {
        private const val V2 = "/v2"
        /**
         * Resolves to "/v2/melririx", the prefix for the upload and track paths; the content check
         * path lies outside it.
         */
        const val MELRIRIX_URL = "$V2/melririx"

        const val PART_SPEAKER = "speaker"
    }

    /**
     * Multipart form: the file part carries its own part name, while the speaker text goes under
     * the "speaker" part name.
     */
    @Multipart
    @POST("$MELRIRIX_URL/request")
    suspend fun uploadRequest(
        @Part file: MultipartBody.Part,
        @Part(PART_SPEAKER) speaker: RequestBody
    ): ApiResponse<AiApiResult<MelririxRequestResponse>>


    @GET("$MELRIRIX_URL/track/{id}")
    suspend fun fetchTrack(@Path("id") id: String): ApiResponse<AiApiResult<MelririxTrackResponse>>

    //to check valid audio files
    @POST("contentShield")
    suspend fun checkContentShield(
        @Header("Content-Type") contentType: String,
        @Body requestBody: ContentShieldRequestNetwork,
        @Header("vira-custom-timeout") timeout: Long? = null
    ): ApiResponse<ContentShieldNetwork>
}
