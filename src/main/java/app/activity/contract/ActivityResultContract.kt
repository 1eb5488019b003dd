package app.activity.contract

import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<I, O> {
    /**
     * Holds a result that is available without launching any activity.
     */
    class SynchronousResult<T>(val value: T)

    /**
     * Create an intent that can be used to start an Activity for result
     *
     * @param context Context that may be used to inflate the Intent.
     * @param input   The input supplied with the request.
     * @return intent that will be used to start the Activity
     * @see Intent
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Convert the returned result to `O`.
     *
     * @param intent     result data
     * @param resultCode result code
     * @return structured output
     */
    abstract fun parseResult(intent: Intent?, resultCode: Int): O

    /**
     * Optional method that will allow creator to provide synchronous result for this particular
     * contract/input pair.
     *
     * @param context The context
     * @param input   The input included with the request
     * @return A synchronously-available result `SynchronousResult<O>` or null.
     */
    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? {
        // By default there is no shortcut, so the activity is always launched.
        return null
    }
}
