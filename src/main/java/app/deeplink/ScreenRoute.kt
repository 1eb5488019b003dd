/*
 * Closed set of screen routes, each object carrying its fixed path string.
 */
package app.deeplink

private sealed class ScreenRoute(val path: String) {
    data object SplashScreen : ScreenRoute("app/splash")
    data object AppOnboardingScreen : ScreenRoute("app/onboarding")
}
