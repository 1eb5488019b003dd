package app.melririx

import app.media.MediaRoutes

/** Where the home tile and other screens enter voice conversion. */
sealed class MelririxRoutes(val route: String) {
    /** The feature's main screen: its archive. */
    data object Main : MelririxRoutes(MediaRoutes.MainScreen.route)

    object Screen {
        object Archive {
            const val ROUTE = "melririxArchive_screen"
        }
    }
}
