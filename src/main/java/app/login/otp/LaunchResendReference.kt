package app.login.otp

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Starts the resend job unless one has already been started.
 */
fun LoginOtpViewModel.onResend()
{
    // ResendOtpJob clears activeJob when it ends, so a call while a resend runs does nothing.
    if (this.activeJob == null) {
        this.activeJob = this.viewModelScope.launch{
            ResendOtpJob(this@onResend).run()
        }
    }
}
