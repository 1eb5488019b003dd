/*
 * Links the remote background-removal service with the local job tables. Each network method
 * checks connectivity first and returns ErrorResult with NetworkDataSourceException instead of
 * calling out when offline. Otherwise the remote response goes through toResult and is mapped to a
 * small domain model. insertUploading records a new local job, and clearTables wipes all three
 * tables at once.
 */
package dao

import android.os.SystemClock
import androidx.room.withTransaction
import local.PaletteRemoveBackgroundLocalDataSource
import palette.PaletteUploadingEntity
import model.TrackResult
import model.UploadResult
import app.network.result.DataSourceException.NetworkDataSourceException
import app.network.result.DataSourceException.RemoteDataSourceException
import app.network.result.Result
import app.network.result.Result.ErrorResult
import app.network.result.toResult
import app.network.result.map
import app.utils.data.NetworkHandler
import java.io.File
import java.util.UUID
import java.util.Date

class PaletteRemoveBackgroundRepository(
    private val remoteDataSource: PaletteRemoveBackgroundRemoteDataSource,
    val localDataSource: PaletteRemoveBackgroundLocalDataSource,
    private val networkHandler: NetworkHandler,
) {

    suspend fun clearTables() {
        // Running the three clears in one Room transaction makes them commit or roll back
        // together.
        localDataSource.appDb.withTransaction {
            localDataSource.paletteRemoveBackgroundDao.clearUploadings()
            localDataSource.paletteRemoveBackgroundDao.clearTrackings()
            localDataSource.paletteRemoveBackgroundDao.clearProcessed()
        }
    }

    suspend fun removeBackground(
        createMaskPath: String,
        temporaryPath: String
    ): Result<UploadResult> {
        if (!networkHandler.isConnected()) {
            return ErrorResult(NetworkDataSourceException())
        }
        // Only the remote job id and its estimation time are kept from the upload response.
        return remoteDataSource.removeBackground(File(createMaskPath), File(temporaryPath))
            .toResult()
            .map { result ->
                UploadResult(
                    remoteId = result.id,
                    estimationTime = result.estimationTime,
                )

            }
    }

    suspend fun insertUploading(
        label: String,
        temporaryPath: String
    ): PaletteUploadingEntity {
        // Joins the time since boot with a random UUID, e.g. 123456-<uuid>. The UUID keeps ids
        // distinct even if the boot clock repeats after a restart.
        val entityId = "${SystemClock.elapsedRealtime()}-${UUID.randomUUID()}"
        // label is stored as the source image path and temporaryPath as the mask path.
        val uploadingEntity = PaletteUploadingEntity(
            id = entityId,
            srcImagePath = label,
            createdAt = Date().time,
            maskImagePath = temporaryPath,
        )

        localDataSource.paletteRemoveBackgroundDao.insertUploading(uploadingEntity)
        return uploadingEntity
    }

    suspend fun trackGeneratedMask(
        remoteId: String,
    ): Result<TrackResult> {
        if (!networkHandler.isConnected()) {
            return ErrorResult(NetworkDataSourceException())
        }
        return remoteDataSource.trackGeneratedMask(id = remoteId)
            .toResult()
            .map {
                // This return leaves trackGeneratedMask itself, not just the map lambda. A
                // successful response without aiResponse therefore becomes an ErrorResult with
                // code 400 instead of a TrackResult.
                if (it.aiResponse == null) {
                    return ErrorResult(RemoteDataSourceException("", 400))
                }
                TrackResult(
                    remoteId = it.id,
                    status = it.aiResponse?.status
                )
            }
    }

    suspend fun downloadGeneratedMask(
        remoteId: String,
        path: String,
        updateProgress: (Long, Long) -> Unit,
    ): Result<Unit> {
        if (!networkHandler.isConnected()) {
            return ErrorResult(NetworkDataSourceException())
        }
        // updateProgress receives the two Long values the remote source reports, and the trailing
        // map drops the success payload to give Result<Unit>.
        return remoteDataSource.downloadGeneratedMask(
            remoteId = remoteId,
            destinationFile = File(path),
            updateProgress = updateProgress,
        ).toResult()
            .map { }
    }


}
