/*
 * Sits between the enhancement network source and the local store. Each network method first
 * checks connectivity and, when offline, returns an error result holding a
 * NetworkDataSourceException without making a request. Otherwise it turns the ApiResponse into a
 * Result through toResult and maps the payload. requestEnhancement returns the token that
 * trackImage then takes.
 */
package app.palette.data

import app.analytics.EventHandler
import app.analytics.track
import app.network.result.ApiResponse
import android.os.SystemClock
import app.files.createFormPart
import app.network.result.DataSourceException.NetworkDataSourceException
import app.network.result.Result
import app.network.result.Result.ErrorResult
import app.network.result.toResult
import app.network.result.map
import app.utils.data.NetworkHandler
import data.palette.PaletteEnhancementUploadingEntity
import java.util.Date
import app.request.params.ParamSpec
import java.io.File
import java.util.UUID
import androidx.room.withTransaction

class PaletteEnhancementRepository(
    private val remoteSource: PaletteEnhancementRemoteDataSource,
    val localSource: PaletteEnhancementLocalDataSource,
    private val networkHandler: NetworkHandler,
    private val eventHandler: EventHandler,
) {
    /**
     * Downloads the image at url into the file at filePath through downloadEnhancedImage and
     * passes sheetSaver on as its (Long, Long) callback. The payload is dropped, so only success
     * or failure comes back.
     */
    suspend fun uploadFile(
        url: String,
        filePath: String,
        sheetSaver: (Long, Long) -> Unit,
    ): Result<Unit> {
        if (!networkHandler.isConnected()) return ErrorResult(NetworkDataSourceException())
        return toResult(
            remoteSource.downloadEnhancedImage(url, File(filePath), sheetSaver),
        ).map { }
    }

    /**
     * Returns the job token paired with the estimated time, and a missing estimate becomes 0; for
     * example, token "abc" with no estimate yields ("abc", 0).
     */
    suspend fun requestEnhancement(scale: Int, path: String): Result<Pair<String, Int>> {
        if (!networkHandler.isConnected()) return ErrorResult(NetworkDataSourceException())
        return toResult(
            remoteSource.enhanceImage(
                body = File(path).createFormPart(),
                scale = scale,
            ),
        ).map { it.token to (it.estimationTime ?: 0) }
    }

    suspend fun insertUploadingFile(scale: Int, path: String): PaletteEnhancementUploadingEntity {
        // The id joins the boot-relative elapsedRealtime with a random UUID, as in "12345-<uuid>",
        // so two rows made at the same instant still differ; createdAt holds wall-clock epoch
        // millis.
        val processedEntity = PaletteEnhancementUploadingEntity(
            scale = scale,
            id = "${SystemClock.elapsedRealtime()}-${UUID.randomUUID()}",
            createdAt = Date().time.toLong(),
            inputFilePath = path,
        )
        // Writes straight through the DAO, and the same instance is returned so the caller keeps
        // the generated id.
        localSource.dataSource.insertUploading(processedEntity)
        return processedEntity
    }

    suspend fun trackImage(token: String): Result<Pair<String, String>> {
        if (!networkHandler.isConnected()) return ErrorResult(NetworkDataSourceException())
        // On success it sends the super_resolution_image_converted event on every poll, whatever
        // the status, and returns (imagePath, status) with null fields as empty strings.
        return toResult(
            remoteSource.trackEnhancedImage(token),
        ).map { eventHandler.track(ParamSpec("super_resolution_image_converted")); it.imagePath.orEmpty() to it.status.orEmpty() }
    }

    /** Empties the uploading, tracking and processed tables in one transaction. */
    suspend fun clearTables() {
        localSource.db.withTransaction { localSource.clearTables() }
    }
}

/**
 * Delegates to the ApiResponse toResult extension; the out projection lets it accept a response of
 * any subtype of T.
 */
private fun <T> toResult(response: ApiResponse<out T>): Result<T> = response.toResult()
