package app.cyraro.details

import bottomsheet.ScreenNavigator

class PermissionDeniedCoroutine(
    private val viewModel: CyraroDetailsViewModel,
    private val navigator: ScreenNavigator
) {
    /**
     * Sets the denial state before dismissing, so the screen below sees it right away.
     */
    suspend operator fun invoke() {
        viewModel.sharedUiState.value = DeleteDialogState.FileAccessPermissionDenied
        navigator.dismiss()
    }

}
