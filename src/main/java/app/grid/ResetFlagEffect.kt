/*
 * When the flag is raised, switches the view to rating mode, shows the sheet and lowers the flag
 * so it acts once.
 */
package app.grid

import androidx.compose.runtime.MutableState
import bottomsheet.ViraBottomSheetState

suspend fun resetFlagEffect(
    viewModel: CyraroArchiveListViewModel,
    screenNavigator: ViraBottomSheetState,
    flag: MutableState<Boolean>
) {
    if (flag.value) {
        viewModel.setViewMode(ArchiveListEvent.Rating)
        screenNavigator.show()
        flag.value = false
    }
}
