/*
 * Handles SMS Retriever broadcasts by taking the first five-digit run from a successfully
 * retrieved message and emitting it as a Message event on the owning retriever's flow. Missing
 * extras, failed statuses and messages without such a run are dropped without any event.
 */
package app.sms.retriever

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SmsBroadcastReceiver(
    private val retriever: ViraGoogleSmsRetriever
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            val extras = intent.extras

            if (extras != null) {
                val status = extras[SmsRetriever.EXTRA_STATUS] as Status
                val message = if (status.statusCode == CommonStatusCodes.SUCCESS) {
                    val smsMessage = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: ""
                    // No word boundary is required, so "code 123456" yields 12345.
                    val pattern = Pattern.compile("[0-9]{5}", 0)
                    pattern.matcher(smsMessage).run { if (find()) group(0) else null }
                } else {
                    null
                } ?: return

                // emit on this unbuffered flow suspends until collectors take the value, so it
                // runs off the receiver's thread.
                CoroutineScope(Dispatchers.IO).launch {
                    retriever.smsChannel.emit(ViraGoogleSmsRetriever.Event.Message(message))
                }
            }
        }
    }
}
