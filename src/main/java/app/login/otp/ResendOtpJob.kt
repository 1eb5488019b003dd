/*
 * Requests a fresh code for viewModel.mobile and reports on errorChannel: NoNavigation first, then
 * ClearInputEvent on success or a snackbar UiError on failure. The SMS retriever is started before
 * the request, so a code that arrives quickly can still be read.
 */
package app.login.otp

import ai.ralrevia.app.R
import android.app.Application
import app.network.result.DataSourceException.IoDataSourceException
import app.network.result.DataSourceException.NetworkDataSourceException
import app.network.result.DataSourceException.RemoteDataSourceException
import app.network.result.Result
import app.ui3.NoNavigation
import app.ui3.ClearInputEvent
import app.ui3.UiError

class ResendOtpJob(
    private val viewModel: LoginOtpViewModel
) {

    suspend fun run() {
        viewModel.errorChannel.emit(NoNavigation)

        // Start listening for sms
        viewModel.smsRetriever.startService(false)

        // Requesting a new otp
        when (val result = viewModel.repository.sendOtp(phone = viewModel.mobile)) {
            is Result.SuccessResult -> {
                // Emit the event
                viewModel.errorChannel.emit(ClearInputEvent)
            }
            is Result.ErrorResult -> {
                val errorMessage = when (result.error) {
                    is IoDataSourceException -> {
                        // An I/O failure while the device reports a connection is shown as the
                        // server_error string; when offline, the mapper's message is used.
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
                viewModel.errorChannel.emit(
                    UiError(
                        message = errorMessage,
                        isSnack = true
                    )
                )
            }
        }
        // Reached after either result and clears the reference kept in the view model; an
        // exception thrown by sendOtp skips this line.
        viewModel.activeJob = null
    }
}
