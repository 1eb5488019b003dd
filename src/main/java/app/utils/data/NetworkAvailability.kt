/*
 * Connection state: either unavailable, or available with a flag for an active VPN.
 */
package app.utils.data

sealed class NetworkAvailability {

    data class Available(
        val hasVpn: Boolean
    ) : NetworkAvailability()

    data object Unavailable : NetworkAvailability()

}
