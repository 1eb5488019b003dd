/*
 * Holds two route strings as data objects: Home carries the splash path and Result the onboarding
 * path, which HomeComposable and ResultComposable render.
 */
package app.deeplink

/**
 * The two app-level routes of the navigation graph: the splash screen, where the app starts, and
 * the app onboarding. Same paths as ScreenRoute.SplashScreen and ScreenRoute.AppOnboardingScreen.
 */
sealed class PaletteRoutes(@JvmField val route: String) {
    data object Home : PaletteRoutes("app/splash")
    data object Result : PaletteRoutes("app/onboarding")
}
