package app.activity.contract

import android.content.Context
import android.content.Intent
import app.activity.result.IntentResult

class RequestIntent : ActivityResultContract<Intent, IntentResult>() {
    override fun createIntent(context: Context, input: Intent): Intent {
        // The caller's intent is launched unchanged.
        return input
    }

    override fun parseResult(intent: Intent?, resultCode: Int): IntentResult {
        // The raw data and result code are passed through as they are.
        return IntentResult(intent, resultCode)
    }
}
