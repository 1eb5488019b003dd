/*
 * Declares the text-to-speech network calls as Retrofit suspend functions, so callers invoke them
 * from coroutines. Every result comes back inside ApiResponse, and most payloads are also wrapped
 * in AiApiResult. The ids passed to the track and feedback calls fill the {id} segment of their
 * URLs.
 */
package app.talravio

import ai.ralrevia.app.features.talravio.data.entity.TalravioFeedbackRequestNetwork
import ai.ralrevia.app.features.talravio.data.entity.TalravioLargeResponse
import ai.ralrevia.app.features.talravio.data.entity.TalravioRequestNetwork
import ai.ralrevia.app.features.talravio.data.entity.TalravioResponse
import ai.ralrevia.app.features.talravio.data.entity.CheckSpeechNetwork
import ai.ralrevia.app.features.talravio.data.entity.CheckSpeechRequestNetwork
import ai.ralrevia.app.utils.data.AiApiResult
import ai.ralrevia.app.utils.data.ViraNetwork
import app.network.result.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Retrofit endpoint paths have no leading slash, so they resolve relative to the base URL's path.
 */
interface TalravioApi {
    /**
     * Large and short requests take the same body; only the endpoint and the response type differ.
     */
    @POST("v2/talravio/large/request")
    suspend fun postLargeRequest(@Body body: TalravioRequestNetwork): ApiResponse<AiApiResult<TalravioLargeResponse>>

    /**
     * The short request returns the same type that tracking a large request returns later, so one
     * result type serves both paths.
     */
    @POST("v2/talravio/short/request")
    suspend fun postShortRequest(
        @Body body: TalravioRequestNetwork,
    ): ApiResponse<AiApiResult<TalravioResponse>>

    /**
     * Unlike the talravio endpoints, this posts to "loghman" and wraps its payload in ViraNetwork
     * rather than AiApiResult.
     */
    @POST("loghman")
    suspend fun checkSpeech(
        @Body body: CheckSpeechRequestNetwork,
    ): ApiResponse<ViraNetwork<CheckSpeechNetwork>>

    /**
     * Tracking a large request returns TalravioResponse, the same type as a short result, not
     * TalravioLargeResponse.
     */
    @GET("v2/talravio/large/track/{id}")
    suspend fun getLargeTrack(
        @Path("id") id: String,
    ): ApiResponse<AiApiResult<TalravioResponse>>

    /**
     * Feedback responses have no payload, so the Unit result only reports success or failure.
     */
    @PUT("v2/talravio/short/feedback/{id}")
    suspend fun putShortFeedback(
        @Path("id") id: String,
        @Body body: TalravioFeedbackRequestNetwork,
    ): ApiResponse<Unit>

    /**
     * Takes the same body as short feedback but is sent to the large path.
     */
    @PUT("v2/talravio/large/feedback/{id}")
    suspend fun putLargeFeedback(
        @Path("id") id: String,
        @Body body: TalravioFeedbackRequestNetwork,
    ): ApiResponse<Unit>
}
