package app.quanomex

import app.archive.screen.Screen

/** Where the home tile enters speech-to-text. */
sealed class QuanomexRoutes(val route: String) {
    /** The feature's main screen: its archive list. */
    data object Main : QuanomexRoutes(Screen.QuanomexArchiveListScreen.route)
}
