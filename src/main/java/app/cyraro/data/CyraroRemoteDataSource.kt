package app.cyraro.data

import ai.ralrevia.app.features.cyraro.data.entity.CyraroFeedbackRequestNetwork
import app.utils.data.toPlainTextRequestBody
import app.files.DownloadFileRequest
import app.network.result.ApiResponse
import app.notification2.ApiConfig
import kotlin.time.Duration.Companion.minutes
import okhttp3.MultipartBody

internal class CyraroRemoteDataSource(
    private val api: CyraroApi,
    private val downloadFileRequest: DownloadFileRequest
) {
    /**
     * Every outcome becomes a success value. Callers must tell the cases apart by the result type,
     * never by ApiResponse failure.
     */
    suspend fun generateTextToImage(jobId: String) =
        api.getTextToImageTrack(jobId = jobId).flatMap {
            if (it.isSuccessful) {
                // A successful response may still carry no aiResponse. That case is reported as
                // Empty rather than treated as an error.
                if (it.data.aiResponse != null) {
                    ApiResponse.success(
                        TextToImageResult.Result(
                            status = it.data.aiResponse.status,
                            result = it.data.aiResponse.data.textToImage
                        )
                    )
                } else {
                    ApiResponse.success(TextToImageResult.Empty)
                }
            } else {
                // An unsuccessful body is folded into a success carrying Error, so no server
                // detail reaches the caller.
                ApiResponse.success(TextToImageResult.Error)
            }

        }

    // Failures of the feedback call are ignored; the result is always a success.
    suspend fun submitFeedback(requestId: String, feedback: CyraroFeedbackRequestNetwork) =
        runCatching { api.updateFeedback(id = requestId, feedback = feedback) }
            .let { ApiResponse.success(Unit) }

    /**
     * The three text fields go as plain-text multipart parts beside the file. The timeout is sent
     * as a number of seconds, here 2 minutes = 120.
     */
    suspend fun checkNsfw(
        correlationId: String,
        creditToken: String,
        deviceId: String,
        file: MultipartBody.Part
    ) = api.requestNsfw(
        correlationId = correlationId.toPlainTextRequestBody(),
        creditToken = creditToken.toPlainTextRequestBody(),
        deviceId = deviceId.toPlainTextRequestBody(),
        timeout = (2).minutes.inWholeSeconds,
        file = file
    ).flatMap {
        // Unlike the track calls, a failure here keeps the server code and message in Error, so
        // the caller can show or branch on them.
        if (it.isSuccessful) {
            if (it.data.data != null) {
                ApiResponse.success(
                    NsfwCheckResult.Result(
                        nsfw = it.data.data.nsfw,
                        nsfwProbability = it.data.data.nsfwProbability
                    )
                )
            } else {
                ApiResponse.success(NsfwCheckResult.Empty)
            }
        } else {
            ApiResponse.success(
                NsfwCheckResult.Error(
                    code = it.data.code,
                    description = it.data.message
                )
            )
        }
    }

    /**
     * This follows the same three-way mapping as generateTextToImage: Result, Empty when data is
     * null, or Error without detail.
     */
    suspend fun getNsfwResult(jobId: String) = api.getNsfwTrack(jobId = jobId).flatMap {
        if (it.isSuccessful) {
            if (it.data.data != null) {
                ApiResponse.success(
                    TextNsfwResult.Result(
                        nsfw = it.data.data.nsfw,
                        nsfwProbability = it.data.data.nsfwProbability
                    )
                )
            } else {
                ApiResponse.success(TextNsfwResult.Empty)
            }
        } else {
            ApiResponse.success(TextNsfwResult.Error)
        }

    }

    /**
     * The job is read by id, presumably after uploadVqaImage. Unsuccessful bodies give a bare
     * Error.
     */
    suspend fun getVqaResult(jobId: String) = api.getVqaTrack(jobId = jobId).flatMap {
        if (it.isSuccessful) {
            if (it.data.data != null) {
                ApiResponse.success(
                    VqaAnswer.Result(
                        answer = it.data.data.answer,
                        probability = it.data.data.probability
                    )
                )
            } else {
                ApiResponse.success(VqaAnswer.Empty)
            }
        } else {
            ApiResponse.success(VqaAnswer.Error)
        }
    }

    /**
     * The same 120-second timeout as checkNsfw applies. Failures keep their code and message.
     */
    suspend fun uploadVqaImage(file: MultipartBody.Part) =
        api.requestVqa(
            file = file,
            timeout = (2).minutes.inWholeSeconds
        ).flatMap {
            if (it.isSuccessful) {
                if (it.data.data != null) {
                    ApiResponse.success(
                        VqaResult.Result(
                            answer = it.data.data.answer,
                            probability = it.data.data.probability
                        )
                    )
                } else {
                    ApiResponse.success(VqaResult.Empty)
                }
            } else {
                ApiResponse.success(
                    VqaResult.Error(
                        code = it.data.code,
                        description = it.data.message
                    )
                )
            }
        }

    /**
     * The ratio is fixed to a square "1:1" for every request. The raw data object is returned
     * without the success/empty/error mapping used elsewhere.
     */
    suspend fun uploadImage(
        style: String,
        command: String,
        deviceId: String,
        file: MultipartBody.Part
    ) =
        api.requestTextToImage(
            style = style.toPlainTextRequestBody(),
            prompt = command.toPlainTextRequestBody(),
            deviceId = deviceId.toPlainTextRequestBody(),
            ratio = "1:1".toPlainTextRequestBody(),
            file = file
        ).map { it.data }

    /**
     * The URL is built by joining strings, so requestId goes into the path exactly as given.
     */
    suspend fun downloadFile(requestId: String) =
        downloadFileRequest.download(
            url = ApiConfig.BASE_URL + "/v2/cyraro/download/" + requestId
        ).let { response ->
            when (response) {
                is ApiResponse.Error -> {
                    // The error is rewrapped so the result type matches this function's declared
                    // type, not the downloader's.
                    ApiResponse.error(response.error)
                }

                is ApiResponse.Success -> {
                    ApiResponse.success(response.data)
                }
            }
        }

}
