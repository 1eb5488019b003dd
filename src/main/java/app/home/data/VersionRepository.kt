package app.home.data

import android.content.SharedPreferences
import app.utils.data.AppDependencies
import app.home.local.HomeLocalDataSource
import data.version.VersionDto
import kotlinx.coroutines.flow.Flow

class VersionRepository(
    private val store: HomeLocalDataSource,
    private val preferences: SharedPreferences,
    val dependencies: AppDependencies
) {
    /**
     * Read once at construction; later preference writes are not seen by this instance, and 0
     * keeps every entry.
     */
    val changelogVersion = preferences.getInt("currentChangelogVersionKey", 0)

    /** The versions after the last native one (30107000) that have release notes, for the changelog. */
    fun changelog(): Flow<List<VersionDto>> = ChangeLogFlow(store.versions())
}
