/*
 * Room access to the file pipeline tables: rows move from checkingFiles to uploadingFiles,
 * trackingFiles and processedFiles, and the Flow queries re-emit whenever their table changes so
 * observers follow each move. Lookups and deletes on text ids use LIKE, while the processedFiles
 * calls and the title update take Int ids with '='. Writes are single-statement suspend calls.
 */
package melririx

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import app.files.model.CheckingFileEntity
import app.files.model.ProcessedFileEntity
import app.files.model.TrackingFileEntity
import app.files.model.UploadingFileEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface MelririxDao {
    @Transaction
    @Query(
        """
        SELECT * FROM checkingFiles ORDER BY insertAt DESC;
    """
    )
    fun observeCheckingFiles(): Flow<List<CheckingFileEntity>>

    /**
     * Invalid files stay in checkingFiles with isValid set to 0, so they appear here and also in
     * observeCheckingFiles, which has no filter.
     */
    @Transaction
    @Query(
        """
        SELECT * FROM checkingFiles WHERE isValid = 0 ORDER BY insertAt DESC;
    """
    )
    fun observeImproperFiles(): Flow<List<CheckingFileEntity>>

    /**
     * The files not yet converted: checking, uploading and tracking rows together.
     */
    @Transaction
    @Query(
        """
        SELECT (SELECT COUNT(*) FROM MelririxCheckingFileEntity) +
        (SELECT COUNT(*) FROM MelririxUploadingFileEntity) +
        (SELECT COUNT(*) FROM MelririxTrackingFileEntity)
    """
    )
    suspend fun countPendingFiles(): Int

    /**
     * With no % or _ in fileId, LIKE acts as an exact match except that SQLite ignores ASCII case;
     * no match gives null.
     */
    @Transaction
    @Query(
        """
        SELECT * FROM checkingFiles WHERE id LIKE :fileId;
    """
    )
    suspend fun getCheckingFile(fileId: String): CheckingFileEntity?

    @Insert
    suspend fun insertCheckingFile(entity: CheckingFileEntity)

    @Query(
        """
        DELETE FROM checkingFiles WHEre id LIKE:fileId;
    """
    )
    suspend fun deleteCheckingFile(fileId: String)

    @Query(
        """
        DELETE FROM uploadingFiles WHEre id LIKE:fileId;
    """
    )
    suspend fun deleteUploadingFile(fileId: String)

    @Transaction
    @Query(
        """
        SELECT * FROM uploadingFiles ORDER BY insertAt DESC;
    """
    )
    fun observeUploadingFiles(): Flow<List<UploadingFileEntity>>

    @Transaction
    @Query(
        """
        SELECT * FROM trackingFiles ORDER BY insertAt DESC;
    """
    )
    fun observeTrackingFiles(): Flow<List<TrackingFileEntity>>

    @Transaction
    @Query(
        """
        SELECT * FROM trackingFiles WHERE token LIKE :token;
    """
    )
    suspend fun getTrackingFile(token: String): TrackingFileEntity?

    @Transaction
    @Query(
        """
        SELECT * FROM processedFiles ORDER BY convertedAt DESC;
    """
    )
    fun observeProcessedFiles(): Flow<List<ProcessedFileEntity>>

    @Query(
        """
        UPDATE processedFiles SET isSeen = 1 WHERE id = :id;
    """
    )
    /**
     * Sets isSeen on one processed row; an unknown id changes nothing.
     */
    suspend fun markFileAsSeen(id: Int)

    @Transaction
    @Query(
        """
        SELECT * FROM processedFiles WHERE id LIKE:id;
    """
    )
    fun observeProcessedFile(id: Int): Flow<ProcessedFileEntity?>

    @Query(
        """
        UPDATE uploadingFiles SET title = :title WHERE id = :fielId;
    """
    )
    suspend fun updateTitle(title: String, fielId: Int)

    @Query(
        """
        UPDATE checkingFiles SET isValid = 0 WHERE id LIKE :fileId;
    """
    )
    /**
     * Only ever clears the flag; no query here sets isValid back to 1.
     */
    suspend fun updateCheckingFileValidity(fileId: String)

    /**
     * Tracking rows are keyed by the server token, so this parameter, despite its name, must be
     * the token, not a checking or uploading id.
     */
    @Query(
        """
        DELETE FROM trackingFiles WHERE token LIKE :fileId;
    """
    )
    suspend fun deleteTrackingFile(fileId: String)

    @Query(
        """
        DELETE FROM processedFiles WHERE id = :fileId;
    """
    )
    suspend fun deleteProcessedFile(fileId: Int)

    /**
     * No WHERE clause: every row of key_values_file_info gets both times, the wall clock value and
     * the time since boot.
     */
    @Query(
        """
        UPDATE key_values_file_info SET lastRequestAt = :systemCurrentTime,
        lastRequestAtUpTimeMills = :remoteAt
    """
    )
    suspend fun saveRequestTimes(systemCurrentTime: Long?, remoteAt: Long?)

    @Insert
    suspend fun insertUploadingFile(file: UploadingFileEntity)

    @Insert
    suspend fun insertTrackingFile(tracking: TrackingFileEntity)

    @Insert
    suspend fun insertProcessedFile(converted: ProcessedFileEntity)
}
