package app.ui

import androidx.navigation.NavHostController

/**
 * Leaves the voice conversion onboarding for the screen that opened it, as the other feature
 * onboardings do (the text-to-image onboarding pops its back stack entry the same way).
 */
internal fun NavHostController.markMelririxOnboardingCompleted() {
    popBackStack()
}
