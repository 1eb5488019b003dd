/*
 * Names the home destination: its pattern is the default route's, route(isFirstRun) fills in the
 * flag, and @JvmField and @JvmStatic let Java read both directly.
 */
package app.main

import app.navigation.DefaultRoute

/**
 * Home, as the screens that leave a feature flow navigate to it.
 */
sealed class MainRoutes(@JvmField val route: String) {
    data object Home : MainRoutes(DefaultRoute.route) {
        /** The home route with its isFirstRun argument filled in. */
        @JvmStatic
        fun route(isFirstRun: Boolean): String = DefaultRoute.buildRoute(isFirstRun)
    }
}
