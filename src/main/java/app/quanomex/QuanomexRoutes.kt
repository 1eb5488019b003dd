package app.quanomex

import app.archive.screen.Screen

/** Where the home tile enters speech-to-text. */
sealed class QuanomexRoutes(val route: String) {
    /**
     * The feature's entry: its onboarding, which shows its pages once and otherwise goes straight
     * on to the archive list.
     */
    data object Main : QuanomexRoutes(Screen.QuanomexOnboardingScreen.route)
}
