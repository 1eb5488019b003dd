/*
 * Function object that, when invoked, ignores scope, entry and changed and calls SplashScreenRoute
 * with its held controller and composer.
 */
package app.deeplink

import F5.O_2
import F5.h_2
import app.splash.SplashScreenRoute
import navigation.r_2
import app.state3.k_2

private class HomeScreenContent(val navController: O_2) : (r_2, h_2, k_2, Int) -> Unit {
    override fun invoke(
        scope: r_2,
        entry: h_2,
        composer: k_2,
        changed: Int,
    ) {
        SplashScreenRoute(navController, composer, 8)
    }
}
