/*
 * Gives entry points into voice conversion: Main is the onboarding route, and Screen.Archive.ROUTE
 * holds the same text as MediaRoutes.MainScreen's route, as a compile-time constant.
 */
package app.melririx

import app.media.MediaRoutes

/** Where the home tile and other screens enter voice conversion. */
sealed class MelririxRoutes(val route: String) {
    /**
     * The feature's entry: its onboarding, which shows its page once and otherwise goes straight
     * on to the archive.
     */
    data object Main : MelririxRoutes(MediaRoutes.ExtraScreen.route)

    object Screen {
        object Archive {
            const val ROUTE = "melririxArchive_screen"
        }
    }
}
