/*
 * Turns OTP screen actions into navigation: on OtpVerified it logs "login_success", then opens the
 * default route with the first-run flag fixed at construction, and it can be called like a
 * function.
 */
package app.login.otp

import androidx.navigation.NavController
import app.analytics.AppEvent
import app.navigation.DefaultRoute

/**
 * Handles the OTP screen's actions: a verified code logs the sign-in and opens home (with the
 * first-run flag the login was opened with), removing the login screens from the back stack.
 */
class EventHandler(
    private val analytics: app.analytics.EventHandler,
    private val navController: NavController,
    private val isFirstRun: Boolean,
) : (ScopeAction) -> Unit {
    override fun invoke(action: ScopeAction) {
        when (action) {
            ScopeAction.OtpVerified -> {
                analytics.logEvent(AppEvent("login_success"))
                navController.navigate(DefaultRoute.buildRoute(isFirstRun)) {
                    // Popping up to the graph's own id, inclusive, empties the back stack before
                    // home is added, so there is no login screen for Back to return to.
                    popUpTo(navController.graph.id) { inclusive = true }
                }
            }
        }
    }
}
