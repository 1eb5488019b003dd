/*
 * Marks the file-access denial in the shared dialog state, then hides the bottom sheet, in that
 * order.
 */
package app.cyraro.details

import bottomsheet.ViraBottomSheetState
class PermissionDeniedCoroutine(
    private val viewModel: CyraroDetailsViewModel,
    private val navigator: ViraBottomSheetState
) {
    suspend operator fun invoke() {
        viewModel.sharedUiState.value = DeleteDialogState.FileAccessPermissionDenied
        navigator.hide()
    }

}
