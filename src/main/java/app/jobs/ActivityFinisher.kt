/*
 * Callback that finishes the context's Activity, then dispatches a back press; a context that is
 * not an Activity makes the cast throw ClassCastException.
 */
package app.jobs

import android.app.Activity
import android.content.Context
import androidx.activity.OnBackPressedDispatcher

class ActivityFinisher(
    private val context: Context,
    private val backPressedDispatcher: OnBackPressedDispatcher,
) : () -> Unit {

    override fun invoke() {
        (context as Activity).finish()
        backPressedDispatcher.onBackPressed()
    }
}
