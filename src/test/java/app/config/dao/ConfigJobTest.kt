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
 * Syncing the remote config (J6) through the config repository the app's component builds: the
 * stand-in config server's tiles end up in the app's database, and offline nothing is fetched.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigJobTest {
    companion object {
        @get:ClassRule @JvmStatic val standIn = StandInServerRule()
        val server get() = standIn.server
    }

    private fun configRepository(online: Boolean): ConfigRepository =
        appComponent(online).configRepositoryProvider.get()

    @Test
    fun theFetchedTilesAreStoredLocally() = runBlocking {
        val config = configRepository(online = true)
        assertTrue(config.fetchTiles() is Result.SuccessResult)
        assertTrue(config.getAllTilesRaw().first().isNotEmpty())
    }

    @Test
    fun offlineTheFetchFailsAndStoresNothing() = runBlocking {
        val config = configRepository(online = false)
        assertTrue(config.fetchTiles() is Result.ErrorResult)
        assertTrue(config.getAllTilesRaw().first().isEmpty())
    }
}
