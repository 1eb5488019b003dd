/*
 * Maps each drawer page to the route string the navigation graph opens; Profile and AboutUs take
 * theirs from other route definitions, and Settings uses a fixed string.
 */
package app.home

import app.login.LoginRoutes
import app.navigation.NavRoutes

/** The pages the home drawer opens. */
sealed class HomeDrawerRoutes(val route: String) {
    /** The account: the mobile-number login, where the user can sign in with another number. */
    data object Profile : HomeDrawerRoutes(LoginRoutes.Login.createRoute(false))

    data object AboutUs : HomeDrawerRoutes(NavRoutes.Secondary.route)

    /** The graph has no settings page; the drawer's settings row opens the support page. */
    data object Settings : HomeDrawerRoutes("ticketing/webview")
}
