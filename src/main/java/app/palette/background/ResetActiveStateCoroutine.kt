/*
 * Resets the active-state manager first, then the store.
 */
package app.palette.background

private suspend fun PaletteChangeBackgroundStartViewModel.resetActiveState() {
    activeStateManager.reset()
    store.reset()
}
