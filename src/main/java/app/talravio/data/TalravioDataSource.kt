/*
 * Declares the storage operations for processed, uploading and tracking files. Observable reads
 * return Flows, while writes and one-shot lookups are suspend functions.
 */
package app.talravio.data

import app.entity.ProcessedFileEntity
import app.entity.TrackingFileEntity
import app.entity.UploadingFileEntity
import kotlinx.coroutines.flow.Flow

interface TalravioDataSource {
    fun getProcessedFiles(): Flow<List<ProcessedFileEntity>>

    fun getUploadingFiles(): Flow<List<UploadingFileEntity>>

    fun observeItems(): Flow<List<TrackingFileEntity>>

    suspend fun deleteAllProcessedFiles()

    /**
     * Can emit null when no processed file has this id; getProcessedFileById is the one-shot
     * counterpart.
     */
    fun getProcessedFile(id: Int): Flow<ProcessedFileEntity?>

    suspend fun deleteProcessedFile(id: Int)

    /**
     * Uploading and tracking files are addressed by a string token, and processed files by an int
     * id.
     */
    suspend fun deleteUploadingFile(token: String)

    suspend fun getProcessedFileById(id: Int): ProcessedFileEntity?

    suspend fun saveItem(entity: TrackingFileEntity)

    suspend fun deleteItem(fileId: String)

    suspend fun getTrackingFile(token: String): TrackingFileEntity?

    suspend fun markAsSeen(token: String)

    suspend fun insertProcessedFile(file: ProcessedFileEntity)

    suspend fun markProcessedFileAsSeen(id: Int)

    suspend fun updateTimes(start: Long?, end: Long?)

    suspend fun updateTitle(id: Int, title: String)

    suspend fun toggleFavorite(id: Int)

    suspend fun insertUploadingFile(file: UploadingFileEntity)

    suspend fun updateProgress(token: String, progress: Int)
}
