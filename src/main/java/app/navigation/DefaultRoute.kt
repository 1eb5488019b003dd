/*
 * Keeps the home route pattern and its builder together, so the declared placeholder and the built
 * query use the same argument name.
 */
package app.navigation

/**
 * The home screen's route. Its isFirstRun argument is true only right after the first login, so
 * home can greet a new user; NavRoutes.Primary declares the same route in the navigation graph.
 */
object DefaultRoute {
    const val route = "home_screen?isFirstRun={isFirstRun}"

    /**
     * The route to open home with; [clearAndNavigate] is passed on as the isFirstRun argument.
     */
    fun buildRoute(clearAndNavigate: Boolean): String = "home_screen?isFirstRun=$clearAndNavigate"
}
