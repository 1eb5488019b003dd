package app.home

import ai.ralrevia.app.MainActivity
import android.content.Intent
import app.testing.ScreenSteps.await
import app.testing.ScreenSteps.close
import app.testing.ScreenSteps.click
import app.testing.ScreenSteps.onboardingSeen
import app.testing.ScreenSteps.step
import app.testing.ScreenSteps.texts
import app.testing.ScreenSteps.type
import app.testing.StandInServerRule
import app.testing.appComponent
import app.testing.logIn
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/**
 * The shell from MainActivity: the rating prompt when due; a newer version published by the stand-in's setting shows the update
 * sheet with its notes; the drawer's account row logs out (here and on the server) to the mobile
 * login, where the user logs in again under another number (the change-user sheet first) with the SMS code.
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
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName("ai.ralrevia.app", MainActivity::class.java.name)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        try {
            assertTrue(texts().toString(), await("Do you like the app? Rate it in the store."))
            assertTrue(click("Later"))
            assertTrue(System.currentTimeMillis() - prefs.getLong("currentTimePrefKey", 0) < 3600_000L)

            // a newer version, published by the stand-in's setting, reaches the app at its next config sync
            System.setProperty("standin.latestVersion", "${StandInServer.APP_VERSION + 1000},3.2.0,false,Faster uploads|A new speaker")
            server.publishVersionFromSetting()
            assertTrue(kotlinx.coroutines.runBlocking { component.configRepositoryProvider.get().fetchVersions() } is app.network.result.Result.SuccessResult)
            assertTrue(texts().toString(), await("Faster uploads"))
            assertTrue(click("Later"))
            assertTrue(texts().toString(), await("Version 3.1.7"))
            assertTrue(click("What's new"))
            assertTrue(texts().toString(), await("• A new speaker"))
            assertTrue(click("Account"))
            assertTrue(texts().toString(), await("Do you want to log out of this account?"))
            assertTrue(click("Log out"))
            assertTrue(texts().toString(), await("Enter your mobile number to sign in"))
            assertNull(component.loginRepository.getUserToken())

            // another number: the first commit's change-user sheet comes first
            type("09351112222")
            assertTrue(click("Sign in"))
            assertTrue(texts().toString(), await("Change user"))
            assertTrue(click("Confirm"))
            step(60)
            type(server.otpFor("09351112222"))
            step(120)
            assertTrue(component.loginRepository.getUserToken() != null)
            assertTrue(texts().toString(), await("Version 3.1.7"))

            // a token the server refuses (HTTP 401) takes the user back to the login
            server.revokeToken(component.loginRepository.getUserToken()!!)
            kotlinx.coroutines.runBlocking { component.loginRepository.logout() }
            assertTrue(texts().toString(), await("Enter your mobile number to sign in"))
            assertNull(component.loginRepository.getUserToken())
        } finally {
            close(activity)
        }
    }
}
