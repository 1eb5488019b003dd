/*
 * Pairs each fallback destination with its navigation route string; Default is sealed, so Home,
 * fixed to the onboarding path, is its only case.
 */
package app.deeplink

/**
 * Where the splash screen sends the user when nothing else decides: the home onboarding, shown
 * until the user has swiped through it once.
 */
sealed class Destination(val route: String) {
    sealed class Default(route: String) : Destination(route) {
        /** The home onboarding; the same path as PaletteRoutes.Result and ScreenRoute.AppOnboardingScreen. */
        data object Home : Default("app/onboarding")
    }
}
