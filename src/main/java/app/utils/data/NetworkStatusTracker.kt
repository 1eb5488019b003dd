/*
 * Publishes the device's connection state as a flow of NetworkAvailability by merging two
 * callback-driven flows, one for networks with internet capability and one for VPN transports.
 * Each inner flow first takes its starting value from networkHandler. It then registers a
 * ConnectivityManager callback, which lives only while the flow is collected and is unregistered
 * when collection stops. networkStatus combines the latest value of each flow and drops repeats.
 */
package app.utils.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class NetworkStatusTracker(
    context: Context,
    networkHandler: NetworkHandler
) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkConnectionStatus = channelFlow {
        // Tracks every network reported as up, so losing one of several still reports connected.
        // For example, with two networks up and one lost, the set keeps one entry and true is
        // sent.
        val availableNetworks = mutableSetOf<Network>()
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                availableNetworks.add(network)
                trySend(true)
            }

            // Sends false only once no matching network remains up.
            override fun onLost(network: Network) {
                availableNetworks.remove(network)
                trySend(availableNetworks.isNotEmpty())
            }

            override fun onUnavailable() {
                trySend(false)
            }
        }

        // Sending this before registering gives collectors a value even if no callback fires. This
        // matters because combine emits nothing until both flows have produced a value.
        trySend(networkHandler.isConnected())

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        connectivityManager.registerNetworkCallback(request, callback)

        awaitClose {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }

    /**
     * Repeated callbacks for the same state are dropped by distinctUntilChanged, so combine is
     * only woken by a real change in VPN state.
     */
    private val vpnStatus = channelFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                trySend(false)
            }

            override fun onUnavailable() {
                trySend(false)
            }
        }

        trySend(networkHandler.isVpnActive())

        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
            .build()

        connectivityManager.registerNetworkCallback(request, callback)

        awaitClose {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }.distinctUntilChanged()


    val networkStatus = combine(
        networkConnectionStatus,
        vpnStatus
    ) { isConnected, hasVpn ->
        when (isConnected) {
            false -> NetworkAvailability.Unavailable
            true -> NetworkAvailability.Available(hasVpn)
        }
    }.distinctUntilChanged()
}
