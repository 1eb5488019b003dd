/*
 * Collects the view model's UI events and, for snackbar-style errors only, hides the bottom sheet
 * before showing the message briefly.
 */
package app.grid

import androidx.compose.material.SnackbarHostState
import app.ui3.UiError
import app.ui3.showShortMessage
import bottomsheet.ViraBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

suspend fun observeEventsCoroutine(
    viewModel: CyraroArchiveListViewModel,
    screenNavigator: ViraBottomSheetState,
    snackbarHostState: SnackbarHostState,
    coroutineScope: CoroutineScope
) {
    // collectLatest cancels the handling of an event, including its 100 ms wait, as soon as a
    // newer event arrives.
    viewModel.uiEvents.collectLatest { event ->
        if (event is UiError) {
            if (event.isSnack) {
                screenNavigator.hide()
                delay(100)
                showShortMessage(snackbarHostState, coroutineScope, event.message)
            }
        }
    }
}
