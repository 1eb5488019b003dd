package app.melririx.navigation

import app.media.MediaRoutes

/**
 * The Melririx destinations other features open (deep links), as routes of the navigation graph in
 * app/brush/ui/ActionHandler.java.
 */
sealed class MelririxScreenRoutes(val route: String) {
    /** The voice-conversion archive, the feature's first screen. */
    data object MelririxScreen : MelririxScreenRoutes(MediaRoutes.MainScreen.route)
}
