/*
 * Exposes the login mobile-number destination: its pattern comes from Route.LoginMobileRoute, and
 * createRoute fills the first-run flag into a concrete route.
 */
package app.login

import app.navigation4.Route

/**
 * The login destinations as other screens navigate to them.
 */
sealed class LoginRoutes(val route: String) {
    /** The mobile-number step; [createRoute] fills its isFirstRun argument. */
    data object Login : LoginRoutes(Route.LoginMobileRoute.instance.route) {
        fun createRoute(isFirstRun: Boolean): String = Route.LoginMobileRoute.buildRoute(isFirstRun)
    }
}
