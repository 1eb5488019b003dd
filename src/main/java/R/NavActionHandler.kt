package R

import androidx.compose.runtime.Composer
import app.login.mobile.LoginMobileRoute
import app.navigation.NavigationEntry
import app.navigation.ScreenState
import app.ui.buttons.OnboardingRoute

/**
 * Kind 0 shows onboarding; any other kind shows mobile login.
 */
internal class NavActionHandler(
    private val navHandler: ScreenState,
    private val kind: Int,
) : Function3<NavigationEntry, Composer, Int, Unit> {
    override fun invoke(entry: NavigationEntry, composer: Composer, key: Int) {
        when (kind) {
            0 -> OnboardingRoute(
                navm = navHandler,
                elementState = composer,
                ret = 8,
            )
            else -> LoginMobileRoute(
                navHandler = navHandler,
                navBackStackEntry = entry,
                isFirstRun = entry.arguments?.getBoolean("isFirstRun") ?: throw IllegalStateException("could not fine mobile"),
                composer = composer,
                composableCallId = 72,
            )
        }
    }
}
