/*
 * Declares the Room queries for three tables that each hold a stylization item at one stage:
 * uploading_palette_stylization, processed_palette_stylization (trackings) and
 * processed_palette_stylization_items. The local data source moves an item from one stage to the
 * next inside a single transaction. It reads the row by id, deletes it and inserts the next row
 * under the same id. The observe queries return lists with the newest rows first.
 */
package palette.stylization.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import palette.stylization.model.PaletteStylizationUploadingFile
import palette.stylization.model.ProcessedItem
import palette.stylization.model.StylizationProcessedEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PaletteStylizationDao {

    @Insert
    suspend fun insertUploadingItem(item: PaletteStylizationUploadingFile)

    @Insert
    suspend fun insertTracking(tracking: StylizationProcessedEntity)

    @Insert
    suspend fun insertProcessedItem(item: ProcessedItem)

    /**
     * This only sets is_processing to 1. An id with no matching row changes nothing and raises no
     * error.
     */
    @Query("UPDATE uploading_palette_stylization SET is_processing = 1 WHERE id = :id")
    suspend fun updateUploadingStatus(id: String)

    /**
     * This returns null when no row matches, and insertTrackingFromUploading turns that null into
     * an IllegalArgumentException.
     */
    @Query("SELECT * FROM uploading_palette_stylization WHERE id = :id")
    suspend fun getUploadingItemById(id: String): PaletteStylizationUploadingFile?

    @Query("DELETE FROM processed_palette_stylization WHERE id = :id")
    suspend fun deleteTrackingById(id: String)

    @Query("DELETE FROM uploading_palette_stylization WHERE id = :id")
    suspend fun deleteUploadingItemById(id: String)

    @Query("DELETE FROM uploading_palette_stylization")
    suspend fun clearUploadingItems()

    @Query("SELECT * FROM processed_palette_stylization WHERE id = :id")
    suspend fun getTrackingById(id: String): StylizationProcessedEntity?

    @Query("DELETE FROM processed_palette_stylization")
    suspend fun clearTrackings()

    @Query("DELETE FROM processed_palette_stylization_items")
    suspend fun clearProcessedItems()

    /**
     * Room sends a new list on the Flow after each change to the table, sorted by created_at with
     * the newest first.
     */
    @Query("SELECT * FROM uploading_palette_stylization ORDER BY created_at DESC")
    fun observeUploadingItems(): Flow<List<PaletteStylizationUploadingFile>>

    @Query("SELECT * FROM processed_palette_stylization ORDER BY created_at DESC")
    fun observeTrackings(): Flow<List<StylizationProcessedEntity>>

    @Query("SELECT * FROM processed_palette_stylization_items ORDER BY created_at DESC")
    fun observeProcessedItems(): Flow<List<ProcessedItem>>
}
