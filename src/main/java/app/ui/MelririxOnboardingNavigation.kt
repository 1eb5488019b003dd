/*
 * Runs when the onboarding finishes and opens the media main screen in place of the onboarding.
 */
package app.ui

import androidx.navigation.NavHostController
import app.media.MediaRoutes

/**
 * Leaves the voice conversion onboarding for the feature's archive, taking the onboarding off the
 * back stack so Back does not return to it (the home tile opens the onboarding route, which goes
 * straight on once the onboarding has been completed).
 */
internal fun NavHostController.markMelririxOnboardingCompleted() {
    navigate(MediaRoutes.MainScreen.route) {
        // inclusive pops the ExtraScreen entry itself, not just the entries above it.
        popUpTo(MediaRoutes.ExtraScreen.route) { inclusive = true }
    }
}
