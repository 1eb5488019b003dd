package app.ui

import androidx.navigation.NavHostController
import app.media.MediaRoutes

/**
 * Leaves the voice conversion onboarding for the voice conversion archive; the onboarding is taken
 * off the back stack, so back does not return to it.
 */
internal fun NavHostController.markMelririxOnboardingCompleted() {
    navigate(MediaRoutes.MainScreen.route) {
        popUpTo(MediaRoutes.ExtraScreen.route) { inclusive = true }
    }
}
