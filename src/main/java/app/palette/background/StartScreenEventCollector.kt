/*
 * Drains the view model's event channel for as long as the calling coroutine runs, sending each
 * event by kind to the callback, the error sheet or the snackbar.
 */
package app.palette.background

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.ui3.showMessageSuspend
import archive.detail.ParamCallback
import bottomsheet.ScreenNavigator
import kotlinx.coroutines.CoroutineScope

internal class StartScreenEventCollector(
    private val viewModel: PaletteChangeBackgroundStartViewModel,
    private val onEvent: ParamCallback,
    private val navigation: ScreenNavigator,
    private val messages: SnackbarHostState,
    private val modeState: MutableState<SheetType>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Suspends between events and ends only when the channel is closed or the coroutine is
        // cancelled.
        for (event in viewModel.eventChannel) {
            when (event) {
                is StartScreenEvent.Navigation -> onEvent.invoke(event)
                is StartScreenEvent.Error -> {
                    viewModel.changeState { copy(showControllers = false) }
                    // The sheet kind is stored before the sheet is opened, and the continuable
                    // flag alone picks between the two error kinds.
                    modeState.value = if (event.isContinuable) SheetType.ContinuableExecutionalError else SheetType.NotContinuableExecutionalError
                    navigation.open()
                }
                is StartScreenEvent.Message -> showMessageSuspend(messages, event.text)
            }
        }
    }
}
