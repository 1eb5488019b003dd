package app.ui.screen2

private suspend fun PaletteStylizationViewModel.unregisterAsActiveFeature() {
    activeStateManager.resetActiveState()
    // Resets the active state first, then clears both the in-memory and persisted stylization
    // state.
    store.clearStore()
}
