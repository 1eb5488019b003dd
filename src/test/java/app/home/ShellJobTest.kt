package app.home

import ai.ralrevia.app.MainActivity
import ai.ralrevia.app.start.StartSession
import app.testing.StandInServerRule
import app.testing.appComponent
import app.testing.logIn
import app.testing.onboardingSeen
import java.io.File
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/**
 * The shell from MainActivity: the rating prompt when due; a newer version published by the stand-in's setting shows the update
 * sheet with its notes; the drawer's account row logs out (here and on the server) to the mobile
 * login, where the user logs in again with the SMS code.
 */
@RunWith(RobolectricTestRunner::class)
class ShellJobTest {
    companion object {
        @get:ClassRule @JvmStatic val standIn = StandInServerRule()
        val server get() = standIn.server
    }

    @Test
    fun ratingThenUpdateAndChangelogThenLogoutToTheLoginAndInAgain() {
        onboardingSeen()
        val component = appComponent()
        component.logIn(server)
        // the rating prompt is due: it was last shown eight days ago
        val prefs = component.viraPreferences
        prefs.edit().putLong("currentTimePrefKey", System.currentTimeMillis() - 8 * 24 * 3600_000L).commit()
        val session = StartSession(MainActivity::class.java, File("target/shell"), "shell", server)
        try {
            session.open()
            session.expect("Do you like the app? Rate it in the store.")
            session.click("Later")
            assertTrue(System.currentTimeMillis() - prefs.getLong("currentTimePrefKey", 0) < 3600_000L)

            // a newer version, published by the stand-in's setting, reaches the app at its next config sync
            System.setProperty("standin.latestVersion", "${StandInServer.APP_VERSION + 1000},3.2.0,false,Faster uploads|A new speaker")
            server.publishVersionFromSetting()
            assertTrue(kotlinx.coroutines.runBlocking { component.configRepositoryProvider.get().fetchVersions() } is app.network.result.Result.SuccessResult)
            session.expect("Faster uploads")
            session.click("Later")
            session.expect("Version 3.1.7")
            session.click("What's new")
            session.expect("• A new speaker")
            session.click("Account")
            session.expect("Do you want to log out of this account?")
            session.click("Log out")
            session.expect("Enter your mobile number to sign in")
            assertNull(component.loginRepository.getUserToken())

            session.type("09121234567")
            session.click("Sign in")
            session.wait(1.0)
            session.type(server.otpFor("09121234567"))
            session.wait(2.0)
            assertTrue(component.loginRepository.getUserToken() != null)
            session.expect("Version 3.1.7")

            // a token the server refuses (HTTP 401) takes the user back to the login
            server.revokeToken(component.loginRepository.getUserToken()!!)
            kotlinx.coroutines.runBlocking { component.loginRepository.logout() }
            session.expect("Enter your mobile number to sign in")
            assertNull(component.loginRepository.getUserToken())
        } finally {
            session.close()
        }
    }
}
