/*
 * On first composition, resets the selection state to Idle and then navigates back, once per
 * entry.
 */
package melririx.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import bottomsheet.ScreenNavigator

@Composable
internal fun ResetStateEffect(viewModel: MelririxDetailViewModel, navigator: ScreenNavigator) {
    LaunchedEffect(Unit) {
        viewModel.selectionState.value = DetailState.Idle
        navigator.goBack()
    }
}
