/*
 * Renders one of two destinations for a navigation host's animated content slot, picked by kind: 0
 * shows the onboarding route, and any other value shows the mobile login route. The content is
 * wrapped as a composable lambda and invoked on the composer passed to invoke, with 0 as its
 * flags.
 */
package R

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import login.mobile.LoginMobileRoute
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.buttons.OnboardingRoute

internal class NavActionHandler(
    private val navHandler: NavHostController,
    private val kind: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, key: Int) {
        val content: @Composable () -> Unit = { when (kind) {
            // The else branch throws IllegalStateException only when the entry has no arguments
            // bundle, since an absent isFirstRun key reads as false.
            0 -> OnboardingRoute(
                navHandler,
            )
            else -> LoginMobileRoute(
                navHandler,
                entry,
                entry.arguments?.getBoolean("isFirstRun") ?: throw IllegalStateException("could not fine mobile"),
            )
        } }
        // The content runs as a composable lambda on the composer the destination was given.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
