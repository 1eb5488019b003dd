/*
 * Room data-access interface for background-change requests, processed results, gallery samples
 * and prompt history. Queries that return Flow emit the current rows and emit again whenever the
 * table they read changes. Suspend methods are called from coroutines. The non-suspend queries run
 * on the caller's thread, and Room by default rejects calls from the main thread.
 */
package app.proto

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import palette.background.PaletteChangeBackgroundGallerySampleEntity as GallerySampleEntity
import palette.background.PaletteChangeBackgroundProcessedRequestEntity
import palette.background.PaletteChangeBackgroundRequestEntity
import palette.background.PaletteChangeBackgroundHistoryEntity as HistoryEntity

@Dao
interface PaletteChangeBackgroundDao {
    // Request CRUD
    @Insert
    suspend fun insertRequest(request: palette.background.PaletteChangeBackgroundRequestEntity)
    /**
     * LIMIT 1 yields at most the first matching row, and the nullable return gives null when no
     * row has this requestId.
     */
    @Query("SELECT * FROM palettechangebackground_requests WHERE requestId = :requestId LIMIT 1")
    fun getProcessedRequest(requestId: String): palette.background.PaletteChangeBackgroundProcessedRequestEntity?
    @Insert
    suspend fun insertProcessedRequest(processed: palette.background.PaletteChangeBackgroundProcessedRequestEntity)

    @Update
    suspend fun updateRequest(request: palette.background.PaletteChangeBackgroundRequestEntity)

    /**
     * Emits every row whose resultId matches, and emits the whole list again after each write to
     * the table.
     */
    @Query("SELECT * FROM palettechangebackground_requests where resultId = :resultId")
    fun observeProcessedRequests(resultId: String): Flow<List<PaletteChangeBackgroundProcessedRequestEntity>>

    @Query("SELECT * FROM palettechangebackground_requests")
    fun observeRequests(): Flow<List<PaletteChangeBackgroundRequestEntity>>

    /**
     * No WHERE clause, so every row in the requests table is removed.
     */
    @Query("DELETE FROM palettechangebackground_requests")
    suspend fun clearProcessedRequests()

    @Query("SELECT * FROM palettechangebackground_samples")
    fun observeSamples(): Flow<List<GallerySampleEntity>>

    @Query("SELECT * FROM palettechangebackground_samples")
    fun getAllSamples(): ArrayList<GallerySampleEntity>

    /**
     * REPLACE means a row with the same primary key is deleted and the new one inserted, so this
     * both adds and overwrites samples in one call.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun replaceSamples(samples: List<GallerySampleEntity>)

    /**
     * Rows are matched by the primary key of each given entity, and an empty list deletes nothing.
     */
    @Delete
    suspend fun deleteSamples(sampleIds: ArrayList<GallerySampleEntity>)

    @Query("SELECT * FROM palettechangebackground_samples WHERE category = :category ORDER BY `index` ASC")
    suspend fun listSampleIndexes(category: String): List<Int>

    @Query("SELECT * FROM PaletteChangeBackgroundRequestEntity")
    suspend fun saveSample(): List<PaletteChangeBackgroundRequestEntity>

    /**
     * ABORT makes a key conflict throw, which cancels the surrounding transaction in the data
     * source.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertPromptHistory(entry: HistoryEntity)

    /**
     * Keeps only rows whose time is among the 300 newest time values. For example, with 305
     * entries that all have different times, the 5 oldest are deleted, and entries that share a
     * kept time also survive.
     */
    @Query("DELETE FROM palettechangebackground_history WHERE time NOT IN (SELECT time FROM palettechangebackground_history ORDER BY time DESC LIMIT 300)")
    fun trimPromptHistory()

    /**
     * Room returns the first row for a single-object result, so this is the sample with the lowest
     * index in the category, or null when the category has none.
     */
    @Query("SELECT * FROM palettechangebackground_samples WHERE category = :category ORDER BY `index` ASC")
    fun getSample(category: String): GallerySampleEntity?
}
