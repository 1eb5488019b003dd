/*
 * Reacts to the current value of the shared UI state rather than to a stream of events. Whenever
 * the value changes, the effect restarts: a clear-input state calls onEvent, the initial and
 * no-navigation states switch loading off, and snack-flagged errors are shown. Because the value
 * is the key, the same state arriving twice in a row triggers nothing the second time.
 */
package app.login.otp

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import app.ui3.ChatInitialState
import app.ui3.NoNavigation
import app.ui3.ChatUiState
import app.ui3.ClearInputEvent
import app.ui3.UiError
import app.ui3.showMessage
import app.ui.screen2.LoadingState

@Composable
fun ScreenEventEffect(
    loadingState: LoadingState,
    navigator: SnackbarHostState,
    scope: CoroutineScope,
    navigationChannel: State<ChatUiState>,
    onEvent: () -> Unit,
) {
    LaunchedEffect(navigationChannel.value) {
        when (val event = navigationChannel.value) {
            ClearInputEvent -> onEvent()
            ChatInitialState,
            NoNavigation,
                -> loadingState.setLoading(false)

            is UiError -> {
                if (event.isSnack) {
                    navigator.showMessage(scope, message = event.message)
                }
            }
        }
    }
}
