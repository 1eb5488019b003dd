/*
 * Suspends while it collects the view model's uiEvents flow, so it runs until the calling
 * coroutine is cancelled. Each event becomes a UI side effect: a snackbar for errors, a callback
 * plus a restarted OTP request for clear-input, and a hidden loader for no-navigation.
 */
package login.mobile

import app.designsystem.textfield.TextFieldState
import app.loading.LoadingState
import app.login.otp.OtpViewModel
import app.login.otp.runOtpRequest
import app.snackbar.SnackbarHostState
import app.ui3.ChatInitialState
import app.ui3.ClearInputEvent
import app.ui3.NoNavigation
import app.ui3.UiError
import app.ui3.showShortMessage
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun LoginMobileViewModel.LoginMobileScreenEffect(
    snackbarHostState: SnackbarHostState,
    scope: CoroutineScope,
    onResult: (String) -> Unit,
    countryName: TextFieldState,
    clearInputJobHolder: OtpViewModel,
    loadingHandler: LoadingState
) {

    uiEvents.collect {
        when (it) {
            is UiError -> {
                // Errors not flagged for a snackbar are dropped.
                if (it.isSnack) {
                    snackbarHostState.showShortMessage(scope, it.message)
                }
            }
            ClearInputEvent -> {

                onResult(countryName.text.toString())

                // restart the pending OTP request job
                clearInputJobHolder.job?.cancel()
                // The old job is cancelled first so only one runOtpRequest runs; the new one lives
                // in the OTP view model's scope and ends when it is cleared.
                clearInputJobHolder.job =
                    clearInputJobHolder.viewModelScope.launch { runOtpRequest(clearInputJobHolder) }
            }

            NoNavigation -> {
                loadingHandler.isVisible = false
            }

            ChatInitialState -> {

            }
        }
    }

}
