/*
 * Declares the Retrofit endpoints of the Meltevex voice feature: a multipart upload of one
 * recorded sample, a PUT that sends rating tags, and a GET of one conversation. Every call
 * suspends and returns an ApiResponse, which MeltevexRepository and MeltevexSyncManager branch on
 * as success or error.
 */
package app.meltevex

import ai.ralrevia.app.features.meltevex.data.model.MeltevexConversationNetwork
import ai.ralrevia.app.features.meltevex.data.model.MeltevexTagsRequest
import ai.ralrevia.app.features.meltevex.data.model.voice2voice.Voice2VoiceUploadNetwork
import ai.ralrevia.app.utils.data.EmptyResponse
import ai.ralrevia.app.utils.data.ViraNetwork
import app.network.result.ApiResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Paths with a leading slash resolve from the host root, while the upload path is relative to the
 * configured base URL.
 */
interface MeltevexApi {
    /**
     * Multipart is required here because the audio is sent as a file part next to plain-text
     * fields.
     */
    @Multipart
    @POST("voice2voice/upload")
    suspend fun uploadVoice(
        @Part("speaker") speaker: RequestBody,
        @Part("conversationId") conversationId: RequestBody?,
        @Part file: MultipartBody.Part,
    ): ApiResponse<Voice2VoiceUploadNetwork>

    /**
     * Takes a message id in the path; callers in this package pass a conversation id.
     */
    @PUT("/meltevex/message/{id}")
    suspend fun updateMessage(
        @Path("id") messageId: String,
        @Body request: MeltevexTagsRequest,
    ): ApiResponse<ViraNetwork<EmptyResponse>>

    /**
     * MeltevexSyncManager calls this with the conversation's stored realId, not its local id, and
     * uses only the title of the result.
     */
    @GET("/meltevex/conversation/{id}")
    suspend fun getConversation(
        @Path("id") conversationId: String,
    ): ApiResponse<MeltevexConversationNetwork>
}
