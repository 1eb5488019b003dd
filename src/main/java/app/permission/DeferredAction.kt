/*
 * Runs one deferred cleanup chosen by id. Id 0 clears a RuntimePermissionState's launcher, and any
 * other id resets an OtpController; a callback of the other type fails the cast.
 */
package app.permission

import app.login.otp.OtpController
import app.state3.Action

class DeferredAction(private val id: Int,val callback: Any) : Action {
    override fun run() {
        when (id) {
            0 -> {
                val state = callback as RuntimePermissionState
                state.launcher = null
            }
            else -> {
                val controller = callback as OtpController
                controller.reset()
            }
        }
    }
}
