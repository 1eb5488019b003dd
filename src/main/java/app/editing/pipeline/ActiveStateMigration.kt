/*
 * Moves the last active feature, kept as a string in an older SharedPreferences file, into the
 * ActiveState proto as a DataStore migration. DataStore asks shouldMigrate first, which reads a
 * done flag from migrationPrefs. migrate then maps the old string to a mode. cleanUp sets the flag
 * and removes the old key, so later startups skip the migration.
 */
package app.editing.pipeline

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.datastore.core.DataMigration
import android.app.Application
import app.editing.pipeline.ActiveStateProto as ActiveState

class ActiveStateMigration(
    private val migrationPrefs: SharedPreferences,
    private val context: Application
) : DataMigration<ActiveState> {

    /**
     * Both edits go through the edit extension, which applies them asynchronously by default.
     */
    override suspend fun cleanUp() {
        migrationPrefs.edit {
            putBoolean(KEY_DONE, true)
        }
        context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE).edit {
            remove(LAST_ACTIVE_FEATURE)
        }
    }

    /**
     * The decision ignores currentData and rests only on the done flag, so this returns true until
     * cleanUp has run once.
     */
    override suspend fun shouldMigrate(currentData: ActiveState): Boolean {
        return !migrationPrefs.getBoolean(KEY_DONE, false)
    }

    override suspend fun migrate(currentData: ActiveState): ActiveState {
        val oldValue = context
            .getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE)
            .getString(LAST_ACTIVE_FEATURE, "")

        // The old store kept the class name of the last active filter item
        val mode = when (oldValue) {
            "ai.ralrevia.app.features.palette.filter.PaletteFilterItem\$Enhancement",
            "h1.d\$b", "b1.d\$b" -> ActiveState.Mode.ENHANCEMENT
            "ai.ralrevia.app.features.palette.filter.PaletteFilterItem\$Stylization",
            "h1.d\$d", "b1.d\$d" -> ActiveState.Mode.STYLIZATION
            else -> ActiveState.Mode.NONE
        }

        // Only the mode is replaced; every other field of currentData is kept. Any string not
        // listed above, or a missing key, gives NONE.
        return currentData.toBuilder().setMode(mode).build()
    }

    companion object {
        private const val LAST_ACTIVE_FEATURE = "lastActiveFeature"
        private const val SHARED_PREFERENCES = "vira"
        private const val KEY_DONE = "active_state_store_1.6.0_done"
    }
}
