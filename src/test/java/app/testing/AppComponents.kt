package app.testing

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.di.AppComponent
import app.di.BaseViraApplication
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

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
