/*
 * Wraps the enhancement API and the file downloader, turning their results into ApiResponse values
 * with the payload unwrapped. Each method maps a success to a new SuccessResponse carrying the
 * inner data and passes an error through as ErrorResponse with the same error, so callers handle
 * one result type for upload, tracking and download.
 */
package app.palette.data

import app.files.DownloadFileRequest
import ai.ralrevia.app.features.palette.enhancement.data.entity.PaletteEnhancementNetwork as PaletteEnhancementResponseModel
import ai.ralrevia.app.features.palette.enhancement.data.entity.PaletteEnhancementTrackingNetwork as PaletteEnhancementTrackResponseModel
import app.network.result.ApiResponse
import app.notification2.ApiConfig
import okhttp3.MultipartBody
import java.io.File

class PaletteEnhancementRemoteDataSource(
    private val api: PaletteEnhancementApi,
    private val downloadFileRequest: DownloadFileRequest
) {

    /**
     * Passes outputFile and the progress callback straight to the downloader; on success the
     * downloader's payload is dropped and Unit returned.
     */
    suspend fun downloadEnhancedImage(
        token: String,
        outputFile: File,
        progress: (Long, Long) -> Unit
    ): ApiResponse<Unit> {
        val downloadUrl =
            "${ApiConfig.BASE_URL}/palette/enhancement/download$token"
        return when (val result =
            downloadFileRequest.download(downloadUrl, outputFile, progress)) {
            is ApiResponse.SuccessResponse -> ApiResponse.SuccessResponse(Unit)
            is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(result.error)
        }
    }

    suspend fun enhanceImage(
        body: MultipartBody.Part,
        scale: Int
    ): ApiResponse<PaletteEnhancementResponseModel> {
        // result.data.data unwraps the response envelope to the inner enhancement model.
        return when (val result = api.postEnhancementRequest(body, scale)) {
            is ApiResponse.SuccessResponse -> ApiResponse.SuccessResponse(result.data.data)
            is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(result.error)
        }
    }

    /**
     * Looks up tracking state by token, unwrapping the envelope the same way as enhanceImage.
     */
    suspend fun trackEnhancedImage(token: String): ApiResponse<PaletteEnhancementTrackResponseModel> {
        return when (val result = api.getEnhancementTrack(token)) {
            is ApiResponse.SuccessResponse -> ApiResponse.SuccessResponse(result.data.data)
            is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(result.error)
        }
    }
}
