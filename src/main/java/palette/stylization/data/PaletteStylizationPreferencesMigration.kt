package palette.stylization.data

import android.app.Application
import ai.ralrevia.app.utils.data.db.ViraDb
import androidx.datastore.core.DataMigration
import kotlinx.coroutines.flow.first

internal class PaletteStylizationPreferencesMigration(
    val context: Application,
    val database: ViraDb,
) : DataMigration<StylizationStateProto> {

    /**
     * Builds the proto state from the old Room tables and the "lastImagePath" preference; the Room
     * rows themselves are left in place here.
     */
    override suspend fun migrate(currentData: StylizationStateProto): StylizationStateProto {
        // Migrate from SharedPreferences
        val sharedPrefs = context.getSharedPreferences("vira", 0)

        // Migrate from stylization Dao (Room) to new Proto datastore
        val processedFiles = database.paletteStylizationDao().observeProcessedItems().first()

        // Rows come ordered by created_at descending, so firstOrNull takes the newest uploading
        // item, or null when the table is empty.
        val uploadingFile = database.paletteStylizationDao()
            .observeUploadingItems()
            .first()
            .firstOrNull()

        val trackingProto = database.paletteStylizationDao().observeTrackings().first()
            .firstOrNull()

        // Map ProcessedFile list to ResultProto list
        val mappedResults = processedFiles.map { file ->
            StyleResultProto.newBuilder()
                .setStyleKey(file.style)
                .setResultImagePath(file.imagePath)
                .build()
        }
        val lastImagePath = sharedPrefs.getString(
            "lastImagePath",
            ""
        )
        // Style priority is uploading item, then tracking, then the newest processed result; all
        // three empty leaves the style null and the state unchanged.
        val currentSelectedStyle = (uploadingFile?.style ?: trackingProto?.style)
            ?: processedFiles.firstOrNull()?.style

        // Check if we have valid data to save
        if (!lastImagePath.isNullOrBlank() && !currentSelectedStyle.isNullOrBlank()) {
            // Both an image path and a style are required; with either blank, currentData is
            // returned as is.
            return currentData.toBuilder()
                .setImagePath(lastImagePath)
                .setSelectedStyleKey(currentSelectedStyle)
                .clearResults()
                .addAllResults(mappedResults)
                .apply {
                    // Set lastGeneratedStyleKey if available
                    val lastResultStyleKey = mappedResults.firstOrNull()?.styleKey
                    // Because the results keep the newest-first order, the first one names the
                    // most recently generated style.
                    if (!lastResultStyleKey.isNullOrBlank()) {
                        setLastGeneratedStyleKey(lastResultStyleKey)
                    }
                }
                .build()
        }

        return currentData
    }

    /**
     * Runs only while "vira" holds a non-blank "lastImagePath" and the stored state has no image
     * path yet; the key stays, as the enhancement store migrates from it too.
     */
    override suspend fun shouldMigrate(currentData: StylizationStateProto): Boolean {
        val sharedPrefs =
            context.getSharedPreferences(
                "vira",
                android.content.Context.MODE_PRIVATE
            )
        return sharedPrefs.getString("lastImagePath", "")
            .isNullOrBlank().not() && currentData.imagePath.isEmpty()
    }

    override suspend fun cleanUp() {

    }
}
