package app.palette.data

import android.content.Context
import androidx.datastore.core.DataMigration
import android.app.Application

class LastImageMigration(private val context: Application) : DataMigration<ImagePathMessage> {

    override suspend fun cleanUp() = Unit
    /**
     * Migrate only when the old preference holds a non-blank path and the store has no path yet;
     * the preference stays, as the stylization store migrates from it too.
     */
    override suspend fun shouldMigrate(currentData: ImagePathMessage): Boolean =
        context.getSharedPreferences("vira", Context.MODE_PRIVATE)
            .getString("lastImagePath", "")
            .let { it != null && !it.isBlank() && currentData.imagePath.isEmpty() }

    override suspend fun migrate(currentData: ImagePathMessage): ImagePathMessage {
        val file = context.getSharedPreferences("vira", Context.MODE_PRIVATE)
            .getString("lastImagePath", "") ?: ""
        // Rechecked here so a blank value leaves the current data unchanged.
        if (file.isBlank()) return currentData
        return currentData.toBuilder().setImagePath(file).build()
    }
}
