/*
 * Suspending job that waits 100 ms. If the sheet is closed, it clears the pending-selection flag;
 * otherwise it clears the flag and applies the selected filter.
 */
package app.sections

import androidx.compose.runtime.MutableState
import app.editing.pipeline.EditFilter
import kotlinx.coroutines.delay

suspend fun DismissSelectionJob(
    viewModel: HomeViewModel,
    onFilterSelected: (EditFilter) -> Unit,
    sheetState: MutableState<Boolean>
) {
    delay(100L)
    if (!sheetState.value) {
        viewModel.isSelectionPending.value = false
        return
    }
    // With the sheet open but no selection, the pending flag is left set.
    val filterToApply = viewModel.filterSelection.selected.value ?: return
    viewModel.isSelectionPending.value = false
    onFilterSelected(filterToApply)
}
