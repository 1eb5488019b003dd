/*
 * Declares the storage contract for three record kinds: uploading files, processed results and
 * tutorial entries. Each kind is exposed as a Flow of its full list, with insert and bulk-delete
 * calls, and ClearLocalTablesLambda runs the three bulk deletes in turn.
 */
package palette.removeobject.data

import app.palette.removeobject.PaletteRemoveObjectProcessedEntity
import app.palette.removeobject.PaletteRemoveObjectTrackingEntity
import app.palette.removeobject.PaletteRemoveObjectUploadingEntity
import kotlinx.coroutines.flow.Flow

interface PaletteRemoveObjectDao {

    fun observeUploadingFiles(): Flow<List<PaletteRemoveObjectUploadingEntity>>

    /**
     * Not a suspend function, so the lookup runs on the caller's thread; the nullable return marks
     * a missing file id.
     */
    fun findUploadingFile(fileId: String): PaletteRemoveObjectUploadingEntity?

    suspend fun insertUploadingFile(item: PaletteRemoveObjectUploadingEntity)

    suspend fun deleteUploadingFile(fileId: String)

    suspend fun deleteUploadingFiles()

    fun observeResults(): Flow<List<PaletteRemoveObjectProcessedEntity>>

    /**
     * Marks the result for the success operation; repeating it changes nothing.
     */
    suspend fun markProcessedForSuccessOperation(id: String)

    suspend fun insertResult(entity: PaletteRemoveObjectProcessedEntity)

    suspend fun deleteTracking(imageId: String)

    suspend fun deleteResults()

    fun observeTutorials(): Flow<List<PaletteRemoveObjectTrackingEntity>>

    /**
     * Suspending lookup by URL; a null result means no stored entry matches.
     */
    suspend fun findTutorialByUrl(url: String): PaletteRemoveObjectTrackingEntity?

    suspend fun insertTutorial(entity: PaletteRemoveObjectTrackingEntity)

    suspend fun deleteTutorials()
}
