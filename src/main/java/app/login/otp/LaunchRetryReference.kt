package app.login.otp

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun LoginOtpViewModel.onRetry()
{
    // Runs retry on the IO dispatcher instead of the main thread.
    this.viewModelScope.launch(Dispatchers.IO) {
        this@onRetry.retry()
    }
}
