/*
 * Chooses the routes the app opens after the splash screen, using a coroutine on the IO dispatcher
 * that starts when the view model is built. The order of checks is onboarding first, then
 * deep-link routes from the launching intent, then whether a user token is stored. Each path
 * assigns startupRoutes before it sets the completion flag to true. SplashScreen waits for that
 * flag before it reads the list.
 */
package app.splash

import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.deeplink.DeepLinkHandler
import app.deeplink.Destination
import app.login.LoginRepository
import app.navigation.DefaultRoute
import app.navigation4.Route
import app.ui3.OnboardingHelper.OnboardingHelperFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashScreenViewModel(
    deepLinkHandler: DeepLinkHandler,
    onboardingHelperFactory: OnboardingHelperFactory,
    loginRepository: LoginRepository,
    intent: Intent?
) : ViewModel() {

    private val onboardingHelper =
        onboardingHelperFactory.create("appOnboardingCompleted")

    /**
     * Starts false and is set to true once on whichever path the coroutine takes; SplashScreen
     * suspends until it reads true.
     */
    private val onboardingCompleted = mutableStateOf(false, neverEqualPolicy())
    val onboardingCompletedState = onboardingCompleted
    /**
     * A plain property, not snapshot state, so readers must wait for the completion flag before
     * they read it; until then it is empty.
     */
    var startupRoutes: List<String> = listOf()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Suspends until the onboarding helper sends its first result: true while the
            // onboarding has not been shown yet, and then the onboarding screen comes first.
            val shouldShowOnboarding = onboardingHelper.events.receive()
            // Onboarding wins over any deep link: the deep-link extra is removed from the intent
            // and only the home route is queued.
            if (shouldShowOnboarding) {
                intent?.extras?.remove("deepLinkInfo")
                startupRoutes =
                    listOf(Destination.Default.Home.route)
                onboardingCompleted.value = true
                return@launch
            }

            val routes = deepLinkHandler.handleIntent(intent)

            // A deep link resolving to [X] gives [default route, X], so the default screen sits
            // under the linked screen on the back stack.
            if (routes.isNotEmpty()) {
                startupRoutes =
                    buildList {
                        add(DefaultRoute.buildRoute(clearAndNavigate = false))
                        addAll(routes)
                    }
            } else {
                // With no deep-link routes, exactly one route is queued: login when no token is
                // stored, the default route otherwise.
                startupRoutes =
                    buildList {
                        // No stored token means the user has to log in first
                        if (loginRepository.getUserToken() == null) {
                            add(
                                Route.LoginMobileRoute.buildRoute(isFirstRun = false),
                            )
                        } else {
                            add(
                                DefaultRoute.buildRoute(clearAndNavigate = false),
                            )
                        }
                    }
            }
            // Set last, after startupRoutes is assigned, which lets the splash screen navigate.
            onboardingCompleted.value = true
        }
    }

    /**
     * SplashScreenRoute calls this through hiltViewModel to supply the launching intent, which may
     * be null.
     */
    fun interface SplashScreenViewModelFactory {
        fun create(intent: Intent?): SplashScreenViewModel
    }
}
