package app.testing

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.AppComponent
import app.di.BaseViraApplication
import app.di.ViewModelComponentImpl
import app.network.result.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.StandInServer

/**
 * The component of the application Robolectric started (the manifest's ViraApp), with the device
 * online (its active network offers internet access) or offline.
 */
fun appComponent(online: Boolean = true): AppComponent {
    val app = RuntimeEnvironment.getApplication() as BaseViraApplication
    val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    return app.generatedComponent() as AppComponent
}

/** Logs the user in through the app's login repository with the code the stand-in "sent". */
fun AppComponent.logIn(server: StandInServer, mobile: String = "09121234567") = runBlocking {
    assertTrue(loginRepository.sendOtp(mobile) is Result.SuccessResult)
    assertTrue(loginRepository.verifyOtp(mobile, server.otpFor(mobile)) is Result.SuccessResult)
}

/** The view model of that class as the app's view-model component builds it for a screen. */
inline fun <reified T : ViewModel> AppComponent.viewModel(state: SavedStateHandle = SavedStateHandle()): T =
    ViewModelComponentImpl(this, null, state).hiltViewModelMap[T::class.java]!!.get() as T

/** Runs the main looper until [done] holds (the view models' work runs there and on the IO threads). */
fun awaitMain(timeoutMillis: Long = 30_000, state: () -> Any? = { null }, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out; state: ${state()}" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
}
