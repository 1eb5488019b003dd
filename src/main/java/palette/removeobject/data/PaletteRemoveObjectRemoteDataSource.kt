/*
 * Wraps the object-removal web service as three upload stages, a status poll and a result
 * download. ApiResponse.map unwraps each reply's envelope, so callers get either the payload or
 * the error. The start and modify stages send zero target sizes with both upsample flags off. The
 * final stage passes the caller's size and sets only justUpsample. Tracking turns the raw reply
 * into a PaletteRemoveObjectState, and downloads write straight to a file while reporting
 * progress.
 */
package palette.removeobject.data

import ai.ralrevia.app.features.palette.removeObject.data.entity.PaletteRemoveObjectNetwork
import app.files.DownloadFileRequest
import app.network.result.ApiResponse
import app.network.result.map
import app.notification2.ApiConfig
import app.palette.removeobject.PaletteRemoveObjectState
import java.io.File
import okhttp3.MultipartBody

class PaletteRemoveObjectRemoteDataSource(
    private val api: PaletteRemoveObjectService,
    private val downloader: DownloadFileRequest,
) {

    /**
     * Base for downloads. The image id is appended without encoding, so it has to be usable as a
     * path segment as given, and this prefix must keep its trailing slash.
     */
    private val downloadUrl =
        "${ApiConfig.BASE_URL}/palette/objectRemoval/download/"

    suspend fun removeObjectInitial(
        image: MultipartBody.Part,
        mask: MultipartBody.Part,
    ): ApiResponse<PaletteRemoveObjectNetwork> {
        return api.startRequest(
            image = image,
            mask = mask,
            targetH = 0,
            targetW = 0,
            justUpsample = false,
            withUpsample = false
        ).map {
            it.data
        }
    }

    suspend fun removeObjectMiddle(
        image: MultipartBody.Part,
        mask: MultipartBody.Part,
    ): ApiResponse<PaletteRemoveObjectNetwork> {
        return api.modifyRequest(
            image = image,
            mask = mask,
            targetH = 0,
            targetW = 0,
            justUpsample = false,
            withUpsample = false
        ).map {
            it.data
        }
    }

    suspend fun removeObjectFinal(
        image: MultipartBody.Part,
        mask: MultipartBody.Part,
        targetH: Int,
        targetW: Int,
    ): ApiResponse<PaletteRemoveObjectNetwork> {
        return api.finalizeRequest(
            image = image,
            mask = mask,
            targetH = targetH,
            targetW = targetW,
            justUpsample = true,
            withUpsample = false
        ).map {
            it.data
        }
    }

    suspend fun trackRemoveObject(trackingId: String): ApiResponse<PaletteRemoveObjectState> {
        return api.trackRequest(trackingId = trackingId)
            .map { response ->
                if (response.status == "success") {
                    // Only an exact "success" status is inspected further. A missing aiResponse
                    // gives ReadyWithoutResult. A missing result still gives Ready, with an empty
                    // list: a success reply whose aiResponse has a null result becomes
                    // Ready(status, []).
                    response.data.aiResponse?.let { aiResponse ->
                        PaletteRemoveObjectState.Ready(
                            status = aiResponse.status,
                            imageResults = aiResponse.result?.inpaintedImage ?: emptyList()
                        )
                    } ?: PaletteRemoveObjectState.ReadyWithoutResult
                } else {
                    // Any other status string maps to NotReady, even "Success" in a different
                    // case.
                    PaletteRemoveObjectState.NotReady
                }
            }
    }

    suspend fun downloadRemovedObjectImage(
        imageId: String,
        file: File,
        saverLambda: (Long, Long) -> Unit,
    ): ApiResponse<Unit> {
        val url = buildString {
            append(downloadUrl)
            append(imageId)
        }
        val response = downloader.download(
            url = url,
            destination = file,
            progressListener = saverLambda,
        )
        return when (response) {
            is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(response.error)
            is ApiResponse.SuccessResponse -> ApiResponse.SuccessResponse(Unit)
        }
    }
}
