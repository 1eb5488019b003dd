/*
 * Drives each audio file through checking, upload, tracking and download against the remote
 * source, recording every step in the local database. submitRequest validates the audio and either
 * flags the row invalid or moves it to uploading; uploadFileToServer sends it and stores a
 * tracking row under the returned token; trackConversion polls that token and on success moves it
 * to processed; requestConversion downloads the result. Each network call returns a network error
 * at once when offline. The whole queue is read through observeAllFiles, whose flows update as
 * these steps write the tables.
 */
package melririx

import android.content.Context
import android.os.SystemClock
import app.analytics.EventHandler
import app.files.ProgressListener
import app.files.ProgressRequestBody
import app.files.model.FileQueueEntity
import app.files.model.FileStatus
import app.files.model.TrackingFileEntity
import app.files2.ProcessedFileView
import app.melririx.local.MelririxLocalDataSource
import app.network.result.DataSourceException
import app.network.result.Result
import app.network.result.toResult
import app.network.result.map
import app.rating.RatingType
import app.rating.RatingPreferences
import app.utils.data.NetworkHandler
import app.utils.data.SystemAndBootTime
import app.utils.data.makeRequest
import app.utils.data.toPlainTextRequestBody
import app.utils.ratelimit.ChatMode
import app.utils.ratelimit.RateLimiter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import okhttp3.MultipartBody
import java.io.File

class MelririxRepository constructor(
    private val remoteSource: MelririxRemoteDataSource,
    val database: MelririxLocalDataSource,
    private val networkHandler: NetworkHandler,
    private val eventHandler: EventHandler,
    context: Context,
    ratingHelperFactory: RatingPreferences.Factory,
    rateLimiterFactory: RateLimiter.RateLimiterFactory
) {

    private val ratingHelper = ratingHelperFactory.create(RatingType.Melririx, context)

    /**
     * Built on first use, which is the first successful trackConversion, so constructing the
     * repository does not create it.
     */
    private val rateLimiter = lazy {
        rateLimiterFactory.create(ChatMode.Melririx, LifecycleScopeSupplier())
    }

    /** Files still being checked, uploaded or converted; deep links open the archive only at 0. */
    suspend fun getUnseenRecordCount(): Int = database.dao.countPendingFiles()

    /**
     * combine waits for every source to emit once, then emits again on any table change. The
     * processed field holds processed rows first, then invalid checking rows; each invalid row is
     * also in checking.
     */
    fun observeAllFiles(): Flow<FileQueueEntity> {
        val allImproperFiles = combine(
            database.dao.observeProcessedFiles(),
            database.dao.observeImproperFiles()
        ) { processedFiles, improperFiles ->
            processedFiles.map { FileStatus.Processed(it.createdAt, it) } +
                improperFiles.map { FileStatus.ImproperCheckingFile(it.createdAt, it) }
        }
        return combine(
            database.dao.observeCheckingFiles(),
            database.dao.observeTrackingFiles(),
            database.dao.observeUploadingFiles(),
            allImproperFiles
        ) { checkingFiles, trackingFiles, uploadingFiles, allFiles ->
            FileQueueEntity(
                checking = checkingFiles,
                processed = allFiles,
                tracking = trackingFiles,
                uploading = uploadingFiles
            )
        }
    }

    suspend fun submitRequest(
        fileEntityId: String,
        file: File,
        speakerName: String
    ): Result<Boolean> {
        if (!networkHandler.isConnected()) {
            return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
        }
        return makeRequest(
            request = {
                remoteSource.checkAudioValidity(file)
            },
            mapper = {
                remoteSource.checkAudioValidityResult(it)
            }
        ).toResult()
            .map {
                // false marks the checking row invalid so it shows among improper files; true
                // moves it to uploading under the speaker name. The boolean is passed through
                // either way.
                if (!it) {
                    database.dao.updateCheckingFileValidity(fileEntityId)
                } else {
                    database.insertUploadingFromChecking(
                        id = fileEntityId,
                        fileName = speakerName
                    )
                }
                it
            }
    }

    suspend fun uploadFileToServer(
        fileId: String,
        filePath: String,
        file: File,
        listener: ProgressListener,
        speakerId: String
    ): Result<String> {
        if (!networkHandler.isConnected()) {
            return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
        }
        // The file is streamed through a body built with fileId and listener, the progress path
        // for this upload.
        val body = ProgressRequestBody(fileId, file, listener)

        val filePart: MultipartBody.Part = MultipartBody.Part.createFormData(
            "data",
            file.name,
            body
        )

        return remoteSource.voiceConversion(
            filePart,
            speakerId.toPlainTextRequestBody()
        ).toResult().map { conversion ->
            val insertAt = SystemAndBootTime(
                System.currentTimeMillis(),
                SystemClock.elapsedRealtime()
            ) // Remember the time at this moment
            // The token becomes the row key; the tracker and later deletes find the row by it.
            val trackingFileEntity = TrackingFileEntity(
                token = conversion.token,
                title = filePath,
                inputFilePath = file.absolutePath,
                speaker = speakerId,
                processEstimation = conversion.estimationTime,
                insertAt = insertAt,
                lastFailure = null
            )
            database.insertTrackingFromUploading(
                fileId = fileId,
                trackingFile = trackingFileEntity
            )
            conversion.token
        }
    }

    suspend fun trackConversion(
        token: String
    ): Result<String> {
        if (!networkHandler.isConnected()) {
            return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
        }
        // On success the rate limiter count rises, an event is logged, the tracking row moves to
        // processed with the returned string as audioType, and a success is recorded for rating.
        // On error both current times are saved instead. The same Result is returned.
        return remoteSource.trackVoiceConversion(token).toResult().onRight {
            rateLimiter.value.increaseCount()
            eventHandler.logEvent("melririx_voice_converted")
            database.insertProcessedFromTracking(
                fileId = token,
                audioType = it
            )
            ratingHelper.recordSuccessfulProcess()
        }.onLeft {
            database.dao.saveRequestTimes(
                System.currentTimeMillis(),
                SystemClock.elapsedRealtime()
            )
        }
    }

    suspend fun requestConversion(
        fileId: String,
        filePath: String,
        listener: (Long, Long) -> Unit
    ): Result<Unit> {
        if (!networkHandler.isConnected()) {
            return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
        }
        val targetFile = File(filePath)
        // The download is written to filePath and its value is dropped, so callers learn only
        // success or error; listener receives the two Long values from the download.
        val processedFile = remoteSource.downloadFile(
            fileId,
            targetFile,
            listener
        ).toResult().map {
            /* do nothing */
        }
        return processedFile
    }

    suspend fun deleteEntry(fileId: String, filePath: String) {
        // The row goes first; file removal is wrapped so a failure to delete cannot throw, and a
        // missing file just makes delete return false.
        database.dao.deleteUploadingFile(fileId)
        runCatching {
            File(filePath).delete()
        }
    }

    suspend fun deleteFileEntry(fileId: String, filePath: String) {
        database.dao.deleteCheckingFile(fileId)
        runCatching {
            File(filePath).delete()
        }
    }

    suspend fun deleteTrackedFile(fileId: String, filePath: String) {
        database.dao.deleteTrackingFile(fileId)
        runCatching {
            File(filePath).delete()
        }
    }

    suspend fun deleteConvertedFiles(convertedFile: ProcessedFileView) {
        database.dao.deleteProcessedFile(convertedFile.id)
        runCatching {
            File(convertedFile.filePath).delete()
        }
        // Separate runCatching blocks, so a failure on the output file still lets the input file
        // be deleted.
        runCatching {
            File(convertedFile.inputFilePath).delete()
        }
    }
}

/** Maps a success's data and passes an error on unchanged. */

/** Runs [action] on a success's data; the result is returned unchanged. */
private inline fun <T> Result<T>.onRight(action: (T) -> Unit): Result<T> {
    // Inline, so the action may call suspend functions such as the database writes in
    // trackConversion.
    if (this is Result.SuccessResult) action(data)
    return this
}

/** Runs [action] on an error; the result is returned unchanged. */
private inline fun <T> Result<T>.onLeft(action: (DataSourceException) -> Unit): Result<T> {
    if (this is Result.ErrorResult) action(error)
    return this
}
