/*
 * Gives the archive list one place to look up the speech-to-text screens it navigates to.
 */
package app.ui.actions

import app.archive.screen.Screen

/** The speech-to-text destinations the archive list opens. */
object QuanomexScreens {
    val Search = Screen.QuanomexSearchScreen

    val Details = Screen.QuanomexArchiveDetailScreen

    val Record = Screen.QuanomexVoiceRecordingScreen

    /**
     * Uploading a file: the archive list takes uploads itself (the graph has no separate upload
     * destination), so this is the archive list.
     */
    object Upload {
        /**
         * title is ignored: every call returns the archive list's own route.
         */
        fun createRoute(title: String): String = Screen.QuanomexArchiveListScreen.route
    }
}
