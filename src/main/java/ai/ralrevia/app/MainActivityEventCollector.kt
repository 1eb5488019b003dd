/*
 * Watches the activity's auth event stream and reacts to token expiry by clearing the stored token
 * and sending navigation to the mobile login route. collect suspends while the flow runs and hands
 * each event to a private collector, where only TokenExpired has an effect.
 */
package ai.ralrevia.app

import androidx.core.content.edit
import app.di.LoginViewModel
import app.events.AuthEvent
import app.navigation4.Route.LoginMobileRoute
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector

class MainActivityEventCollector(
    private val activity: MainActivity,
    private val sessionStore: LoginViewModel,
    private val navController: NavHostController,
) {
    suspend fun collect() {
        activity.aiEventPublisher.events.collect(
            collector = TokenExpiredCollector(
                sessionStore = sessionStore,
                navController = navController
            )
        )
    }

    private class TokenExpiredCollector(
        private val sessionStore: LoginViewModel,
        private val navController: NavHostController,
    ) : FlowCollector<AuthEvent> {

        override suspend fun emit(value: AuthEvent) {
            when (value) {
                AuthEvent.TokenExpired -> {
                    // Putting null for a key in SharedPreferences removes the entry, and edit
                    // applies the change when the block ends.
                    sessionStore.repository.storage.encryptedPrefs.edit {
                        putString("userToken", null)
                    }
                    // Pops the whole back stack, so back from login does not return to a screen
                    // of the expired session.
                    while (navController.popBackStack()) {
                    }
                    navController.navigate(LoginMobileRoute.buildRoute(false))
                }
                else -> {}
            }
        }
    }
}
