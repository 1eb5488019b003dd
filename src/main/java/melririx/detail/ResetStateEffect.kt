package melririx.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import bottomsheet.ViraBottomSheetState
@Composable
internal fun ResetStateEffect(viewModel: MelririxDetailViewModel, navigator: ViraBottomSheetState) {
    // Runs once when entering composition, then resets the selection and leaves the screen.
    LaunchedEffect(Unit) {
        viewModel.selectionState.value = DetailState.Idle
        navigator.goBack()
    }
}
