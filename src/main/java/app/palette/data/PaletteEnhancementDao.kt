/*
 * Lists the storage operations for three record kinds: uploads made by insertUploadingFile,
 * trackings looked up by server token, and processed results. Single records are read through
 * suspend lookups, and whole tables through Flows of lists for observers. The three clear calls
 * are what the clearTables extension runs in turn.
 */
package app.palette.data

import data.palette.PaletteEnhancementProcessedEntity
import data.palette.PaletteEnhancementTrackingEntity
import data.palette.PaletteEnhancementUploadingEntity
import kotlinx.coroutines.flow.Flow

interface PaletteEnhancementDao {
    suspend fun insertEnhancement(enhancement: PaletteEnhancementProcessedEntity)

    suspend fun getEnhancementByToken(token: String): PaletteEnhancementTrackingEntity?

    suspend fun insertTracking(tracking: PaletteEnhancementTrackingEntity)

    suspend fun updateTrackingResult(token: String)

    fun observeEnhancements(): Flow<List<PaletteEnhancementProcessedEntity>>
    fun observeUploads(): Flow<List<PaletteEnhancementUploadingEntity>>
    fun observeTrackings(): Flow<List<PaletteEnhancementTrackingEntity>>
    suspend fun getUploadedImage(id: String): PaletteEnhancementTrackingEntity?
    suspend fun insertUploading(uploading: PaletteEnhancementUploadingEntity)
    /**
     * Unlike the other single-record lookups, this one is not suspend, so it returns its result
     * directly on the caller's thread.
     */
    fun getUploadingFile(id: String): PaletteEnhancementUploadingEntity?
    suspend fun deleteUploadingFile(id: String)

    suspend fun clearUploads()
    suspend fun clearTrackings()
    suspend fun clearImages()
}
