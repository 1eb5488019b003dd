package app.home

import app.testing.StandInServerRule
import app.config.ui.ConfigViewModel
import app.network.result.Result
import app.testing.appComponent
import app.testing.awaitMain
import app.testing.viewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/**
 * The home dashboard: after a config sync the home's view model offers the newer version with its
 * release notes, and the service tiles come from the config, a switched-off one with its message.
 */
@RunWith(RobolectricTestRunner::class)
class HomeJobTest {
    companion object {
        @get:ClassRule @JvmStatic val standIn = StandInServerRule()
        val server get() = standIn.server
    }

    @Test
    fun aNewerVersionIsOfferedWithItsReleaseNotes() {
        server.setLatestVersion(StandInServer.APP_VERSION + 1000, "3.2.0", false, listOf("Faster uploads", "A new speaker"))
        val component = appComponent()
        assertTrue(runBlocking { component.configRepositoryProvider.get().fetchVersions() } is Result.SuccessResult)

        val home = component.viewModel<HomeViewModel>()
        awaitMain(state = { home.items.value }) { home.updateInfo.value != null }
        val update = home.updateInfo.value!!
        assertEquals(listOf("3.2.0"), home.items.value.map { it.versionEntity.versionName })
        assertEquals(listOf("Faster uploads", "A new speaker"), update.releaseNotes.map { it.title })
    }

    @Test
    fun theRatingPromptComesBackOnlyAWeekAfterItWasLastShown() = runBlocking {
        val component = appComponent()
        val prefs = component.viraPreferences
        val day = 24 * 60 * 60 * 1000L
        val prompted = { runBlocking { withTimeoutOrNull(500) { component.viewModel<HomeViewModel>().events.first() } } }

        assertNull(prompted()) // the first start only starts the clock
        assertTrue(prefs.contains("currentTimePrefKey"))
        prefs.edit().putLong("currentTimePrefKey", System.currentTimeMillis() - 6 * day).commit()
        assertNull(prompted())
        prefs.edit().putLong("currentTimePrefKey", System.currentTimeMillis() - 8 * day).commit()
        assertEquals(HomeEvent.EnoughTimePassed, prompted())
    }

    @Test
    fun aSwitchedOffTileShowsItsMessageUnlessThisVersionIsExempt() {
        server.setTile("cyraro", false, "Back soon", null)
        server.setTile("melririx", false, "Update the app", StandInServer.APP_VERSION)
        val component = appComponent()
        assertTrue(runBlocking { component.configRepositoryProvider.get().fetchTiles() } is Result.SuccessResult)

        val tiles = component.viewModel<ConfigViewModel>()
        // the home screen collects the tiles it shows
        listOf(tiles.cyraroTile, tiles.melririxTile, tiles.quanomexTile).forEach { it.launchIn(tiles.viewModelScope) }
        awaitMain { tiles.cyraroTile.value != null && tiles.melririxTile.value != null && tiles.quanomexTile.value != null }
        assertFalse(tiles.cyraroTile.value!!.available)
        assertEquals("Back soon", tiles.cyraroTile.value!!.message)
        assertTrue(tiles.melririxTile.value!!.available)
        assertTrue(tiles.quanomexTile.value!!.available)
    }
}
