package app.ui2

/**
 * Clears the tables of remove objects.
 */
suspend fun PaletteRemoveObjectStartViewModel.clearTablesCoroutine() {
    // Resets the state of the requestManager
    requestManager.resetState()
}
