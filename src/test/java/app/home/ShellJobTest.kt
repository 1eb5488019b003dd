package app.home

import ai.ralrevia.app.MainActivity
import ai.ralrevia.app.start.StartSession
import app.testing.StandInServerRule
import app.testing.appComponent
import app.testing.logIn
import app.testing.onboardingSeen
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/**
 * The shell from MainActivity, a logged-in user's home: the rating prompt when due; a newer version's
 * update sheet and its notes under What's new; logout from the drawer and signing in again under
 * another number; a token the server refuses.
 */
@RunWith(RobolectricTestRunner::class)
class ShellJobTest {
    companion object {
        @get:ClassRule @JvmStatic val standIn = StandInServerRule()
        val server get() = standIn.server
    }

    /**
     * This is a getter, so every use calls appComponent() again rather than keeping one value.
     */
    private val component get() = appComponent()

    /** Opens the home of a logged-in user and runs [steps] on it. */
    private fun home(name: String, steps: StartSession.() -> Unit) {
        onboardingSeen()
        component.logIn(server)
        val session = StartSession(MainActivity::class.java, File("target/shell"), name, server)
        try {
            session.open()
            session.steps()
        } finally {
            session.close()
        }
    }

    @Test
    fun theRatingPromptShowsWhenDueAndLaterRestartsItsWeek() {
        val prefs = component.viraPreferences
        // Eight days back (8 * 24 * 3600_000 ms) is past the week, so the prompt is due on this
        // start.
        prefs.edit().putLong("currentTimePrefKey", System.currentTimeMillis() - 8 * 24 * 3600_000L).commit()
        home("rating") {
            expect("Do you like the app? Rate it in the store.")
            click("Later")
        }
        // After Later, the stored time must be within the last hour (3,600,000 ms), which shows
        // the week started again from now.
        assertTrue(System.currentTimeMillis() - prefs.getLong("currentTimePrefKey", 0) < 3600_000L)
    }

    @Test
    fun aNewerVersionShowsTheUpdateSheetAndWhatsNewItsNotes() {
        // A version 1000 above this app's, not forced, with two notes: the optional update sheet.
        server.setLatestVersion(StandInServer.APP_VERSION + 1000, "3.2.0", false, listOf("Faster uploads", "A new speaker"))
        home("update") {
            expect("Faster uploads")
            click("Later")
            wait(1.0); assertTrue("no notifications prompt after Later: ${texts()}", "Turn on" in texts()) // seen, not a zero-size window
            click("Later"); wait(1.0); assertTrue("a window left over the tiles: ${windows()}", windows().size == 1) // so a tap reaches the home
            click("What's new")
            expect("• A new speaker")
        }
        // The same version again, but with the third argument set to true: the forced sheet from
        // here on.
        server.setLatestVersion(StandInServer.APP_VERSION + 1000, "3.2.0", true, listOf("A safer login"))
        runBlocking { component.configRepositoryProvider.get().fetchConfig() } // the app's next config check
        // The forced sheet must stay over the home even after Update, because no store activity
        // opens.
        home("update-forced") {
            expect("A safer login")
            click("Update") // the store opens no activity here: back in the app without installing
            wait(2.0)
            val shown = shot("update-forced")
            assertTrue("the forced sheet went: $shown", shown.any { "A safer login" in it } && windows().size > 1) // still up, over the tiles
        }
        server.setLatestVersion(StandInServer.APP_VERSION + 1000, "3.2.0", false, listOf()) // a version without notes is offered to none
        server.setLatestVersion(StandInServer.APP_VERSION, "3.1.7", false, listOf()) // the other tests' homes offer no update
    }

    @Test
    fun theDrawerLogsOutAndAnotherNumberSignsInThroughTheChangeUserSheet() = home("logout") {
        click("Account")
        click("Log out", 1) // the button under the sheet's title
        expect("Enter your mobile number to sign in")
        assertNull(component.loginRepository.getUserToken())
        type("09351112222")
        click("Sign in")
        click("Confirm") // the change-user sheet
        wait(1.0)
        // The server issues the code for this number, and typing it completes the sign-in.
        type(server.otpFor("09351112222"))
        // The version line only appears on the home, so seeing it shows that the new number is
        // signed in.
        expect("Version 3.1.7")
        assertTrue(component.loginRepository.getUserToken() != null)
    }

    @Test
    fun aTokenTheServerRefusesTakesTheUserToTheLogin() = home("refused") {
        expect("Version 3.1.7")
        // The server stops accepting the current token. The next call made with it gets a 401, and
        // the app must react by showing the login.
        server.revokeToken(component.loginRepository.getUserToken()!!)
        runBlocking { component.loginRepository.logout() } // a call with the token: HTTP 401
        expect("Enter your mobile number to sign in")
    }
}
