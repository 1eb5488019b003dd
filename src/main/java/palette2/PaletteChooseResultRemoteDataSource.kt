/*
 * Downloads a URL to a destination file through DownloadFileRequest and forwards progress
 * callbacks. The response is mapped to ApiResponse<Unit>, dropping any success payload and keeping
 * the error.
 */
package palette2

import app.files.DownloadFileRequest
import app.network.result.ApiResponse
import java.io.File

class PaletteChooseResultRemoteDataSource(
    private val downloader: DownloadFileRequest,
) {

    suspend fun downloadImage(
        url: String,
        destination: File,
        progressListener: (Long, Long) -> Unit,
    ): ApiResponse<Unit> =
        when (val response = downloader.download(url, destination, progressListener)) {
            is ApiResponse.SuccessResponse -> ApiResponse.SuccessResponse(Unit)
            is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(response.error)
        }
}
