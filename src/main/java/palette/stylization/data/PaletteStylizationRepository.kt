/*
 * Coordinates stylization between the network, the local database and analytics. Every network
 * method first checks connectivity and returns a NetworkDataSourceException result when offline.
 * It then converts the ApiResponse into a Result. Local rows move through stages: an uploading row
 * is inserted, uploadImage replaces it with a tracking row once the server accepts the image,
 * saveTrackResult replaces that with a processed row, and deleteDownloadItem removes it. Tracking
 * outcomes are mapped to TrackResult values, and every check that sees a Ready outcome fires an
 * analytics event.
 */
package palette.stylization.data

import android.os.SystemClock
import app.analytics.EventHandler
import app.analytics.track
import app.files.createFormPart
import app.network.result.DataSourceException.NetworkDataSourceException
import app.network.result.Result
import app.network.result.Result.ErrorResult
import app.network.result.Result.SuccessResult
import app.network.result.toResult
import app.palette.stylization.DownloadProgress
import palette.stylization.model.PaletteStylizationUploadingFile
import app.palette.stylization.model.StylizationOutcome
import app.palette.stylization.entity.TrackResult
import app.palette.stylization.model.DownloadRequest
import app.palette.stylization.model.TrackingRequest
import app.palette.stylization.model.UploadRequest
import app.palette.stylization.toDownloadRequest
import app.palette.stylization.toTrackingRequest
import app.network.result.map
import app.request.params.ParamSpec
import java.util.Date
import app.utils.data.NetworkHandler
import app.utils.data.toPlainTextRequestBody
import java.io.File
import java.util.UUID

class PaletteStylizationRepository(
    private val remoteDataSource: PaletteStylizationRemoteDataSource,
    internal val localDataSource: PaletteStylizationLocalDataSource,
    private val networkHandler: NetworkHandler,
    private val eventHandler: EventHandler,
) {
    suspend fun downloadFile(
        id: String,
        filePath: String,
        downloadProgress: DownloadProgress,
    ): Result<Unit> {
        // Offline calls fail fast with a network error instead of attempting a request.
        if (!networkHandler.isConnected()) {
            return ErrorResult(NetworkDataSourceException())
        }

        val file = File(filePath)
        val result = remoteDataSource.downloadFile(id, file, downloadProgress).toResult()
        // Rewraps the result so the caller always gets Unit on success, whatever the remote
        // payload was.
        return when (result) {
            is ErrorResult -> ErrorResult(result.error)
            is SuccessResult -> SuccessResult(Unit)
        }
    }

    suspend fun insertUploadingFile(
        requestId: String,
        filePath: String,
    ): PaletteStylizationUploadingFile {
        // Unique local id: elapsed realtime plus a random UUID
        val id = "${SystemClock.elapsedRealtime()}-${UUID.randomUUID()}"
        val entity = PaletteStylizationUploadingFile(
            Date().time,
            id,
            requestId,
            filePath
        )
        // The row is inserted before the entity is returned, so the returned object already has a
        // matching database row.
        localDataSource.dao.insertUploadingItem(entity)
        return entity
    }

    suspend fun stylizeImage(
        imagePath: String,
        style: String,
    ): Result<Pair<String, Int?>> {
        if (!networkHandler.isConnected()) {
            return ErrorResult(NetworkDataSourceException())
        }

        // The image file goes out as a form part and the style id as a plain-text body, matching
        // the two parts the API declares.
        val file = File(imagePath).createFormPart()
        val styleRequest = style.toPlainTextRequestBody()
        val response = remoteDataSource.requestStylization(file, styleRequest).toResult()
        return when (response) {
            is ErrorResult -> ErrorResult(response.error)
            is SuccessResult -> {
                val stylizeInfo = response.data
                // Pairs the server's job id with its estimation time, which can be null. For
                // example, ("job-1", 30) or ("job-1", null).
                SuccessResult(Pair(stylizeInfo.id, stylizeInfo.estimationTime))
            }
        }
    }

    suspend fun trackImage(trackId: String): Result<StylizationOutcome> {
        if (!networkHandler.isConnected()) {
            return ErrorResult(NetworkDataSourceException())
        }

        val response = remoteDataSource.trackStylizedImage(trackId).toResult()
        return when (response) {
            is ErrorResult -> ErrorResult(response.error)
            is SuccessResult -> {
                val output = response.data
                // Only Ready fires the conversion event, and Pending and Unsuccessful return
                // without tracking. Repeated checks that each see Ready fire the event again each
                // time.
                if (output is StylizationOutcome.Ready) {
                    eventHandler.track(ParamSpec("image_stylization_image_converted"))
                }
                SuccessResult(output)
            }
        }
    }

    /**
     * Sends a stored upload and, once the server accepted it, swaps its uploading row for a
     * tracking row (server id, estimate, insert time).
     */
    suspend fun uploadImage(request: UploadRequest): Result<TrackingRequest> =
        when (val result = stylizeImage(imagePath = request.filePath, style = request.styleId)) {
            is ErrorResult -> ErrorResult(result.error)
            is SuccessResult -> SuccessResult(
                localDataSource.insertTrackingFromUploading(
                    request.id,
                    result.data.first,
                    result.data.second,
                    app.utils.data.SystemAndBootTime.now(),
                ).toTrackingRequest()
            )
        }

    /** One status check of a tracked stylization. */
    suspend fun downloadFile(trackId: String): Result<TrackResult> =
        trackImage(trackId).map { outcome ->
            when (outcome) {
                // Pending becomes Processing and an unsuccessful envelope becomes NotFound.
                // Callers therefore cannot tell a failed job from a missing one.
                StylizationOutcome.Pending -> TrackResult.Processing
                StylizationOutcome.Unsuccessful -> TrackResult.NotFound
                is StylizationOutcome.Ready -> TrackResult.Completed(imageId = outcome.id, status = outcome.status)
            }
        }

    /** Swaps the tracking row for a processed item holding the result's image id and status. */
    suspend fun saveTrackResult(item: TrackingRequest, imageId: String?, status: String?): DownloadRequest =
        localDataSource.insertProcessedFromTracking(
            itemId = item.id,
            sourceId = imageId.orEmpty(),
            styleId = item.styleId,
            fileName = status.orEmpty(),
        ).toDownloadRequest()

    /** Downloads the result image [imageId] to [localPath]; the path, or null when it failed. */
    suspend fun downloadImage(imageId: String, localPath: String): String? =
        when (downloadFile(imageId, localPath) { _, _ -> }) {
            is ErrorResult -> null
            is SuccessResult -> localPath
        }

    /** Removes a processed item once its result has been published. */
    suspend fun deleteDownloadItem(request: DownloadRequest) {
        // Runs a raw SQL delete on the writable database, binding the request's trackId as the id
        // parameter.
        localDataSource.db.openHelper.writableDatabase.execSQL(
            "DELETE FROM PaletteStylizationProcessedEntity WHERE id = ?",
            arrayOf<Any>(request.trackId),
        )
    }
}
