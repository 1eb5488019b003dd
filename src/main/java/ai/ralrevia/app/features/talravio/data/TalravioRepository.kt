/*
 * Moves text-to-speech requests between the remote API and three local Room tables. Every network
 * method first checks connectivity, and an offline call returns a network error without reaching
 * the server. API outcomes are wrapped in Result. Row moves between tables run inside a database
 * transaction. Each finished conversion is counted by both the rating helper and the rate limiter.
 */
package ai.ralrevia.app.features.talravio.data

import android.content.Context
import android.os.SystemClock
import androidx.room.withTransaction
import app.entity.ArchiveFilesEntity
import app.entity.ProcessedFileEntity
import app.entity.TrackingFileEntity
import app.entity.UploadingFileEntity
import app.function.Supplier
import app.files.DownloadFileRequest
import app.files.FileLocator
import app.network.result.ApiResponse
import app.network.result.DataSourceException
import app.network.result.Result
import app.network.result.toDataSourceException
import app.rating.RatingPreferences
import app.rating.RatingType
import app.talravio.data.ArchiveFilesCombiner
import app.talravio.data.InsertProcessedFromTrackingAction
import app.talravio.data.InsertProcessedFromUploadingAction
import app.talravio.data.InsertTrackingFromUploadingAction
import app.talravio.data.ProcessLifecycleOwnerProvider
import app.talravio.data.TalravioFeedbackJob
import app.talravio.data.TalravioRemoteDataSource
import app.talravio.local.TalravioLocalDataSource
import app.utils.data.NetworkHandler
import app.utils.data.NetworkStatusTracker
import app.utils.data.SystemAndBootTime
import app.utils.ratelimit.ChatMode
import app.utils.ratelimit.RateLimiter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import java.io.File
import java.util.UUID

/**
 * Text to speech: a request waits in the uploading table until it is sent; a short text comes back
 * at once and becomes a processed file, a long one is tracked by its token until the server has
 * made it. Finished files are downloaded on demand into the app's files folder.
 */
class TalravioRepository(
    val remoteDataSource: TalravioRemoteDataSource,
    val localDataSource: TalravioLocalDataSource,
    private val fileOperationHelper: FileLocator,
    private val downloadFileRequest: DownloadFileRequest,
    private val networkHandler: NetworkHandler,
    val networkStatusTracker: NetworkStatusTracker,
    private val context: Context,
    ratingHelperFactory: RatingPreferences.Factory,
    rateLimiterFactory: RateLimiter.RateLimiterFactory,
) {
    /**
     * A getter, so each use reads localDataSource.dao anew instead of keeping a reference.
     */
    private val dao get() = localDataSource.dao

    /**
     * Created at construction for the Talravio rating type. onSuccessfulRequest records each
     * finished conversion in it.
     */
    private val ratingHelper = ratingHelperFactory.create(RatingType.Talravio, context)

    /** Built on first use, so the limiter's config is read only when a request succeeds. */
    val rateLimiter = lazy {
        // At run time only the raw Supplier type can be checked, because the CoroutineScope
        // argument is erased; hence the suppression.
        @Suppress("UNCHECKED_CAST")
        rateLimiterFactory.create(ChatMode.Talravio, ProcessLifecycleOwnerProvider() as Supplier<CoroutineScope>)
    }

    fun getProcessedFiles(): Flow<List<ProcessedFileEntity>> = dao.observeProcessedFiles()

    fun getTrackingFiles(): Flow<List<TrackingFileEntity>> = dao.observeTrackingFiles()

    fun getUploadingFiles(): Flow<List<UploadingFileEntity>> = dao.observeUploadingFiles()

    /** The archive: uploading, tracking and finished files, re-emitted when any table changes. */
    fun getArchiveFiles(): Flow<ArchiveFilesEntity> = combine(
        dao.observeProcessedFiles(),
        dao.observeTrackingFiles(),
        dao.observeUploadingFiles(),
    ) { processed, tracking, uploading ->
        ArchiveFilesCombiner()(processed, tracking, uploading)
    }

    /**
     * The type is nullable: the flow emits null while no row has this id, for example after
     * deleteProcessedFile removed it.
     */
    fun getProcessedFile(id: Int): Flow<ProcessedFileEntity?> = dao.observeProcessedFileById(id)

    /** Requests still uploading or being made on the server. */
    suspend fun getUnseenRecordCount(): Int = dao.countPendingFiles()

    suspend fun search(query: String): List<ProcessedFileEntity> = dao.searchProcessedFilesByName(query)

    suspend fun markAsSeen(id: Int) = dao.markAsSeen(id)

    suspend fun updateFeedbackSent(id: Int) = dao.updateIsSeen(id)

    suspend fun renameFile(id: Int, name: String) = dao.updateName(name, id)

    /** Queues a text; it is sent by convertToSpeechShort or convertToSpeechLong. Returns its id. */
    suspend fun addToQueue(title: String, text: String, speaker: String): String {
        // A random UUID. Callers later pass it back as id, which becomes the uploadId that moves
        // the row out of the uploading table.
        val id = UUID.randomUUID().toString()
        dao.insertUploadingFile(
            UploadingFileEntity(createdAt = System.currentTimeMillis(), id = id, title = title, text = text, speaker = speaker)
        )
        return id
    }

    /** Asks the server whether the text may be spoken: true means it was refused. */
    suspend fun checkSpeech(text: String): Result<Boolean> {
        // Offline returns a network error without calling the server. The same guard opens every
        // remote method below.
        if (!networkHandler.isConnected()) return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
        return when (val response = remoteDataSource.checkSpeech(text)) {
            is ApiResponse.ErrorResponse -> Result.ErrorResult(response.error.toDataSourceException())
            is ApiResponse.SuccessResponse -> Result.SuccessResult(response.data)
        }
    }

    /** Short text: the server answers with the finished file's id, so the row goes to processed. */
    suspend fun convertToSpeechShort(id: String, text: String, speaker: String, title: String, speed: Float = 1f): Result<String> {
        if (!networkHandler.isConnected()) return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
        return when (val response = remoteDataSource.getSpeechFile(text, speaker, speed)) {
            is ApiResponse.ErrorResponse -> Result.ErrorResult(response.error.toDataSourceException())
            is ApiResponse.SuccessResponse -> {
                // The action runs inside one Room transaction, so all its table writes commit or
                // roll back together.
                localDataSource.db.withTransaction {
                    // The server's answer is stored as both ownerId and path of the new processed
                    // row.
                    InsertProcessedFromUploadingAction(
                        localDataSource, uploadId = id, title = title, ownerId = response.data, path = response.data, text = text
                    )()
                }
                // Counted only after the transaction has finished. An error response returns
                // before this line and counts nothing.
                onSuccessfulRequest()
                Result.SuccessResult(response.data)
            }
        }
    }

    /** Long text: the server answers with a token to track; the row goes to the tracking table. */
    suspend fun convertToSpeechLong(id: String, text: String, speaker: String, title: String, speed: Float = 1f): Result<String> {
        if (!networkHandler.isConnected()) return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
        return when (val response = remoteDataSource.getSpeechFileLong(text, speaker, speed)) {
            is ApiResponse.ErrorResponse -> Result.ErrorResult(response.error.toDataSourceException())
            is ApiResponse.SuccessResponse -> {
                // The server's id serves as both the tracking token and the requestId, and it is
                // what this method returns.
                val large = response.data
                // insertAt stamps both the wall clock and the time since boot through now().
                // Elapsed time can then be measured even if the wall clock is changed.
                val tracking = TrackingFileEntity(
                    token = large.id,
                    title = title,
                    requestId = large.id,
                    text = text,
                    processEstimation = large.estimationTime,
                    insertAt = now(),
                    lastFailure = null,
                )
                localDataSource.db.withTransaction {
                    InsertTrackingFromUploadingAction(localDataSource, id, tracking)()
                }
                // Unlike the short path, this does not call onSuccessfulRequest.
                // trackLargeTextResult counts the request when the file is ready.
                Result.SuccessResult(large.id)
            }
        }
    }

    /**
     * Asks whether the long request [token] is done; when it is, the tracking row becomes a
     * processed file. A failed check stamps the failure time on the tracking rows.
     */
    suspend fun trackLargeTextResult(token: String): Result<String> {
        if (!networkHandler.isConnected()) return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
        return when (val response = remoteDataSource.trackLargeTextResult(token)) {
            is ApiResponse.ErrorResponse -> {
                // One failure moment, read on both clocks and passed to the dao as wall time and
                // boot time.
                val failure = now()
                dao.deleteRange(failure.systemTime, failure.bootTime)
                Result.ErrorResult(response.error.toDataSourceException())
            }
            is ApiResponse.SuccessResponse -> {
                localDataSource.db.withTransaction {
                    // The token is passed as uploadId: it is the key the tracking row got in
                    // convertToSpeechLong.
                    InsertProcessedFromTrackingAction(localDataSource, uploadId = token, ownerId = response.data)()
                }
                onSuccessfulRequest()
                Result.SuccessResult(response.data)
            }
        }
    }

    /** The local file a processed file is downloaded to. */
    fun fileFor(file: ProcessedFileEntity): File =
        File(File(context.filesDir, "talravio").apply { mkdirs() }, "${file.id}.wav")

    /** Downloads the audio of [file] and stores its path; [onProgress] gets (done, total) bytes. */
    suspend fun downloadFile(file: ProcessedFileEntity, onProgress: (Long, Long) -> Unit = { _, _ -> }): Result<File> {
        if (!networkHandler.isConnected()) return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
        // The target is the file id plus .wav in filesDir/talravio. For example, id 7 gives
        // talravio/7.wav. fileFor creates the folder on every call if it is missing.
        val target = fileFor(file)
        // Runs before the request, so the retry state is reset even when the download then fails.
        dao.resetRetry(file.id)
        return when (val response = remoteDataSource.downloadFile(file.fileUrl, target, onProgress, file.isShort)) {
            is ApiResponse.ErrorResponse -> {
                // Removes whatever part of the file was written. filePath in the table is not
                // updated on failure.
                target.delete()
                Result.ErrorResult(response.error.toDataSourceException())
            }
            is ApiResponse.SuccessResponse -> {
                // Only a successful download stores the path, which deleteProcessedFile later uses
                // to remove the file from disk.
                dao.updateFilePath(file.id, target.absolutePath)
                Result.SuccessResult(target)
            }
        }
    }

    /** Sends a like or dislike for the request and marks the file as rated. */
    suspend fun sendFeedback(requestId: String, isBad: Boolean, isShort: Boolean) {
        // isBad is inverted here, so the job receives true for a like and false for a dislike.
        TalravioFeedbackJob(this, requestId, !isBad, isShort).run()
    }

    suspend fun deleteProcessedFile(file: ProcessedFileEntity) {
        // The file on disk is deleted only when a path is stored. The result of File.delete is
        // ignored, and the row is removed either way.
        if (file.filePath.isNotEmpty()) File(file.filePath).delete()
        dao.deleteProcessedFile(file.id)
    }

    suspend fun deleteTrackingFile(token: String) = dao.deleteTrackingFile(token)

    suspend fun deleteUploadingFile(id: String) = dao.deleteUploadingFile(id)

    /** Copies a downloaded file to the public download folder under [fileName]. */
    fun saveToDownloadFolder(filePath: String, fileName: String): Boolean =
        fileOperationHelper.copyFileToDownloadFolder(filePath, fileName)

    /**
     * Reads rateLimiter.value, so the first successful conversion is what builds the limiter.
     */
    private suspend fun onSuccessfulRequest() {
        ratingHelper.recordSuccessfulProcess()
        rateLimiter.value.increaseCount()
    }

    private fun now() = SystemAndBootTime(System.currentTimeMillis(), SystemClock.elapsedRealtime())
}
