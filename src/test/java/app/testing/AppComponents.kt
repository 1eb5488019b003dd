/*
 * Helpers that every test uses. appComponent sets the device's network state and returns the
 * application's component. logIn and viewModel work on that component, and awaitMain is the loop
 * that all the waiting goes through. navController and onboardingSeen prepare navigation and the
 * onboarding flag.
 */
package app.testing

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.lifecycle.ViewModel
import app.di.AppComponent
import app.di.BaseViraApplication
import app.di.ViewModelComponentImpl
import app.network.result.Result
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.StandInServer

/**
 * The component of the application Robolectric started (the manifest's ViraApp), with the device
 * online (its active network offers internet access) or offline; the app's registered network
 * callbacks are told.
 */
fun appComponent(online: Boolean = true): AppComponent {
    val app = RuntimeEnvironment.getApplication() as BaseViraApplication
    val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    // Without the internet capability, the active network counts as offline.
    if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    // the app's network callbacks hear of the change, as on a device
    for (callback in shadowOf(connectivity).networkCallbacks) {
        // Online is announced as onAvailable and offline as onLost, on the same active network.
        if (online) callback.onAvailable(connectivity.activeNetwork!!) else callback.onLost(connectivity.activeNetwork!!)
    }
    // The application's single Hilt component, so a login or other state survives a change of
    // network.
    return app.generatedComponent() as AppComponent
}

/** Logs the user in through the app's login repository with the code the stand-in "sent". */
fun AppComponent.logIn(server: StandInServer, mobile: String = "09121234567") = runBlocking {
    assertTrue(loginRepository.sendOtp(mobile) is Result.SuccessResult)
    // The code is the one the server reports for this number, so both steps must succeed.
    assertTrue(loginRepository.verifyOtp(mobile, server.otpFor(mobile)) is Result.SuccessResult)
}

/**
 * The view model of that class as hiltViewModel() gets it for a screen: only a class among the
 * keys the activity's Hilt factory recognises, built by the app's view-model component.
 */
inline fun <reified T : ViewModel> AppComponent.viewModel(state: SavedStateHandle = SavedStateHandle()): T {
    // Fails with the class name when the class isn't a key of the Hilt factory.
    check(T::class.java.name in ViewModelComponentImpl.VIEW_MODEL_KEYS) { "${T::class.java.name} is not a key of the Hilt factory" }
    // Each call builds its own view-model component around the given saved state.
    return ViewModelComponentImpl(this, null, state).hiltViewModelMap[T::class.java]!!.get() as T
}

/** Runs the main looper until [done] holds (the view models' work runs there and on the IO threads). */
fun awaitMain(timeoutMillis: Long = 30_000, state: () -> Any? = { null }, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!done()) {
        // With the default 30 s timeout and 50 ms steps, the loop makes about 600 rounds; the
        // state lambda's value goes into the failure message.
        check(System.currentTimeMillis() < end) { "timed out; state: ${state()}" }
        // the main looper's clock keeps up with the real one, so delays on the main thread end too
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // Sleeping gives the IO threads real time as well, because idling the looper alone doesn't
        // advance them.
        Thread.sleep(50)
    }
}

/** A navigation controller on a graph of empty screens at those routes, opened at the first. */
fun navController(vararg routes: String): NavHostController =
    NavHostController(RuntimeEnvironment.getApplication()).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        // The first route is the start destination; each route gets an empty screen.
        graph = createGraph(startDestination = routes.first()) { routes.forEach { composable(it) {} } }
    }

/** Marks the app's onboarding as seen, as its screen does, running the main looper until a fresh helper reads it back. */
fun onboardingSeen() {
    val factory = appComponent().factory()
    factory.create("appOnboardingCompleted").setOnboardingIsShown()
    var helper = factory.create("appOnboardingCompleted")
    awaitMain {
        // tryReceive doesn't block; an empty channel gives null and the loop goes on.
        val show = helper.events.tryReceive().getOrNull()
        // True means the flag still reads as unseen, so a new helper is created to read it again.
        if (show == true) helper = factory.create("appOnboardingCompleted")
        show == false
    }
}
