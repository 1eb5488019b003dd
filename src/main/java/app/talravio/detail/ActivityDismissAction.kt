/*
 * Dismiss callback that calls isBottomMode with the context cast to an Activity, then fires the
 * dispatcher's back press.
 */
package app.talravio.detail

import androidx.activity.OnBackPressedDispatcher
import app.util.isBottomMode

internal class ActivityDismissAction(
    private val appContext: android.content.Context,
    private val backDispatcher: OnBackPressedDispatcher
) : () -> Unit {
    override fun invoke() {
        isBottomMode(appContext as android.app.Activity)
        backDispatcher.onBackPressed()
    }
}
