/*
 * Listens to the view model's error channel for as long as this composable stays on screen and
 * turns each event into a UI reaction. A clear-input event restarts the resend timer job, the
 * initial and no-navigation states switch loading off, and errors flagged as snack are shown as a
 * snackbar message.
 */
package app.login.otp

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.screen2.LoadingState
import app.ui3.ClearInputEvent
import app.ui3.NoNavigation
import app.ui3.ChatInitialState
import app.ui3.UiError
import app.ui3.showMessage

@Composable
private fun OtpScreenCollectEffect(
    viewModel: LoginOtpViewModel,
    resendTimer: ResendOtpJob,
    loadingState: LoadingState,
    navigator: SnackbarHostState,
    scope: CoroutineScope,
) {
    // Keyed on Unit, so collection starts once on first composition and is not restarted on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.errorChannel.collect { event ->
            when (event) {
                ClearInputEvent -> {
                    // Cancelling the old job before launching keeps the field pointing at a single
                    // timer run, so repeated events don't pile up jobs.
                    resendTimer.job?.cancel()
                    resendTimer.job = resendTimer.viewModelScope.launch { resendTimer.run() }
                }

                ChatInitialState,
                NoNavigation,
                    -> loadingState.setLoading(false)

                is UiError -> {
                    // Errors without the snack flag get no reaction here.
                    if (event.isSnack) {
                        navigator.showMessage(scope, message = event.message)
                    }
                }
            }
        }
    }
}
