package app.context

/**
 * The text-to-speech (Talravio) routes of the navigation graph: its onboarding, the archive of
 * generated files, the file creation screen and the archive search.
 */
sealed class ActionRoutes(@JvmField val route: String) {
    data object Context : ActionRoutes("talravioOnBoarding_screen")
    data object Action : ActionRoutes("talravioArchive_screen")
    data object Back : ActionRoutes("talravioFileCreation_screen")
    data object Delete : ActionRoutes("talravioSearch_screen")
}
