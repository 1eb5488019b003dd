package app.ui.actions

import bottomsheet.ScreenNavigator

/**
 * Handles back navigation from the archive list screen.
 */
class DismissAction(
    private val viewModel: ArchiveListViewModel,
    private val onDismiss: ScreenNavigator
) : () -> Unit {
    override fun invoke() {
        // The state is reset to Idle before closing, so a reopened screen starts with no pending
        // event.
        viewModel.setUiState(NavigationEvent.Idle)
        onDismiss.close()
    }
}
