/*
 * Clears the active feature state, then resets the stored stylization state to its defaults.
 */
package app.ui.screen2

internal suspend fun PaletteStylizationViewModel.unregisterAsActiveFeature() {
    activeStateManager.resetActiveState()
    store.clearStore()
}
