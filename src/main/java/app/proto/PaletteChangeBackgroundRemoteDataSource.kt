/*
 * Turns local image, brush and option inputs into multipart calls on PaletteChangeBackgroundApi
 * and strips the ViraNetwork envelope from each reply. Each upload method builds its parts, sets a
 * fixed mode string, maps success to the inner payload and passes errors through. Tracking
 * converts the polled envelope into a GenerationState, and the companion builds download URLs from
 * the configured base URL. No state is kept between calls.
 */
package app.proto

import ai.ralrevia.app.features.palette.changeBackground.data.entity.PaletteChangeBackgroundUploadResponseNetwork
import app.files.DownloadFileRequest
import app.files.createFormPart
import app.network.result.ApiResponse
import app.notification2.ApiConfig
import app.utils.url.UrlBuilder
import app.utils.data.toPlainTextRequestBody
import java.io.File
import okhttp3.RequestBody
import palette.background.GenerationState

//region changeBackgroundRemoteDatasource
class PaletteChangeBackgroundRemoteDataSource(
    private val api: PaletteChangeBackgroundApi,
    private val downloadFileRequest: DownloadFileRequest,
) {
    /**
     * Uploads with mode "background_color"; the color body is passed on exactly as the caller
     * built it.
     */
    suspend fun changeBackgroundUsingColor(
        image: File,
        brush: File,
        color: RequestBody
    ): ApiResponse<PaletteChangeBackgroundUploadResponseNetwork> {
        // All three uploads use the same form field names, imgPath and brushPath.
        val imgPart = image.createFormPart("imgPath")
        val brushPart = brush.createFormPart("brushPath")
        val mode = "background_color".toPlainTextRequestBody()
        // On success only the inner data of the envelope is returned; the envelope's status is not
        // examined here.
        return when (val response = api.requestBackgroundColor(imgPart, brushPart, color, mode)) {
            is ApiResponse.SuccessResponse -> {
                ApiResponse.SuccessResponse(response.data.data)
            }

            is ApiResponse.ErrorResponse -> {
                // Errors are rewrapped so that the result's type parameter changes from the
                // envelope to the payload.
                ApiResponse.ErrorResponse(response.error)
            }
        }
    }

    suspend fun changeBackgroundUsingCustomImage(
        image: File,
        brush: File,
        customImage: File
    ): ApiResponse<PaletteChangeBackgroundUploadResponseNetwork> {
        val imgPart = image.createFormPart("imgPath")
        val brushPart = brush.createFormPart("brushPath")
        // The custom background image is sent under the field name customBg.
        val customImagePart = customImage.createFormPart("customBg")
        val mode = "custom_background".toPlainTextRequestBody()
        return when (val response =
            api.requestBackgroundReplace(imgPart, brushPart, customImagePart, mode)) {
            is ApiResponse.SuccessResponse -> {
                ApiResponse.SuccessResponse(response.data.data)
            }

            is ApiResponse.ErrorResponse -> {
                ApiResponse.ErrorResponse(response.error)
            }
        }
    }

    /**
     * Same flow as the color upload, but with mode "replace_background" and the prompt body as the
     * third part.
     */
    suspend fun changeBackgroundUsingPrompt(
        image: File,
        brush: File,
        prompt: RequestBody
    ): ApiResponse<PaletteChangeBackgroundUploadResponseNetwork> {
        val imgPart = image.createFormPart("imgPath")
        val brushPart = brush.createFormPart("brushPath")
        val mode = "replace_background".toPlainTextRequestBody()
        return when (val response = api.requestBackgroundPrompt(imgPart, brushPart, prompt, mode)) {
            is ApiResponse.SuccessResponse -> {
                ApiResponse.SuccessResponse(response.data.data)
            }

            is ApiResponse.ErrorResponse -> {
                ApiResponse.ErrorResponse(response.error)
            }
        }
    }

    /**
     * Polls a job and maps it to a GenerationState. Transport errors pass through, while any
     * envelope status other than "success" yields NotReady instead of an error.
     */
    suspend fun trackChangeBackground(id: String): ApiResponse<GenerationState> {
        return when (val response = api.trackBackgroundReplace(id)) {
            is ApiResponse.ErrorResponse -> {
                ApiResponse.ErrorResponse(response.error)
            }

            is ApiResponse.SuccessResponse -> {
                when (response.data.status) {
                    "success" -> {
                        val changeBackgroundResponse = response.data.data

                        // A successful job with no data or no aiResponse counts as finished but
                        // without a result.
                        if (changeBackgroundResponse?.aiResponse != null) {
                            // Example: three file paths give fileCount 3, while a missing result
                            // or filePaths list gives null, which becomes 0 below.
                            val count = changeBackgroundResponse.aiResponse.result?.filePaths?.size
                            ApiResponse.SuccessResponse(
                                data = GenerationState.Ready(
                                    fileCount = count ?: 0,
                                    status = changeBackgroundResponse.aiResponse.status
                                )
                            )
                        } else {
                            ApiResponse.SuccessResponse(GenerationState.ReadyWithoutResult)
                        }
                    }

                    else -> {
                        ApiResponse.SuccessResponse(GenerationState.NotReady)
                    }
                }
            }
        }
    }

    companion object {
        fun buildDownloadUrl(fileName: String): String {
            // Joins the base URL, the download route and the file name, so callers pass only the
            // file name.
            return UrlBuilder.join(
                ApiConfig.BASE_URL,
                "/palette/backgroundReplacer/download/",
                fileName
            )
        }
    }
}
//endregion
