/*
 * A single navigation step from the onboarding to the archive list.
 */
package onboarding

import androidx.navigation.NavHostController
import app.archive.screen.Screen

/**
 * Leaves the speech-to-text onboarding for the feature's archive list, taking the onboarding off
 * the back stack so Back does not return to it.
 */
internal fun NavHostController.finish() {
    navigate(Screen.QuanomexArchiveListScreen.route) {
        // inclusive = true pops the onboarding entry itself as well as everything above it.
        popUpTo(Screen.QuanomexOnboardingScreen.route) { inclusive = true }
    }
}
