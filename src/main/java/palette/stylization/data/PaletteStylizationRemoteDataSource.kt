/*
 * Adapts the Retrofit API and a file downloader into ApiResponse results with the ViraNetwork
 * envelope removed. A stylization request returns the job's network entity. Tracking turns the
 * envelope into a StylizationOutcome. Downloading builds its URL from the base URL, a fixed suffix
 * and the id, and writes into the given file. Errors pass through with their original error value,
 * and nothing is retried here.
 */
package palette.stylization.data

import ai.ralrevia.app.features.palette.stylization.data.entity.PaletteStylizationNetwork
import app.files.DownloadFileRequest
import app.network.result.ApiResponse
import app.notification2.ApiConfig
import app.palette.stylization.DownloadProgress
import app.palette.stylization.model.StylizationOutcome
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PaletteStylizationRemoteDataSource(
    private val api: PaletteStylizationApi,
    private val fileDownloader: DownloadFileRequest,
) {
    suspend fun downloadFile(
        id: String,
        file: File,
        downloadProgress: DownloadProgress,
    ): ApiResponse<Unit> {
        // For example, id "abc" gives BASE_URL + "/palette/faceStylization/download/abc".
        val url = ApiConfig.BASE_URL + DOWNLOAD_URL_SUFFIX + id
        val fileRequestResponse = fileDownloader.download(
            url,
            file,
            downloadProgress
        )
        // Only success or failure is kept: the downloader's success payload is dropped and
        // replaced with Unit.
        return when (fileRequestResponse) {
            is ApiResponse.SuccessResponse -> {
                ApiResponse.SuccessResponse(Unit)
            }

            is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(fileRequestResponse.error)
        }
    }

    suspend fun requestStylization(
        filePart: MultipartBody.Part,
        style: RequestBody,
    ): ApiResponse<PaletteStylizationNetwork> {
        // Unwraps one envelope level, so the caller receives the inner data instead of the
        // ViraNetwork wrapper.
        return when (val apiResponse = api.requestStylization(filePart, style)) {
            is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(apiResponse.error)
            is ApiResponse.SuccessResponse -> ApiResponse.SuccessResponse(apiResponse.data.data)
        }
    }

    suspend fun trackStylizedImage(
        trackId: String,
    ): ApiResponse<StylizationOutcome> {
        return when (val response = api.trackStylization(trackId)) {
            is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(response.error)
            is ApiResponse.SuccessResponse -> {
                val networkResponse = response.data
                // Any envelope status other than the exact string "success" becomes Unsuccessful.
                // It is still wrapped as a successful response, so callers see an outcome rather
                // than an error.
                if (networkResponse.status != "success") {
                    ApiResponse.SuccessResponse(StylizationOutcome.Unsuccessful)
                } else {
                    val data = networkResponse.data
                    val aiResponse = data.aiResponse
                    // A success envelope without aiResponse maps to Pending. With one, Ready
                    // carries the AI status and the id from the envelope data.
                    if (aiResponse != null) {
                        ApiResponse.SuccessResponse(
                            StylizationOutcome.Ready(
                                aiResponse.status,
                                data.id
                            )
                        )
                    } else {
                        ApiResponse.SuccessResponse(StylizationOutcome.Pending)
                    }
                }
            }
        }
    }

    companion object {
        private const val DOWNLOAD_URL_SUFFIX = "/palette/faceStylization/download/"
    }
}
