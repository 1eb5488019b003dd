package melririx

import android.os.SystemClock
import analytics.AnalyticsEvent
import app.di.BaseViraApplication
import app.download.DownloadListener
import app.analytics.EventHandler
import app.files.ProgressRequestBody
import app.files.model.FileQueueEntity
import app.files.model.TrackingFileEntity
import app.files2.ProcessedFileView
import app.local.MelririxDatabase
import app.network.result.DataSourceException
import app.network.result.Result
import app.network.result.toResult
import app.progress.ProgressListener
import app.rating.RatingFeature
import app.rating.RatingPreferences
import kotlinx.datetime.Clock
import app.utils.data.NetworkHandler
import app.utils.data.SystemAndBootTime
import app.utils.data.makeRequest
import app.utils.data.toPlainTextRequestBody
import app.utils.ratelimit.RateLimiter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import okhttp3.MultipartBody
import java.io.File
import kotlin.time.Duration.Companion.minutes

internal class MelririxRepository constructor(
    private val remoteSource: MelririxRemoteDataSource,
    val database: MelririxDatabase,
    private val networkHandler: NetworkHandler,
    private val eventHandler: EventHandler,
    context: BaseViraApplication,
    ratingHelperFactory: RatingPreferences.Factory,
    rateLimiterFactory: RateLimiter.RateLimiterFactory
) {

    private val ratingHelper = ratingHelperFactory.create(RatingFeature.Melririx, context)

    /**
     * Created lazily, so the limiter is built on the first successful tracking call rather than
     * with the repository.
     */
    private val rateLimiter = lazy {
        rateLimiterFactory.create("api_melririx", 15.minutes)
    }

    fun observeAllFiles(): Flow<FileQueueEntity> {
        // Processed files and invalid checking files share one list, so the queue shows finished
        // and rejected items together.
        val allImproperFiles = combine(
            database.melririxDao.observeProcessedFiles(),
            database.melririxDao.observeImproperFiles()
        ) { processedFiles, improperFiles ->
            processedFiles + improperFiles
        }
        // Emits a new queue snapshot whenever any of the four tables changes; nothing is emitted
        // until each source has emitted once.
        return combine(
            database.melririxDao.observeCheckingFiles(),
            database.melririxDao.observeTrackingFiles(),
            database.melririxDao.observeUploadingFiles(),
            allImproperFiles
        ) { checkingFiles, trackingFiles, uploadingFiles, allFiles ->
            FileQueueEntity(
                checkingFiles = checkingFiles,
                processedFiles = allFiles,
                trackingFiles = trackingFiles,
                uploadingFiles = uploadingFiles
            )
        }
    }

    suspend fun submitRequest(
        fileEntityId: String,
        file: File,
        speakerName: String
    ): Result<Boolean> {
        // Fails fast offline, so no request is attempted and no row changes.
        if (!networkHandler.isConnected) {
            return DataSourceException.NetworkDataSourceException().left()
        }
        return makeRequest(
            remoteCall = {
                remoteSource.checkAudioValidity(file)
            },
            mapper = {
                remoteSource.isAudioValid(it)
            }
        ).toResult()
            .map {
                // A false result only flags the checking row invalid; it stays in checkingFiles so
                // the invalid-file query can show it in the queue.
                if (!it) {
                    database.melririxDao.updateCheckingFileValidity(fileEntityId)
                } else {
                    // A valid file moves from checking to uploading, with the speaker name as the
                    // row title.
                    database.insertUploadingFromChecking(
                        fileId = fileEntityId,
                        title = speakerName
                    )
                }
                // The validity flag itself is the result, so callers see false as a successful
                // call with a rejected file.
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
        if (!networkHandler.isConnected) {
            return DataSourceException.NetworkDataSourceException().left()
        }
        val body = ProgressRequestBody(fileEntityId = fileId, file, listener)

        val filePart: MultipartBody.Part = MultipartBody.Part.createFormData(
            "data",
            file.name,
            body
        )

        return remoteSource.uploadVoiceConversion(
            filePart,
            speakerId.toPlainTextRequestBody()
        ).toResult().map { conversion ->
            val insertAt = SystemAndBootTime(
                Clock().time,
                SystemClock.elapsedRealtime()
            ) // Remember the time at this moment
            val trackingFileEntity = TrackingFileEntity(
                token = conversion.token,
                speakerId = speakerId,
                filePath = file.absolutePath,
                title = filePath,
                estimationTime = conversion.estimationTime,
                insertAt = insertAt,
                lastChecked = null
            )
            // Only a successful upload moves the row to tracking; on failure the uploading row is
            // left as it is.
            database.insertTrackingFromUploading(
                fileId = fileId,
                tracking = trackingFileEntity
            )
            // The token becomes the tracking row key that trackConversion and deleteTrackedFile
            // look up.
            conversion.token
        }
    }

    suspend fun trackConversion(
        token: String
    ): Result<String> {
        if (!networkHandler.isConnected) {
            return DataSourceException.NetworkDataSourceException().left()
        }
        // Success counts against the 15-minute rate limit, logs the event, moves the row to
        // processed and records a success for the rating prompt.
        return remoteSource.trackVoiceConversion(token).toResult().onRight {
            rateLimiter.value.increaseCount()
            eventHandler.track(AnalyticsEvent("melririx_voice_converted"))
            database.insertProcessedFromTracking(
                trackingId = token,
                converted = it
            )
            ratingHelper.recordSuccessfulProcess()
        }.onLeft {
            // A failed track stores the request times, in both clocks, on every file-info row, as
            // the update has no WHERE clause.
            database.melririxDao.saveRequestTimes(
                Clock().time,
                SystemClock.elapsedRealtime()
            )
        }
    }

    suspend fun requestConversion(
        fileId: String,
        filePath: String,
        listener: DownloadListener
    ): Result<Unit> {
        if (!networkHandler.isConnected) {
            return DataSourceException.NetworkDataSourceException().left()
        }
        val targetFile = File(filePath)
        val processedFile = remoteSource.downloadFile(
            fileId,
            targetFile,
            listener
        ).toResult().map {
            /* do nothing */
        }
        // The downloaded content is written to targetFile; only success or failure is returned.
        return processedFile
    }

    suspend fun deleteEntry(fileId: String, filePath: String) {
        database.melririxDao.deleteUploadingFile(fileId)
        // The row is deleted first; a failed file delete is ignored, so a leftover file never
        // blocks removing the entry.
        runCatching {
            File(filePath).delete()
        }
    }

    suspend fun deleteFileEntry(fileId: String, filePath: String) {
        database.melririxDao.deleteCheckingFile(fileId)
        runCatching {
            File(filePath).delete()
        }
    }

    suspend fun deleteTrackedFile(fileId: String, filePath: String) {
        database.melririxDao.deleteTrackingFile(fileId)
        runCatching {
            File(filePath).delete()
        }
    }

    /**
     * Both the converted output and its input recording are removed; each delete is wrapped on its
     * own so one failure does not skip the other.
     */
    suspend fun deleteConvertedFiles(convertedFile: ProcessedFileView) {
        database.melririxDao.deleteProcessedFile(convertedFile.id)
        runCatching {
            File(convertedFile.filePath).delete()
        }
        runCatching {
            File(convertedFile.inputFilePath).delete()
        }
    }
}
