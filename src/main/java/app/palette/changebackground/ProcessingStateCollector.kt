/*
 * Hides the network banner whenever a ResponseLoaded status arrives. An Offline status leaves the
 * banner setting as it is, so nothing here ever turns the banner on.
 */
package app.palette.changebackground

import app.utils.data.NetworkAvailability
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ProcessingStateCollector(
    private val vm: PaletteChangeBackgroundActionViewModel,
) : FlowCollector<NetworkAvailability> {
    override suspend fun emit(value: NetworkAvailability) {
        when (value) {
            is NetworkAvailability.ResponseLoaded -> {
                vm.uiState.update { it.copy(showNetworkBanner = false) }
            }

            NetworkAvailability.Offline -> Unit
        }
    }
}
