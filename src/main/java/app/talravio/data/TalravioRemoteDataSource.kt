package app.talravio.data

import ai.ralrevia.app.features.talravio.data.entity.TalravioRequestNetwork
import ai.ralrevia.app.features.talravio.data.entity.CheckSpeechRequestNetwork
import app.talravio.archive.StateUpdateLambda
import app.files.DownloadFileRequest
import app.network.result.ApiError
import app.network.result.ApiResponse
import app.notification2.ApiConfig
import java.io.File
import kotlin.math.min
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit

class TalravioRemoteDataSource(
    private val api: TalravioNetworkApi,
    private val downloadFileRequest: DownloadFileRequest
) {

    /**
     * Unwraps the nested body to its message flag; an error response is passed on with the same
     * error value.
     */
    suspend fun checkSpeech(text: String): ApiResponse<Boolean> {
        return when (val response = api.checkSpeech(CheckSpeechRequestNetwork(text))) {
            is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(error = response.error)
            is ApiResponse.SuccessResponse -> ApiResponse.SuccessResponse(
                response.data.data.message
            )
        }
    }

    suspend fun downloadFile(
        fileId: String,
        file: File,
        updater: StateUpdateLambda,
        isSmall: Boolean
    ): ApiResponse<Unit> {
        // Short and large results come from different download paths, e.g. a short file "abc"
        // gives BASE_URL + "/v2/talravio/short/download/abc".
        val urlPattern =
            if (isSmall) "/v2/talravio/short/download/" else "/v2/talravio/large/download/"
        val url = ApiConfig.BASE_URL + urlPattern + fileId
        // Progress is reported through updater; on success the body is dropped and only Unit is
        // returned.
        return when (val download = downloadFileRequest.download(url, file, updater)) {
            is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(error = download.error)
            is ApiResponse.SuccessResponse -> ApiResponse.SuccessResponse(Unit)
        }
    }

    suspend fun getSpeechFile(text: String, voiceCode: String): ApiResponse<app.entity.TextToSpeechItemShortWithRequestId> {
        val (engine, code) = AppStore.fromVoiceCode(voiceCode)

        return when (val entityResponse = api.getSpeech(
            TalravioRequestNetwork(
                text = text,
                engine = engine,
                config = code
            )
        )) {
            is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(entityResponse.error)
            is ApiResponse.SuccessResponse -> {
                val data = entityResponse.data
                val network = data.data
                // Success needs both the outer status "success" and an inner aiResponse status of
                // 2000; a missing aiResponse or any other code becomes EmptyBodyError.
                if (data.status == "success" && network.aiResponse?.status == 2000) {
                    // The same network id is used as both path and requestId.
                    ApiResponse.SuccessResponse(
                        app.entity.TextToSpeechItemShortWithRequestId(
                            path = network.id,
                            requestId = network.id,
                        )
                    )
                } else ApiResponse.ErrorResponse(ApiError.EmptyBodyError)
            }
        }
    }

    suspend fun getSpeechFileLong(text: String, voiceCode: String): ApiResponse<app.entity.TextToSpeechItemLongWithRequestId> {
        val (engine, code) = AppStore.fromVoiceCode(voiceCode)
        return when (val entityResponse = api.getSpeechLong(
            TalravioRequestNetwork(
                text = text,
                engine = engine,
                config = code
            )
        )) {
            is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(entityResponse.error)
            is ApiResponse.SuccessResponse -> {
                // Unlike the short request, any successful response is accepted here without
                // checking status fields.
                val data = entityResponse.data.data
                ApiResponse.SuccessResponse(
                    app.entity.TextToSpeechItemLongWithRequestId(
                        estimatedTime = data.estimationTime?.let { min(it, 10.minutes.toInt(DurationUnit.SECONDS)) },
                        path = data.id,
                        requestId = data.id,
                    )
                )
            }
        }
    }

    suspend fun trackLargeTextResult(uploadId: String): ApiResponse<String> {
        return when (val r = api.trackLargeText(uploadId)) {
            is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(r.error)
            is ApiResponse.SuccessResponse -> {
                val data = r.data
                val network = data.data
                // Same check as for short speech; on success only the result id is returned.
                if (data.status == "success" && network.aiResponse?.status == 2000) {
                    ApiResponse.SuccessResponse(network.id)
                } else ApiResponse.ErrorResponse(ApiError.EmptyBodyError)
            }
        }
    }
}
