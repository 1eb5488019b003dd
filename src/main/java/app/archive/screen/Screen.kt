/*
 * Defines the app's navigation routes as a sealed set of objects, each holding one route string.
 * The detail route carries optional id and title query arguments, which createRoute fills in.
 */
package app.archive.screen

import android.net.Uri

sealed class Screen(val route: String) {
    data object QuanomexOnboardingScreen : Screen("quanomexOnBoarding_screen")
    data object QuanomexArchiveListScreen : Screen("quanomexArchive_screen")
    data object QuanomexVoiceRecordingScreen : Screen("quanomexVoiceRecording_screen")
    data object QuanomexSearchScreen : Screen("quanomexSearch_screen")
    data object QuanomexArchiveDetailScreen :
        Screen("quanomexProcessedArchiveDetail_screen?id={id}&title={title}") {
        /**
         * Only the title is URI-encoded, so characters such as & or ? in a title cannot split the
         * query; the id is inserted exactly as given.
         */
        fun createRoute(id: String, title: String) =
            "quanomexProcessedArchiveDetail_screen?id=$id&title=${Uri.encode(title)}"
    }

    companion object {
        /** The archive list under the name the deep links use. */
        val ArchiveListScreen: Screen get() = QuanomexArchiveListScreen
    }
}
