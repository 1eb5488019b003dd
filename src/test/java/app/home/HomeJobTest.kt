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
 * The home dashboard's rules: the rating prompt's week, and the service tiles from the config, a
 * switched-off one with its message.
 */
@RunWith(RobolectricTestRunner::class)
class HomeJobTest {
    companion object {
        @get:ClassRule @JvmStatic val standIn = StandInServerRule()
        val server get() = standIn.server
    }

    /** The prompt once due: ShellJobTest. */
    @Test
    fun theRatingPromptWaitsAWeekFromTheFirstStart() = runBlocking {
        val component = appComponent()
        val prefs = component.viraPreferences
        // Each call makes a HomeViewModel and waits up to 500 ms for its first event, so a null
        // result means no prompt was sent in that time.
        val prompted = { runBlocking { withTimeoutOrNull(500) { component.viewModel<HomeViewModel>().events.first() } } }

        // The first start writes the clock key that the next assertion checks.
        assertNull(prompted()) // the first start only starts the clock
        assertTrue(prefs.contains("currentTimePrefKey"))
        // 6 * 24 * 3600_000 ms is 518,400,000 ms, or six days, so the stored start moves back six
        // days. That is still under a week, so the prompt must stay away.
        prefs.edit().putLong("currentTimePrefKey", System.currentTimeMillis() - 6 * 24 * 3600_000L).commit()
        assertNull(prompted())
    }

    @Test
    fun aSwitchedOffTileShowsItsMessageUnlessThisVersionIsExempt() {
        // A switched-off tile with no exempt version, so it must report itself unavailable and
        // carry its message.
        server.setTile("cyraro", false, "Back soon", null)
        // Switched off, but this app's own version is passed as the exempt one, so the tile must
        // still be available.
        server.setTile("melririx", false, "Update the app", StandInServer.APP_VERSION)
        val component = appComponent()
        // The tiles must reach the repository before the view model reads them, and a failed fetch
        // fails the test here rather than in the waits below.
        assertTrue(runBlocking { component.configRepositoryProvider.get().fetchTiles() } is Result.SuccessResult)

        val tiles = component.viewModel<ConfigViewModel>()
        // the home screen collects the tiles it shows
        listOf(tiles.cyraroTile, tiles.melririxTile, tiles.quanomexTile).forEach { it.launchIn(tiles.viewModelScope) }
        // Waits until every collected tile flow has produced a value; quanomex is never set on the
        // server, and the test expects it to come out available.
        awaitMain { tiles.cyraroTile.value != null && tiles.melririxTile.value != null && tiles.quanomexTile.value != null }
        assertFalse(tiles.cyraroTile.value!!.available)
        assertEquals("Back soon", tiles.cyraroTile.value!!.message)
        assertTrue(tiles.melririxTile.value!!.available)
        assertTrue(tiles.quanomexTile.value!!.available)
    }
}
