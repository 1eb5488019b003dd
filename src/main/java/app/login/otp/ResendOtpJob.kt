package app.login.otp

import app.R
import app.network.result.IoDataSourceException
import app.network.result.NetworkDataSourceException
import app.network.result.RemoteDataSourceException
import app.network.result.Result
import app.ui3.NoNavigation
import app.ui3.SuccessStatus
import app.ui3.UiError

/**
 * Requests a new code and reports progress and errors on errorChannel.
 */
class ResendOtpJob(
    private val viewModel: LoginOtpViewModel
) {

    /**
     * Listening starts before sending so an SMS arriving quickly is not missed.
     */
    suspend fun run() {
        viewModel.errorChannel.emit(NoNavigation)

        // Start listening for sms
        viewModel.smsRetriever.start(false)

        // Requesting a new otp
        when (val result = viewModel.repository.sendOtp(mobile = viewModel.mobile)) {
            is Result.Success -> {
                // Emit the event
                viewModel.errorChannel.emit(SuccessStatus)
            }
            is Result.Error -> {
                // An IO failure while connected is shown as a server error; when offline the
                // mapper's own message is used.
                val errorMessage = when (result.error) {
                    is IoDataSourceException -> {
                        if (viewModel.networkHandler.isConnected()) {
                            viewModel.errorMessages.context.getString(R.string.server_error)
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
                        isVisible = true
                    )
                )
            }
        }
        // Clearing activeJob lets the next resend start; it is reached on both success and error.
        viewModel.activeJob = null
    }
}
