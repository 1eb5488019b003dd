/*
 * Runs the app three times in one test and changes stored state between the starts: first
 * untouched, then with the onboarding marked seen, then also logged in. Each time it checks the
 * route the app reaches.
 */
package ai.ralrevia.app.start

import app.testing.StandInServerRule
import ai.ralrevia.app.MainActivity
import app.testing.appComponent
import app.testing.onboardingSeen
import app.testing.logIn
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start (J1): MainActivity, launched as the launcher does with the stand-in server up, shows
 * the splash, which hands on to the onboarding on the first start; once the onboarding was seen,
 * to the mobile login while no one is logged in, and to the home of a logged-in user.
 */
@RunWith(RobolectricTestRunner::class)
class StartJobTest {
    companion object {
        @get:ClassRule @JvmStatic val standIn = StandInServerRule()
        val server get() = standIn.server
    }

    /** The route the app shows five seconds after its launch. */
    private fun startedRoute(name: String): String? =
        StartSession(MainActivity::class.java, File("target/start-job"), name, server).run { run(seconds = 5.0); currentRoute }

    /**
     * The three starts in sequence, as on one device, in one test: a second Robolectric test in the
     * same sandbox leaves the splash where it is (app-wide state such as the process lifecycle's is
     * left from the test before).
     */
    @Test
    fun theSplashHandsOnToTheOnboardingFirstThenToTheLoginThenToTheHomeOfALoggedInUser() {
        assertEquals("app/onboarding", startedRoute("first-start"))
        onboardingSeen()
        // Routes are compared as declared, with the argument placeholder, not as filled in.
        assertEquals("loginMobile_screen?isFirstRun={isFirstRun}", startedRoute("no-session"))
        appComponent().logIn(server)
        assertEquals("home_screen?isFirstRun={isFirstRun}", startedRoute("logged-in"))
    }
}
