/*
 * Exposes the stored versions as a typed flow by casting the untyped flow of the ChangelogSource
 * held in dao.
 */
package app.home.local

import app.home.data.ChangelogSource
import data.version.VersionDto
import kotlinx.coroutines.flow.Flow

/**
 * The home screen's local data: the stored versions with their release notes, read through the home
 * DAO that ViraDb returns (set once after construction).
 */
class HomeLocalDataSource {
    /**
     * lateinit: calling versions before dao is set throws UninitializedPropertyAccessException.
     */
    lateinit var dao: ChangelogSource

    /** Every stored version with its release notes, oldest first; re-emits when either table changes. */
    @Suppress("UNCHECKED_CAST")
    fun versions(): Flow<List<VersionDto>> = dao.flow() as Flow<List<VersionDto>>
}
