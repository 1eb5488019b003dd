/*
 * Opens the app settings screen from an Activity and then dismisses the navigator's current
 * screen. Every mode value does the same.
 */
package app.cyraro.details

import android.app.Activity
import android.content.Context
import app.util.openAppSettings
import bottomsheet.ScreenNavigator

internal class FinishActivityAction(
    private val context: Context,
    private val navigator: ScreenNavigator,
    private val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if the context is not an Activity.
                openAppSettings(context as Activity)
                navigator.dismiss()
            }

            else -> {
                openAppSettings(context as Activity)
                navigator.dismiss()
            }
        }

    }
}
