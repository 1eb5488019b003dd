/*
 * Function object whose invocation ignores entry and changed and calls appOnboardingScreenRoute
 * with its controller, null and the composer.
 */
package app.deeplink

import F5.O_2
import F5.h_2
import app.onboarding.appOnboardingScreenRoute
import app.state3.k_2

private class NavigationContent(val navController: O_2) : (h_2, k_2, Int) -> Unit {
    override fun invoke(
        it: h_2,
        composer: k_2,
        changed: Int,
    ) {
        appOnboardingScreenRoute(navController, null, composer, 8)
    }
}
