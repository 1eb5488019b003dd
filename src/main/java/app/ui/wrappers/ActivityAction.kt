/*
 * Wraps a no-argument action on a context. Mode 0 opens the dialer with a fixed number, and any
 * other mode casts the context to an Activity and opens the app settings.
 */
package app.ui.wrappers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.compat.openAppSettings

class ActivityAction(
    private val gameSize: Context,
    private val taskState: Int
) : () -> Unit {
    override fun invoke() {
        when (taskState) {
            0 -> {
                // runCatching drops any failure, for example when no app can handle the dial
                // intent.
                runCatching {
                    val intent = Intent(Intent.ACTION_DIAL).apply {
                        data = Uri.parse("tel:02100000000")
                    }
                    gameSize.startActivity(intent)
                }
            }

            else -> {
                (gameSize as Activity).openAppSettings()
            }
        }
    }
}
