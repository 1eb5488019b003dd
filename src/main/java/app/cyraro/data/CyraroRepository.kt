/*
 * Turns remote and local data-source calls into Result values for callers. Every network method
 * first checks connectivity and, when offline, returns NetworkDataSourceException without
 * contacting the server. Otherwise an ApiResponse error is mapped to a DataSourceException, and a
 * success passes its data through. The last three methods touch only local storage through the DAO
 * and database held by the local data source.
 */
package app.cyraro.data

import ai.ralrevia.app.features.cyraro.data.entity.NsfwResultNetwork
import ai.ralrevia.app.features.cyraro.data.entity.TextToImageItemNetwork
import ai.ralrevia.app.features.cyraro.data.entity.TextToImageResult
import ai.ralrevia.app.features.cyraro.data.entity.VqaNetworkResponse
import androidx.room.withTransaction
import app.files.createFormPart
import app.network.result.ApiResponse
import app.network.result.DataSourceException
import app.network.result.Result
import app.network.result.toDataSourceException
import app.network.result.toResult
import app.utils.data.NetworkHandler
import app.cyraro.RandomPromptGenerator
import app.utils.data.NetworkStatusTracker
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.UUID

class CyraroRepository(
    val localDataSource: CyraroLocalDataSource,
    val remoteDataSource: CyraroRemoteDataSource,
    private val networkHandler: NetworkHandler,
    private val randomPromptGenerator: RandomPromptGenerator,
    @Suppress("UnusedPrivateMember") val networkStatusTracker: NetworkStatusTracker,
) {
    val pendingRequests = mutableSetOf<String>()

    /**
     * Starts an nsfw generation job and returns the server's result for the new request.
     */
    suspend fun submitTextNsfw(
        prompt: String,
        negativePrompt: String,
        style: ImageStyle?,
        filePath: String?,
    ): Result<NsfwResultNetwork> {
        if (!networkHandler.isConnected()) {
            return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
        }

        // Collapses every run of whitespace, newlines and tabs included, into one space. For
        // example, "a\n\n  b" becomes "a b". Leading or trailing runs shrink to a single space;
        // they are not removed.
        val safePrompt = prompt.replace("\\s+".toRegex(), " ")

        // A null style sends an empty string. styleFor is told whether an image is attached, and
        // an empty path counts as no image there.
        val response = remoteDataSource.checkNsfw(
            prompt = safePrompt,
            style = style?.styleFor(hasFile = filePath.isNullOrEmpty().not()) ?: "",
            negativePrompt = negativePrompt,
            image = filePath?.let { File(it).createFormPart() },
        )

        return when (response) {
            is ApiResponse.ErrorResponse -> Result.ErrorResult(response.error.toDataSourceException())
            is ApiResponse.SuccessResponse -> Result.SuccessResult(response.data)
        }
    }

    suspend fun getNsfwTrack(slug: String): Result<ByteArray> {
        // A blank slug fails at once with a 404 RemoteDataSourceException and an empty message.
        // This happens before the connectivity check, so callers see not found rather than
        // offline.
        if (slug.isBlank()) {
            return Result.ErrorResult(DataSourceException.RemoteDataSourceException("", 404))
        }
        if (!networkHandler.isConnected()) {
            return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
        }
        // The Result from toResult is rebuilt as a new Result of the same kind, with its data or
        // error passed through unchanged.
        return when (val result = remoteDataSource.downloadFile(id = slug).toResult()) {
            is Result.SuccessResult -> Result.SuccessResult(result.data)
            is Result.ErrorResult -> Result.ErrorResult(result.error)
        }
    }

    /**
     * Has no blank-id check, unlike getNsfwTrack, so a blank id reaches the server.
     */
    suspend fun textNsfwTrack(id: String): Result<NsfwResultNetwork> {
        if (!networkHandler.isConnected()) {
            return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
        }

        return when (val response = remoteDataSource.getNsfwResult(id = id)) {
            is ApiResponse.ErrorResponse -> Result.ErrorResult(response.error.toDataSourceException())
            is ApiResponse.SuccessResponse -> Result.SuccessResult(response.data)
        }
    }

    /**
     * Works like submitTextNsfw, but style is required and the text-to-image endpoint is used.
     */
    suspend fun textToImage(
        prompt: String,
        negativePrompt: String,
        style: ImageStyle,
        filePath: String?,
    ): Result<TextToImageResult> {
        if (!networkHandler.isConnected()) {
            return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
        }

        val safePrompt = prompt.replace("\\s+".toRegex(), " ")

        val response = remoteDataSource.uploadImage(
            prompt = safePrompt,
            style = style.styleFor(hasFile = filePath.isNullOrEmpty().not()),
            negativePrompt = negativePrompt,
            image = filePath?.let { File(it).createFormPart() },
        )

        return when (response) {
            is ApiResponse.ErrorResponse -> Result.ErrorResult(response.error.toDataSourceException())
            is ApiResponse.SuccessResponse -> Result.SuccessResult(response.data)
        }
    }

    suspend fun textToImageTrack(
        id: String,
    ): Result<TextToImageItemNetwork> {
        if (!networkHandler.isConnected()) {
            return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
        }

        val response = remoteDataSource.generateTextToImage(
            id = id,
        )

        return when (response) {
            is ApiResponse.ErrorResponse -> Result.ErrorResult(response.error.toDataSourceException())
            is ApiResponse.SuccessResponse -> Result.SuccessResult(response.data)
        }
    }

    suspend fun vqa(downloadedBytes: ByteArray, contentType: String): Result<VqaNetworkResponse> {
        if (!networkHandler.isConnected()) {
            return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
        }

        // Wraps the raw bytes in a part named file under a random UUID file name, so repeated
        // uploads of the same bytes get distinct names. contentType supplies both the media type
        // and the text after the dot. toMediaType throws if contentType is not a well-formed media
        // type, and nothing here catches that exception.
        val part = MultipartBody.Part.createFormData(
            "file",
            UUID.randomUUID().toString() + "." + contentType,
            downloadedBytes.toRequestBody(contentType.toMediaType()),
        )

        return when (val response = remoteDataSource.uploadVqaImage(part)) {
            is ApiResponse.ErrorResponse -> Result.ErrorResult(response.error.toDataSourceException())
            is ApiResponse.SuccessResponse -> Result.SuccessResult(response.data)
        }
    }

    /**
     * Reads back a vqa job by id, with the same offline check and error mapping as the other track
     * calls.
     */
    suspend fun trackVqa(id: String): Result<VqaNetworkResponse> {
        if (!networkHandler.isConnected()) {
            return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
        }

        return when (val response = remoteDataSource.getVqaResult(id)) {
            is ApiResponse.ErrorResponse -> Result.ErrorResult(response.error.toDataSourceException())
            is ApiResponse.SuccessResponse -> Result.SuccessResult(response.data)
        }
    }

    /**
     * This writes straight through the DAO, bypassing the local data source's own methods: the
     * finished request is marked as rated.
     */
    suspend fun submitFeedback(nsfw: ArchiveEntryDto) {
        localDataSource.dao.updateTask(nsfw.id)
    }

    /** Requests still being made on the server (the deep link opens only when there are none). */
    suspend fun getUnseenRecordCount(): Int = localDataSource.dao.uploadRequest()

    suspend fun cancelRequest(request: String) {
        // Runs the delete inside a Room transaction on the local database. By the data source
        // contract, fetchVqaResult removes the request in progress with this id.
        localDataSource.db.withTransaction { localDataSource.dao.fetchVqaResult(request) }
    }
}
