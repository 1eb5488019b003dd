/*
 * A no-argument callback that launches checkUserChangeAndSendOtp on the IO dispatcher in the view
 * model's scope and returns without waiting.
 */
package login.mobile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ViewModelStartAction(private val receiver: LoginMobileViewModel) : () -> Unit {
    override fun invoke() {
        receiver.viewModelScope.launch(Dispatchers.IO) {
            receiver.checkUserChangeAndSendOtp()
        }
    }
}
