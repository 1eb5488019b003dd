package app.deeplink

import androidx.navigation.NavHostController as O_2
import androidx.navigation.NavBackStackEntry as h_2
import app.onboarding.appOnboardingScreenRoute
import androidx.compose.runtime.Composer as k_2

/**
 * The entry and changed are ignored; the second argument is always null.
 */
private class NavigationContent(val navController: O_2) : (h_2, k_2, Int) -> Unit {
    override fun invoke(
        it: h_2,
        composer: k_2,
        changed: Int,
    ) {
        appOnboardingScreenRoute(navController, null, composer, 8)
    }
}
