/*
 * Persists palette background-change data through the DAO and wraps multi-step writes in Room
 * transactions on the database. Request rows get a random UUID id. Prompt history is appended and
 * then capped in the same transaction. Gallery sample rows are reconciled against a list from
 * config. Processed results are recorded with the paths of their output images, which FileLocator
 * resolves under the module's tmp folder.
 */
package app.proto

import ai.ralrevia.app.utils.data.db.ViraDb
import androidx.room.withTransaction
import app.config.entity.ConfigPaletteChangeBackgroundGalleryImageEntity
import app.files.FileLocator
import palette.background.PaletteChangeBackgroundGallerySampleEntity as GallerySampleEntity
import palette.background.PaletteChangeBackgroundHistoryEntity as HistoryEntity
import palette.background.PaletteChangeBackgroundProcessedRequestEntity
import palette.background.PaletteChangeBackgroundRequestEntity
import java.io.File
import java.util.UUID
import java.util.Date

class PaletteChangeBackgroundLocalDataSource(
    private val db: ViraDb,
    val dao: PaletteChangeBackgroundDao,
    private val fileOperationHelper: FileLocator,
) {

    private val moduleDir = "palette"
    /**
     * Relative folder, passed as the account to resolveFile when naming processed output images.
     */
    private val tmpDir = "$moduleDir/tmp"

    /**
     * Builds the entity with a fresh random UUID, inserts it and returns that same instance so the
     * caller learns the generated id. customImageSource is stored in customImageData.
     */
    suspend fun insertRequest(
        mode: String,
        srcImagePath: String,
        maskImagePath: String,
        step: PaletteChangeBackgroundRequestEntity.RequestMode,
        colorCode: String? = null,
        prompt: String? = null,
        englishPrompt: String? = null,
        customImageType: PaletteChangeBackgroundRequestEntity.RequestSource? = null,
        customImageSource: String? = null,
    ): PaletteChangeBackgroundRequestEntity {
        val entity = PaletteChangeBackgroundRequestEntity(
            id = UUID.randomUUID().toString(),
            mode = mode,
            customImageType = customImageType,
            srcImagePath = srcImagePath,
            customImageData = customImageSource,
            maskImagePath = maskImagePath,
            step = step,
            color = colorCode,
            prompt = prompt,
            englishPrompt = englishPrompt
        )
        dao.insertRequest(entity)
        return entity
    }

    /**
     * The insert and the trim share one transaction, so a throwing insert rolls back and the trim
     * never runs on a partial state.
     */
    suspend fun addPromptToHistory(input: HistoryEntity) = db.withTransaction {

        dao.insertPromptHistory(input)
        dao.trimPromptHistory()
    }

    suspend fun clearProcessedRequests() = db.withTransaction {
        dao.clearProcessedRequests()

    }

    /**
     * Reconciles rows by comparing each DB smallImageUrl with the config getCacheKey(). Config
     * keys missing from the DB are added, and DB rows missing from config are deleted. Rows
     * present in both are rebuilt from config when the DB lastUpdated is strictly older. For
     * example, DB {a@5, b@5} and config {a@7, c@1} give delete b, add c, update a. The method
     * returns the table as reloaded afterwards.
     */
    suspend fun syncGallerySamplesWithConfig(configSamples: List<ConfigPaletteChangeBackgroundGalleryImageEntity>): ArrayList<GallerySampleEntity> {
        // 1. Fetch all DB samples
        val dbSamples = dao.getAllSamples()
        // These key lists are searched with `in`, one linear scan per lookup.
        val dbSampleIds = dbSamples.map { it.smallImageUrl }
        val configSampleIds = configSamples.map { it.getCacheKey() }


        // 2. Find config samples that are NOT in DB (should ADD to DB)
        val configSamplesToAdd = configSamples.filter { it.getCacheKey() !in dbSampleIds }

        // New rows copy only the small and large image ids, the category and lastUpdated from
        // config.
        val samplesToAdd = configSamplesToAdd.map { configSample ->
            GallerySampleEntity(
                smallImageUrl = configSample.smallImageId,
                category = configSample.category,
                largeImageUrl = configSample.largeImageId,
                lastUpdated = configSample.lastUpdated
            )
        }

        // 3. Find DB samples that are NOT in config (should DELETE from DB)
        val samplesToDelete = dbSamples.filter { it.smallImageUrl !in configSampleIds }

        // find samples that are in DB but not updated
        val samplesToUpdate = dbSamples.filter { dbSample ->
            val configSample = configSamples.find { it.getCacheKey() == dbSample.smallImageUrl }

            // Check if the dbSample is NOT in the delete list AND the config timestamp is newer
            dbSample !in samplesToDelete &&
                    dbSample.lastUpdated < (configSample?.lastUpdated ?: 0)

        }.map { it.smallImageUrl }

        // 4. Apply changes to the database
        dao.deleteSamples(ArrayList(samplesToDelete))

        // For each removed row, schedules its cached small and large image files for deletion when
        // the JVM exits. Null paths are skipped.
        samplesToDelete.forEach {
            it.smallImagePath?.let { path ->
                File(path).deleteOnExit()
            }
            it.largeImagePath?.let { path ->
                File(path).deleteOnExit()
            }
        }

        // Only keys whose DB timestamp was strictly older than config's reach this point, so equal
        // timestamps keep the existing row untouched.
        val updatedSamples = configSamples
            .filter { it.getCacheKey() in samplesToUpdate }
            .map { configSample ->

                GallerySampleEntity(
                    smallImageUrl = configSample.smallImageId,
                    category = configSample.category,
                    largeImageUrl = configSample.largeImageId,
                    lastUpdated = configSample.lastUpdated
                )
            }

        // Added and updated entities go through one REPLACE insert, and updated ones overwrite the
        // rows with the same primary key.
        dao.replaceSamples(samplesToAdd + updatedSamples)
        return dao.getAllSamples()
    }

    /**
     * Runs inside a transaction and returns the inserted entity. With totalSamples 1 and an
     * existing non-blank imagePath, that single file is the result. Otherwise totalSamples png
     * files are resolved under tmpDir; for example, requestFileName "r1" with 3 samples gives
     * r1_index1, r1_index2 and r1_index3. A count of zero or less leaves resultPaths empty.
     */
    suspend fun moveRequestToProcessed(
        totalSamples: Int,
        requestId: String?,
        imagePath: String?,
        prompt: String,
        requestFileName: String,
        type: PaletteChangeBackgroundProcessedRequestEntity.ProcessedRequestKind,
        configVersion: String,
    ): PaletteChangeBackgroundProcessedRequestEntity = db.withTransaction {

        val fileList = mutableListOf<File>()

        // A missing or blank imagePath with totalSamples 1 falls through to the else branch and
        // yields the single resolved name r1_index1.
        if (totalSamples == 1 &&
            !imagePath.isNullOrBlank() &&
            File(imagePath).exists()
        ) {
            fileList += File(imagePath)
        } else {

            (1..totalSamples).forEach {

                val name = "${requestFileName}_index${it}"

                fileList += fileOperationHelper.resolveFile(
                    fileName = name,
                    account = tmpDir,
                    fileExtension = "png"
                )
            }
        }
        dao.listSampleIndexes(requestFileName)

        // The id reuses requestFileName, trackId holds configVersion, createdAt is the current
        // epoch milliseconds and rateLimited starts null.
        val processObj = PaletteChangeBackgroundProcessedRequestEntity(
            id = requestFileName,
            status = type,
            prompt = prompt,
            resultPaths = fileList.map { it.absolutePath },
            trackId = configVersion,
            createdAt = Date().time.toLong(),
            rateLimited = null
        )

        // The default @Insert strategy is ABORT, so a conflicting row throws and rolls back the
        // whole transaction.
        dao.insertProcessedRequest(processObj)
        // The lambda's last expression, so it becomes the value returned by withTransaction.
        processObj

    }
}
