/*
 * Checks that a remote config sync without a network reports an error result and leaves the local
 * tile store empty.
 */
package app.config.dao

import app.testing.StandInServerRule
import app.network.result.Result
import app.testing.appComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Syncing the remote config (J6) offline, through the config repository the app's component builds;
 * the synced tiles on the home: HomeJobTest.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigJobTest {
    companion object {
        @get:ClassRule @JvmStatic val standIn = StandInServerRule()
    }

    @Test
    fun offlineTheFetchFailsAndStoresNothing() = runBlocking {
        val config = appComponent(online = false).configRepositoryProvider.get()
        assertTrue(config.fetchTiles() is Result.ErrorResult)
        assertTrue(config.getAllTilesRaw().first().isEmpty())
    }
}
