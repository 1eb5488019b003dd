package app.login.otp

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Starts the resend job unless one has already been started.
 */
fun LoginOtpViewModel.onResend()
{
    // Nothing here clears resendJob, so once a job exists, later calls do nothing.
    if (this.resendJob == null) {
        this.resendJob = this.viewModelScope.launch{
            this@onResend.resend()
        }
    }
}
