/*
 * A no-argument callback that picks its action by kind: 0 casts the receiver to
 * LoginMobileViewModel and sends an OTP on the IO dispatcher; any other value casts it to
 * CanvasState and calls undo.
 */
package login.mobile

import app.drawing.CanvasState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ViewModelCallbackAction(private val receiver: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = receiver as LoginMobileViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.sendOTP()
                }
            }
            else -> {
                (receiver as CanvasState).undo()
            }
        }
    }
}
