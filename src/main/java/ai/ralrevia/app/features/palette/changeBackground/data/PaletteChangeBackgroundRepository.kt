/*
 * Puts the palette background-change network calls, file downloads and one local database insert
 * behind a connectivity check, and turns each outcome into a Result. Every method except
 * saveSelection first calls networkHandler.isConnected(). When offline, it returns
 * ErrorResult(NetworkDataSourceException()) without making any request. uploadImage starts a job
 * and fetchAiResponse polls its state. fetchResult, getGallerySample and downloadToFile fetch the
 * output as bytes or files. Sample file URLs are the native fsu() base string followed directly by
 * the file name, with no separator added.
 */
package ai.ralrevia.app.features.palette.changeBackground.data

import palette.background.GenerationState
import ai.ralrevia.app.features.palette.changeBackground.data.entity.PaletteChangeBackgroundUploadResponseNetwork
import app.network.result.ApiResponse
import app.network.result.DataSourceException.NetworkDataSourceException
import app.network.result.Result
import app.network.result.toDataSourceException
import app.network.result.toResult
import app.files.DownloadFileRequest
import app.files.FileLocator
import app.proto.PaletteChangeBackgroundLocalDataSource
import app.proto.PaletteChangeBackgroundRemoteDataSource
import app.proto.PoemPicker
import app.utils.data.NetworkHandler
import palette.background.PaletteChangeBackgroundRequestEntity
import palette.background.PaletteChangeBackgroundUploadResponse as UploadResponse
import java.io.File

class PaletteChangeBackgroundRepository(
    val remoteSource: PaletteChangeBackgroundRemoteDataSource,
    val localDataSource: PaletteChangeBackgroundLocalDataSource,
    val networkHandler: NetworkHandler,
    val randomPromptGenerator: PoemPicker,
    val fileOperationHelper: FileLocator,
    val downloader: DownloadFileRequest
) {

    /**
     * The caller builds the actual request as block, and it is invoked only when connected. On
     * success, the network id becomes the token and estimationTime is copied through, possibly
     * null. An error result is passed on with the same error.
     */
    suspend fun uploadImage(
        block: suspend () -> ApiResponse<PaletteChangeBackgroundUploadResponseNetwork>
    ): Result<UploadResponse> {
        return if (networkHandler.isConnected()) {
            val response = block.invoke()
            when (val result = response.toResult()) {
                is Result.SuccessResult -> Result.SuccessResult(
                    UploadResponse(
                        estimationTime = result.data.estimationTime,
                        token = result.data.id
                    )
                )
                is Result.ErrorResult -> Result.ErrorResult(result.error)
            }
        } else {
            Result.ErrorResult(NetworkDataSourceException())
        }
    }

    /**
     * The URL is buildDownloadUrl(token) followed by "/" and the id, so id 2 appends "/2". The
     * body comes back as raw bytes, and an ErrorResponse is converted with toDataSourceException.
     */
    suspend fun fetchResult(id: Int, token: String): Result<ByteArray> {
        return if (networkHandler.isConnected()) {
            val downloadUrl =
                PaletteChangeBackgroundRemoteDataSource.buildDownloadUrl(token) + "/" + id
            val response = downloader.downloadFileAsBytes(downloadUrl)
            when (response) {
                is ApiResponse.ErrorResponse -> Result.ErrorResult(response.error.toDataSourceException())
                is ApiResponse.SuccessResponse -> Result.SuccessResult(response.data)
            }
        } else {
            Result.ErrorResult(NetworkDataSourceException())
        }
    }

    /**
     * The connectivity check comes before the cache lookup, so this returns the network error
     * while offline even if the sample file already exists on disk.
     */
    suspend fun getGallerySample(fileName: String): Result<String> {
        return if (networkHandler.isConnected()) {
            // The cached file is named from fileName before its last "." and stored as a png
            // under palette/gallerySamples.
            val actualName = fileName.substringBeforeLast(".")
            // For "sky.jpg" this resolves "sky" with extension png, while the download URL below
            // still uses "sky.jpg". A name with no "." is used whole.
            val file =
                fileOperationHelper.resolveFile(actualName, "palette/gallerySamples", "png")
            // An existing file is returned by path without any download.
            if (file.exists()) {
                Result.SuccessResult(file.absolutePath)
            } else {
                val url = fsu() + fileName
                // Progress is ignored, and the download writes straight into the cache file.
                val fileDownloadResponse = downloader.download(
                    url = url,
                    destination = file,
                    progressListener = { _, _ -> }
                )
                when (val result = fileDownloadResponse.toResult()) {
                    is Result.ErrorResult -> Result.ErrorResult(result.error)
                    is Result.SuccessResult -> Result.SuccessResult(file.absolutePath)
                }
            }
        } else {
            Result.ErrorResult(NetworkDataSourceException())
        }
    }

    /**
     * This is the same download as getGallerySample but with no cache lookup, so the caller-chosen
     * file is fetched again on every call. On success it returns that file's absolute path.
     */
    suspend fun downloadToFile(fileName: String, file: File): Result<String> {
        return if (networkHandler.isConnected()) {
            val url = fsu() + fileName
            val fileDownloadResponse = downloader.download(
                url = url,
                destination = file,
                progressListener = { _, _ -> }
            )
            when (val result = fileDownloadResponse.toResult()) {
                is Result.ErrorResult -> Result.ErrorResult(result.error)
                is Result.SuccessResult -> Result.SuccessResult(file.absolutePath)
            }
        } else {
            Result.ErrorResult(NetworkDataSourceException())
        }
    }

    /**
     * The id is passed unchanged to trackChangeBackground, and the GenerationState is returned as
     * delivered.
     */
    suspend fun fetchAiResponse(id: String): Result<GenerationState> {
        return if (networkHandler.isConnected()) {
            when (val response = remoteSource.trackChangeBackground(id)) {
                is ApiResponse.ErrorResponse -> Result.ErrorResult(response.error.toDataSourceException())
                is ApiResponse.SuccessResponse -> Result.SuccessResult(response.data)
            }
        } else {
            Result.ErrorResult(NetworkDataSourceException())
        }
    }

    /**
     * No connectivity check is made, and any failure from the dao propagates to the caller instead
     * of becoming a Result.
     */
    suspend fun saveSelection(entity: PaletteChangeBackgroundRequestEntity) {
        localDataSource.dao.insertRequest(entity)
    }

    // Base URL for sample downloads, provided by native code.
    private external fun fsu(): String
}
