/*
 * Covers the three network steps of background removal: upload an image with its mask, look up the
 * job by id, and download the result file. Upload and lookup hand back only the data part of each
 * response. The download goes through the shared downloader, which writes to the destination and
 * reports progress.
 */
package dao

import ai.ralrevia.app.features.palette.removeBackground.data.entity.PaletteRemoveBackgroundTrackResponseNetwork
import ai.ralrevia.app.features.palette.removeBackground.data.entity.PaletteRemoveBackgroundUploadResponseNetwork
import app.files.DownloadFileRequest
import app.files.createFormPart
import app.network.result.ApiResponse
import app.network.result.map
import app.notification2.ApiConfig
import java.io.File

/**
 * Calls the background-removal endpoints and returns only the data payload of each response envelope.
 */
class PaletteRemoveBackgroundRemoteDataSource(
    private val api: PaletteRemoveBackgroundApi,
    private val downloader: DownloadFileRequest,
) {
    /**
     * The remote id is appended to this URL, which ends with a slash.
     */
    private val downloadUrl = "${ApiConfig.BASE_URL}/palette/backgroundRemoval/download/"

    /**
     * Sends both files as multipart parts named image and mask.
     */
    suspend fun removeBackground(
        image: File,
        mask: File,
    ): ApiResponse<PaletteRemoveBackgroundUploadResponseNetwork> =
        api.uploadForRemoval(image = image.createFormPart("image"), mask = mask.createFormPart("mask")).map { it.data }

    suspend fun trackGeneratedMask(id: String): ApiResponse<PaletteRemoveBackgroundTrackResponseNetwork> =
        api.getTrack(id = id).map { it.data }

    /**
     * updateProgress receives the downloader's two Long values unchanged.
     */
    suspend fun downloadGeneratedMask(
        remoteId: String,
        destinationFile: File,
        updateProgress: (Long, Long) -> Unit,
    ): ApiResponse<File> = downloader.download(
        url = downloadUrl + remoteId,
        destination = destinationFile,
        progressListener = updateProgress,
    )
}
