/*
 * Abandons an in-flight stylization by reverting the selection to the active style, cancelling
 * pending requests, and clearing the image, tables and retry flag.
 */
package app.ui.screen2

internal suspend fun PaletteStylizationViewModel.cancel() {
    setSelectedStyle(activeStyle.value)
    requestManager.cancelPending()
    // clear the pending image atomically
    do {
        val old = pendingImage.value
    } while (pendingImage.compareAndSet(old, null).not())
    clearTables()
    isRetryPending.value = false
}
