/*
 * While the navigator state is active, raises the empty or error flag to match the view model's UI
 * state; otherwise clears both flags.
 */
package app.ui.actions

import app.state3.MutableState
import bottomsheet.ScreenNavigator

class UpdateFlagsEffect(
    private val networkMonitor: ScreenNavigator,
    private val viewModel: ArchiveListViewModel,
    private val showEmpty: MutableState<Boolean>,
    private val showError: MutableState<Boolean>,
) {
    suspend fun execute() {
        val online = networkMonitor.state.isActive()
        if (online) {
            // While active, a flag is only ever raised, so leaving Empty or Error does not clear
            // it.
            if (viewModel.uiStateReadOnly.value is ArchiveUiState.Empty) showEmpty.value =
                true
            if (viewModel.uiStateReadOnly.value is ArchiveUiState.Error) showError.value =
                true
        } else {
            showEmpty.value = false
            showError.value = false
        }
    }
}
