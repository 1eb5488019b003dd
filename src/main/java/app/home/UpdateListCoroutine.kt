/*
 * Refreshes the version list from the config repository and reports the outcome as UI events:
 * ClearInputEvent on success, or a UiError on failure carrying a message from the settings store.
 */
package app.home

import app.network.result.Result
import app.ui3.ClearInputEvent
import app.ui3.NoNavigation
import app.ui3.UiError

class UpdateListCoroutine(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        // Emitted before the fetch, so collectors get it even when the fetch fails.
        viewModel.eventChannel.emit(NoNavigation)
        when (val result = viewModel.configRepository.fetchVersions()) {
            is Result.SuccessResult -> viewModel.eventChannel.emit(ClearInputEvent)
            is Result.ErrorResult -> {
                val errorMessage = viewModel.settingsStore.getErrorMessage(result.error)
                viewModel.eventChannel.emit(UiError(errorMessage))
            }
        }
    }
}
