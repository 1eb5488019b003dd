package ai.ralrevia.app

import androidx.core.content.edit
import app.di.LoginViewModel
import app.events.AuthEvent
import app.navigation4.LoginMobileRoute
import app.state.ScreenState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Routes auth events from the activity's publisher to a handler that clears the stored token and
 * returns to login.
 */
class MainActivityEventCollector(
    private val activity: MainActivity,
    private val sessionStore: LoginViewModel,
    private val navController: ScreenState,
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
        private val navController: ScreenState,
    ) : FlowCollector<AuthEvent> {

        /**
         * Only TokenExpired is acted on; every other AuthEvent is ignored.
         */
        override suspend fun emit(value: AuthEvent) {
            when (value) {
                AuthEvent.TokenExpired -> {
                    // The token is cleared before navigating, so the login screen never sees the
                    // expired value.
                    sessionStore.repository.localDataSource.sharedPreferences.edit {
                        putString("userToken", null)
                    }
                    // Spins until navigation is idle so the login route is not pushed
                    // mid-transition.
                    while (navController.isBusy()) {
                    }
                    navController.navigate(LoginMobileRoute.buildRoute(false))
                }
                else -> {}
            }
        }
    }
}
