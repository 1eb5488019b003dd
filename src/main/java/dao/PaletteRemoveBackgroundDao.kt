/*
 * Room DAO over three tables, one for each stage a job passes through: uploading, tracking and
 * processed. Every table has insert, clear-all and an observe query. Uploading and tracking rows
 * can also be fetched and deleted by id, which the continuation functions use to move a row to the
 * next table.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import palette.PaletteProcessedEntity
import palette.PaletteTrackingEntity
import palette.PaletteUploadingEntity

@Dao
interface PaletteRemoveBackgroundDao {
    // tracking
    @Insert
    suspend fun insertTracking(tracking: PaletteTrackingEntity)

    /**
     * Returns null when no row has this id, which callers turn into an IllegalArgumentException.
     */
    @Query("SELECT * FROM PaletteTrackingEntity WHERE id=:id")
    suspend fun getTracking(id: String): PaletteTrackingEntity?

    @Query("DELETE FROM PaletteTrackingEntity WHERE id=:id")
    suspend fun deleteTracking(id: String)

    /**
     * Used together with the other clears inside one transaction by the repository's clearTables.
     */
    @Query("DELETE FROM PaletteTrackingEntity")
    suspend fun clearTrackings()

    /**
     * The Flow emits again whenever the table changes and always delivers the whole list ordered
     * by createdAt, newest first.
     */
    @Query("SELECT * FROM PaletteTrackingEntity ORDER BY createdAt DESC")
    fun observeTrackings(): Flow<List<PaletteTrackingEntity>>

    // uploading
    @Insert
    suspend fun insertUploading(uploading: PaletteUploadingEntity)

    @Query("SELECT * FROM PaletteUploadingEntity WHERE id=:id")
    fun getUploading(id: String): PaletteUploadingEntity?

    @Query("DELETE FROM PaletteUploadingEntity WHERE id=:id")
    suspend fun deleteUploading(id: String)

    @Query("DELETE FROM PaletteUploadingEntity")
    suspend fun clearUploadings()

    /**
     * Like the other observe queries, this is not suspend because Room runs Flow queries itself
     * each time the table changes.
     */
    @Query("SELECT * FROM PaletteUploadingEntity ORDER BY createdAt DESC")
    fun observeUploadings(): Flow<List<PaletteUploadingEntity>>


    // processed
    @Insert
    suspend fun insertProcessed(processed: PaletteProcessedEntity)

    @Query("DELETE FROM PaletteProcessedEntity")
    suspend fun clearProcessed()

    /**
     * Processed rows have no id lookup or delete here, so they leave the table only through
     * clearProcessed.
     */
    @Query("SELECT * FROM PaletteProcessedEntity ORDER BY createdAt DESC")
    fun observeProcessed(): Flow<List<PaletteProcessedEntity>>

}
