/*
 * Cancels an in-progress refinement: stops the collect job and the request manager, then clears
 * the refined image and refining flag, resetting the repository once.
 */
package app.palette.background

suspend fun cancelRefinement(viewModel: PaletteChangeBackgroundStartViewModel) {
    viewModel.collectJob?.cancel()
    viewModel.requestManager.cancel()

    var oldState = viewModel.uiState.value
    var updated = false
    while (!updated) {
        val newState = oldState.copy(
            refinedImage = null,
            isRefining = false
        )
        // On failure another writer changed the state first, so the copy is rebuilt from the
        // latest value and no concurrent update is lost.
        if (viewModel.uiState.compareAndSet(oldState, newState)) {
            viewModel.removeBackgroundRepository.reset()
            updated = true
        } else { oldState = viewModel.uiState.value }
    }
}
