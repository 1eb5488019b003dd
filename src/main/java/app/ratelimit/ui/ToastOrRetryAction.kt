/*
 * Runs one of two actions, chosen by kind. For 0 it casts target to Context, shows a short quota
 * error toast and returns Unit. Any other kind casts target to ActionInvoker and returns what
 * perform gives. A target of the wrong type throws ClassCastException.
 */
package app.ratelimit.ui

import android.content.Context
import android.widget.Toast
import archive.detail.ActionInvoker

class ToastOrRetryAction(
    private val kind: Int,
    private val target: Any,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            Toast.makeText(target as Context, R.string.quota_error, Toast.LENGTH_SHORT).show()
        }
        else -> (target as ActionInvoker).perform()
    }
}
