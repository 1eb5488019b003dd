/*
 * Wraps three remote calls around a voice conversion job: voiceConversion uploads a multipart
 * request and returns the job's token and time estimate, trackVoiceConversion checks a token's
 * status, and downloadFile saves the result for a token into a local file. Each method reduces the
 * API reply to a smaller ApiResponse and passes any ErrorResponse through with its error
 * unchanged.
 */
package melririx

import ai.ralrevia.app.features.melririx.data.entity.MelririxVoiceConversionNetwork
import app.quanomex.dao.QuanomexRemoteDataSource
import app.config.dao.ConfigRepository
import app.notification2.ApiConfig
import app.files.DownloadFileRequest
import java.io.File
import app.network.result.ApiError
import app.network.result.ApiResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody

class MelririxRemoteDataSource(
    val api: MelririxApi,
    private val downloadFileRequest: DownloadFileRequest,
    val fileStore: QuanomexRemoteDataSource,
    val configRepository: ConfigRepository
) {

    /**
     * Builds the download URL from ApiConfig.BASE_URL and the token, so a token "abc" targets
     * "<base>/v2/melririx/download/abc"; label is handed to the downloader as is.
     */
    suspend fun downloadFile(
        token: String,
        output: File,
        label: (Long, Long) -> Unit
    ): ApiResponse<Unit> {
        val baseUrl = ApiConfig.BASE_URL
        val url = "$baseUrl/v2/melririx/download/$token"
        // Whatever the downloader returns on success is dropped, and callers get only Unit.
        return when (val response = downloadFileRequest.download(url, output, label)) {
            is ApiResponse.SuccessResponse -> ApiResponse.SuccessResponse(Unit)
            is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(
                response.error
            )
        }
    }

    suspend fun trackVoiceConversion(token: String): ApiResponse<String> {
        return when (val response = api.fetchTrack(token)) {
            is ApiResponse.SuccessResponse -> {
                val result = response.data
                val data = result.data
                // Both checks must pass; a null aiResponse makes the status comparison false, so
                // the call counts as failed.
                val isSuccess = result.status == "success" &&
                        data.aiResponse?.status == 2000

                // A reply that arrives but is not successful is reported as EmptyBodyError.
                if (isSuccess) ApiResponse.SuccessResponse(data.id)
                else ApiResponse.ErrorResponse(ApiError.EmptyBodyError)
            }
            is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(
                response.error
            )
        }
    }

    suspend fun voiceConversion(
        multipartBody: MultipartBody.Part,
        requestBody: RequestBody
    ): ApiResponse<MelririxVoiceConversionNetwork> {
        // A null or negative estimationTime becomes 0, so -5 gives 0 and 30 stays 30.
        return when (
            val response = api.uploadRequest(
                multipartBody,
                requestBody
            )
        ) {
            is ApiResponse.SuccessResponse ->
                ApiResponse.SuccessResponse(
                    MelririxVoiceConversionNetwork(
                        estimationTime = response.data.data.estimationTime?.takeIf { it >= 0 } ?: 0,
                        token = response.data.data.id,
                    )
                )

            is ApiResponse.ErrorResponse -> {
                ApiResponse.ErrorResponse(
                    response.error,
                )
            }
        }
    }
}
