/*
 * Wraps a remote remove-object service, a local database and a file downloader behind suspend
 * calls that each return a Result, apart from deleteAll and saveRecord. Each network method first
 * checks connectivity and, when offline, returns a NetworkDataSourceException error without
 * calling the server. The three submit methods send the image and mask as form parts named "file"
 * and "mask" and reduce the response to an id and an estimation time. checkStatus looks up a job
 * by id, and downloadFile fetches a file by key into a local target.
 */
package ai.ralrevia.app.features.palette.removeObject.data

import android.os.SystemClock
import app.files.DownloadFileRequest
import app.files.createFormPart
import app.network.result.DataSourceException
import app.network.result.Result
import app.network.result.toResult
import app.palette.removeobject.PaletteRemoveObjectUploadingEntity
import app.palette.removeobject.PaletteRemoveObjectUploadingResultEntity
import app.palette.removeobject.OperationStage as RemoveObjectMode
import app.utils.data.NetworkHandler
import ai.ralrevia.app.features.palette.removeObject.data.entity.PaletteRemoveObjectNetwork
import app.palette.removeobject.PaletteRemoveObjectState
import java.io.File
import java.util.UUID
import app.utils.url.UrlBuilder
import app.network.result.map as mapSuccessData
import palette.removeobject.data.PaletteRemoveObjectLocalDataSource
import palette.removeobject.data.PaletteRemoveObjectRemoteDataSource
import java.util.Date
import androidx.room.withTransaction

class PaletteRemoveObjectRepository(
    val remoteApi: PaletteRemoveObjectRemoteDataSource,
    val database: PaletteRemoveObjectLocalDataSource,
    val networkHandler: NetworkHandler,
    val downloader: DownloadFileRequest,
) {

    /**
     * Removes every row of every table in the local database, not only the remove-object records.
     */
    suspend fun deleteAll() {
        database.db.withTransaction {
            database.db.clearAllTables()
        }
    }

    /**
     * Calls downloadRemovedObjectImage with the url and a File built from inputFilePath, passing
     * saver through as the two-Long callback; any success payload is replaced by Unit, so callers
     * learn only success or the error.
     */
    suspend fun uploadFile(
        url: String,
        inputFilePath: String,
        saver: (Long, Long) -> Unit,
    ): Result<Unit> {
        if (!networkHandler.isConnected()) {
            return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
        }

        val maskPath = File(inputFilePath)
        return remoteApi
            .downloadRemovedObjectImage(url, maskPath, saver)
            .toResult()
            .mapSuccessData {}
    }

    suspend fun downloadFile(
        key: String,
        target: File,
    ): Result<String> {
        if (!networkHandler.isConnected()) {
            return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
        }

        // The address is the native fsu() value joined with key; the progress callback is ignored,
        // and on success the caller gets the target's absolute path rather than the downloaded
        // content.
        return downloader.download(UrlBuilder.join(fsu(), key), target) { _, _ -> }
            .toResult()
            .mapSuccessData { target.absolutePath }
    }

    suspend fun saveRecord(
        inputImagePath: String,
        inputMaskPath: String,
        targetHeight: Int,
        targetWidth: Int,
        removeObjectMode: RemoveObjectMode,
    ): PaletteRemoveObjectUploadingEntity {

        // The id joins the time since boot with a random UUID, for example "84213-<uuid>", so two
        // records made in the same millisecond still get different ids.
        val uuid = "${SystemClock.elapsedRealtime()}-${UUID.randomUUID()}"

        // createdAt uses the wall clock while the id prefix uses the since-boot clock, so ids
        // alone do not order records by creation time across reboots.
        val entity = PaletteRemoveObjectUploadingEntity(
            id = uuid,
            targetHeight = targetHeight,
            targetWidth = targetWidth,
            mode = removeObjectMode.mode,
            inputImagePath = inputImagePath,
            inputMaskPath = inputMaskPath,
            createdAt = Date().time.toLong(),
        )

        // The record is inserted before it is returned, and the caller receives the same instance
        // that was written.
        database.dao.insertUploadingFile(entity)
        return entity
    }

    suspend fun submitRemoveObject(
        inputImagePath: String,
        inputMaskPath: String,
        targetHeight: Int,
        targetWidth: Int,
    ): Result<PaletteRemoveObjectUploadingResultEntity> {
        if (!networkHandler.isConnected()) {
            return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
        }

        val image = File(inputImagePath).createFormPart("file")
        val mask = File(inputMaskPath).createFormPart("mask")

        // Only this submit path sends the target width and height along with the image and mask.
        val result = remoteApi.removeObjectFinal(
            image = image,
            mask = mask,
            targetW = targetWidth,
            targetH = targetHeight
        ).toResult()

        // The error is wrapped again because the Result type changes from the network response to
        // the uploading-result entity.
        when (result) {
            is Result.ErrorResult -> return Result.ErrorResult(result.error)

            is Result.SuccessResult -> {
                val response: PaletteRemoveObjectNetwork = result.data
                return Result.SuccessResult(
                    PaletteRemoveObjectUploadingResultEntity(
                        id = response.id,
                        estimationTime = response.estimationTime
                    )
                )

            }
        }
    }

    suspend fun submitRemoveObjectFiles(
        inputImagePath: String,
        inputMaskPath: String,
    ): Result<PaletteRemoveObjectUploadingResultEntity> {
        if (!networkHandler.isConnected()) {
            return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
        }

        val image = File(inputImagePath).createFormPart("file")
        val mask = File(inputMaskPath).createFormPart("mask")

        // Sends only the image and mask to removeObjectInitial, with no target size.
        val result = remoteApi.removeObjectInitial(
            image = image,
            mask = mask
        ).toResult()

        when (result) {
            is Result.ErrorResult -> return Result.ErrorResult(result.error)

            is Result.SuccessResult -> {
                val response: PaletteRemoveObjectNetwork = result.data
                return Result.SuccessResult(
                    PaletteRemoveObjectUploadingResultEntity(
                        id = response.id,
                        estimationTime = response.estimationTime
                    )
                )

            }
        }
    }

    suspend fun submitRemoveObjectMask(
        inputImagePath: String,
        inputMaskPath: String,
    ): Result<PaletteRemoveObjectUploadingResultEntity> {
        if (!networkHandler.isConnected()) {
            return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
        }

        val image = File(inputImagePath).createFormPart("file")
        val mask = File(inputMaskPath).createFormPart("mask")

        // Same shape as submitRemoveObjectFiles but calls removeObjectMiddle; the response type
        // here is inferred rather than written out.
        val result = remoteApi.removeObjectMiddle(
            mask = mask,
            image = image,
        ).toResult()

        when (result) {
            is Result.ErrorResult -> return Result.ErrorResult(result.error)

            is Result.SuccessResult -> {
                val response = result.data
                return Result.SuccessResult(
                    PaletteRemoveObjectUploadingResultEntity(
                        id = response.id,
                        estimationTime = response.estimationTime
                    )
                )
            }
        }
    }

    suspend fun checkStatus(inputID: String): Result<PaletteRemoveObjectState> {
        if (!networkHandler.isConnected()) {
            return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
        }

        // The status from the server is returned as it comes, with no mapping into a local entity.
        return remoteApi.trackRemoveObject(inputID).toResult()
    }

    // Supplied by the native library; combined with the key to build the download path.
    private external fun fsu(): String
}
