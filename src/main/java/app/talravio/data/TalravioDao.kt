package app.talravio.data

import app.entity.ProcessedFileEntity
import app.entity.TrackingFileEntity
import app.entity.UploadingFileEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room access to the three text-to-speech tables (uploading, tracking and processed files); the
 * generated TalravioDaoImpl implements it. The observe members re-emit when their table changes.
 */
interface TalravioDao {
    /** Uploading files, newest first. */
    fun observeUploadingFiles(): Flow<List<UploadingFileEntity>>

    /** Processed files, newest first. */
    fun observeProcessedFiles(): Flow<List<ProcessedFileEntity>>

    /** Tracked files, most recently inserted first. */
    fun observeTrackingFiles(): Flow<List<TrackingFileEntity>>

    /** Tracking and uploading rows together; processed files are not counted. */
    suspend fun countPendingFiles(): Int

    fun observeProcessedFileById(id: Int): Flow<ProcessedFileEntity?>

    suspend fun deleteProcessedFile(id: Int)

    /** Processed files whose name contains [query], ignoring ASCII case. */
    suspend fun searchProcessedFilesByName(query: String): List<ProcessedFileEntity>

    suspend fun resetRetry(id: Int)

    suspend fun insertTrackingFile(entity: TrackingFileEntity)

    suspend fun getTrackingFileByToken(token: String): TrackingFileEntity?

    suspend fun deleteTrackingFile(token: String)

    suspend fun deleteUploadingFile(token: String)

    suspend fun insertProcessedFile(entity: ProcessedFileEntity)

    suspend fun markAsSeen(id: Int)

    /** Stamps a failed status check's time ([from]: system time, [until]: boot time) on the tracking rows. */
    suspend fun deleteRange(from: Long?, until: Long?)

    suspend fun updateFilePath(id: Int, filePath: String)

    /** Marks that feedback was sent for the processed file (its feedbackSent flag). */
    suspend fun updateIsSeen(id: Int)

    suspend fun insertUploadingFile(entity: UploadingFileEntity)

    suspend fun updateName(name: String, id: Int)
}
