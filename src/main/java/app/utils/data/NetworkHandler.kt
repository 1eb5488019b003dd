/*
 * Fetches the connectivity service once at construction and queries it on every call, so each
 * answer reflects the network at that moment, with no listener or cache.
 */
package app.utils.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Answers whether the device has a network now, from the system's connectivity service.
 */
class NetworkHandler(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** True when the active network offers internet access. */
    fun isConnected(): Boolean {
        // No active network means offline.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // When no capabilities are returned, falls back to the deprecated NetworkInfo connected
        // flag, and a missing NetworkInfo counts as not connected.
        @Suppress("DEPRECATION")
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            ?: (connectivityManager.activeNetworkInfo?.isConnected == true)
    }

    /** True when the active network runs through a VPN. */
    fun isVpnActive(): Boolean {
        // Only the active network's transports count; with no active network or no capabilities
        // the answer is false.
        val network = connectivityManager.activeNetwork ?: return false
        return connectivityManager.getNetworkCapabilities(network)
            ?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
    }
}
