package app.ui.screen2

import app.utils.data.NetworkAvailability
import app.state3.p0_2

internal suspend fun PaletteDismissEffect(
    viewModel: PaletteStylizationViewModel,
    requestStateFlow: p0_2<NetworkAvailability>,
) {
    // trigger dismissal if network not available
    if (requestStateFlow.value == NetworkAvailability.Available) return
    // Does nothing while online or when nothing is saving; only an offline save is hidden.
    if (!viewModel.isSaving.value) return

    // hide saving view if network is not available
    viewModel.isSaving.value = false
}
