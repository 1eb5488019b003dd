package app.navigation

/**
 * The app-level routes of the navigation graph besides the splash and the app onboarding
 * (app.deeplink.PaletteRoutes): home, which takes the isFirstRun argument (true only right after
 * the first login), and the two pages the home drawer opens.
 */
sealed class NavRoutes(@JvmField val route: String) {
    /** Home; the same route as DefaultRoute.route, built with DefaultRoute.buildRoute. */
    data object Primary : NavRoutes(DefaultRoute.route)

    /** The about-us page of the home drawer. */
    data object Secondary : NavRoutes("aboutUs_screen")

    /** The terms-of-service page. */
    data object Tertiary : NavRoutes("termsOfService_screen")
}
