/*
 * Checks the entered code against the repository and reports on eventChannel. Local checks come
 * first and end the run early with an inline UiError. Otherwise NoNavigation is emitted, which
 * blocks further automatic checks until the result event replaces it. Success emits
 * ClearInputEvent; failure sets the invalid-code flag when the server body says so, then emits a
 * UiError.
 */
package app.login.otp

import android.app.Application
import ai.ralrevia.app.R
import app.network.result.DataSourceException.IoDataSourceException
import app.network.result.DataSourceException.NetworkDataSourceException
import app.network.result.DataSourceException.RemoteDataSourceException
import app.network.result.Result
import app.ui3.NoNavigation
import app.ui3.ClearInputEvent
import app.ui3.UiError

class VerifyOtpJob(
    private val viewModel: LoginOtpViewModel
) {

    suspend fun run() {
        val currentOtp = viewModel.getOtp()

        // An empty code and a short one get different messages, so "123" gives otp_error; no
        // request is sent for either.
        val validationErrorMessage = if (currentOtp.isEmpty()) {
            viewModel.getApplication<Application>().getString(R.string.otp_cant_be_empty)
        } else if (currentOtp.length < 5) {
            viewModel.getApplication<Application>().getString(R.string.otp_error)
        } else {
            null
        }

        if (validationErrorMessage != null) {
            viewModel.eventChannel.emit(
                UiError(
                    message = validationErrorMessage,
                    isSnack = false
                )
            )
            return
        }

        // Make the screen avoid any interaction with the UI
        viewModel.eventChannel.emit(NoNavigation)
        val result = viewModel.repository.verifyOtp(viewModel.mobile, viewModel.getOtp())

        when (result) {
            is Result.SuccessResult -> {
                // Emit the event
                viewModel.eventChannel.emit(ClearInputEvent)
            }
            is Result.ErrorResult -> {
                // Only a remote failure whose body equals "invalidOtpError" marks the code
                // invalid; updateOtp clears the flag on the next change.
                if ((result.error as? RemoteDataSourceException)?.body == "invalidOtpError") {
                    viewModel.invalidOtpState.value = true
                }

                // Mapping matches ResendOtpJob, with I/O failures while connected showing
                // server_error. Through isSnack below, an invalid code is shown inline and other
                // failures as a snackbar.
                val errorMessage = when (result.error) {
                    is IoDataSourceException -> {
                        if (viewModel.networkHandler.isConnected()) {
                            viewModel.getApplication<Application>().getString(R.string.server_error)
                        } else {
                            viewModel.errorMessages.toMessage(result.error)
                        }
                    }
                    is NetworkDataSourceException,
                    is RemoteDataSourceException -> {
                        viewModel.errorMessages.toMessage(result.error)
                    }
                }

                // Emit the event
                viewModel.eventChannel.emit(
                    UiError(
                        message = errorMessage,
                        isSnack = !viewModel.invalidOtpState.value
                    )
                )
            }
        }
    }
}
