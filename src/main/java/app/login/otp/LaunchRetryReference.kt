package app.login.otp

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun LoginOtpViewModel.onRetry()
{
    // Runs the verification again on the IO dispatcher instead of the main thread.
    this.viewModelScope.launch(Dispatchers.IO) {
        VerifyOtpJob(this@onRetry).run()
    }
}
