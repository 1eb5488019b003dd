/*
 * Suspending action that records a delete confirmation for one ArchiveFile in the view model and
 * then shows the bottom sheet. The item is therefore already set when the sheet opens.
 * ArchiveFileEntry is only an import alias for app.tracking.ArchiveFile.
 */
package app.grid

import app.tracking.ArchiveFile as ArchiveFileEntry
import bottomsheet.ViraBottomSheetState
import kotlinx.coroutines.CoroutineScope

class DeleteConfirmationCoroutine(
    private val viewModel: CyraroArchiveListViewModel,
    private val item: ArchiveFileEntry,
    private val controller: ViraBottomSheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val event = ArchiveListEvent.DeleteConfirmation(item)
        viewModel.setViewMode(event)
        controller.show()
    }
}
