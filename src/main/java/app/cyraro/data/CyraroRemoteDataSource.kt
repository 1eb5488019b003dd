package app.cyraro.data

import ai.ralrevia.app.features.cyraro.data.entity.CyraroFeedbackRequestNetwork
import ai.ralrevia.app.features.cyraro.data.entity.NsfwResultNetwork
import ai.ralrevia.app.features.cyraro.data.entity.TextToImageItemNetwork
import ai.ralrevia.app.features.cyraro.data.entity.TextToImageResult
import ai.ralrevia.app.features.cyraro.data.entity.VqaNetworkResponse
import app.utils.data.toPlainTextRequestBody
import app.files.DownloadFileRequest
import app.network.result.ApiResponse
import app.network.result.map
import app.notification2.ApiConfig
import kotlin.time.Duration.Companion.minutes
import okhttp3.MultipartBody

class CyraroRemoteDataSource(
    private val api: CyraroApi,
    private val downloadFileRequest: DownloadFileRequest
) {
    /**
     * Tracks a text-to-image job; the track item says whether the picture is ready (its
     * aiResponse) and, while it is not, how long it should still take.
     */
    suspend fun generateTextToImage(id: String): ApiResponse<TextToImageItemNetwork> =
        api.getTextToImageTrack(id = id).map { it.data }

    // Failures of the feedback call are ignored; the result is always a success.
    suspend fun submitFeedback(requestId: String, feedback: CyraroFeedbackRequestNetwork) =
        runCatching { api.updateFeedback(id = requestId, feedbackRequest = feedback) }
            .let { ApiResponse.SuccessResponse(Unit) }

    /**
     * Orders the prompt check; the texts go as plain-text multipart parts beside the optional
     * reference image. The server may take up to 2 minutes, sent in the timeout header.
     */
    suspend fun checkNsfw(
        prompt: String,
        style: String,
        negativePrompt: String,
        image: MultipartBody.Part?,
    ): ApiResponse<NsfwResultNetwork> = api.requestNsfw(
        prompt = prompt.toPlainTextRequestBody(),
        negativePrompt = negativePrompt.toPlainTextRequestBody(),
        style = style.toPlainTextRequestBody(),
        timeoutMillis = (2).minutes.inWholeSeconds,
        file = image
    ).map { it.data }

    /** Reads the prompt check job [id]. */
    suspend fun getNsfwResult(id: String): ApiResponse<NsfwResultNetwork> =
        api.getNsfwTrack(id = id).map { it.data }

    /** Reads the picture check job [id], presumably after uploadVqaImage. */
    suspend fun getVqaResult(id: String): ApiResponse<VqaNetworkResponse> =
        api.getVqaTrack(id = id).map { it.data }

    /** Orders the check of a made picture; the same 2-minute timeout as checkNsfw applies. */
    suspend fun uploadVqaImage(file: MultipartBody.Part): ApiResponse<VqaNetworkResponse> =
        api.requestVqa(
            file = file,
            timeout = (2).minutes.inWholeSeconds
        ).map { it.data }

    /** Orders the picture; the answer holds the job id and its estimated time. */
    suspend fun uploadImage(
        prompt: String,
        style: String,
        negativePrompt: String,
        image: MultipartBody.Part?,
        resolutionType: String = "1:1",
    ): ApiResponse<TextToImageResult> =
        api.requestTextToImage(
            prompt = prompt.toPlainTextRequestBody(),
            negativePrompt = negativePrompt.toPlainTextRequestBody(),
            style = style.toPlainTextRequestBody(),
            resolutionType = resolutionType.toPlainTextRequestBody(),
            file = image
        ).map { it.data }

    /**
     * The URL is built by joining strings, so id goes into the path exactly as given.
     */
    suspend fun downloadFile(id: String): ApiResponse<ByteArray> =
        downloadFileRequest.downloadFileAsBytes(
            url = ApiConfig.BASE_URL + "/v2/cyraro/download/" + id
        )
}
