/*
 * Lists the route patterns of the voice conversion screens; FileScreen and DetailScreen declare
 * the filePath and id query arguments the navigation graph fills, and @JvmField exposes route as a
 * plain Java field.
 */
package app.media

/**
 * The voice conversion (Melririx) routes of the navigation graph: the new-audio screen (filePath of
 * a recorded or picked file, "null" when there is none), the archive, the details of one converted
 * file and the onboarding.
 */
sealed class MediaRoutes(@JvmField val route: String) {
    data object FileScreen : MediaRoutes("melririxNewAudio_screen?filePath={filePath}")
    data object MainScreen : MediaRoutes("melririxArchive_screen")
    data object DetailScreen : MediaRoutes("melririxDetail_screen?id={id}")
    data object ExtraScreen : MediaRoutes("melririxOnBoarding_screen")
}
