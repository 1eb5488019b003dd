/*
 * Suspending action that sets the view model to selection-mode delete confirmation and then shows
 * the bottom sheet. Because of this order, the event is already set when the sheet opens.
 */
package app.grid

import bottomsheet.ViraBottomSheetState
import kotlinx.coroutines.CoroutineScope

class ArchiveListSuspendAction(
    private val viewModel: CyraroArchiveListViewModel,
    private val controller: ViraBottomSheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setViewMode(ArchiveListEvent.SelectionModeDeleteConfirmation)
        controller.show()
    }
}
