/*
 * Starts SMS code retrieval and publishes the retrieved codes through smsFlow. startService first
 * waits for an API availability check. It then starts either the user-consent flow or the plain
 * retriever, depending on autoStart. Only if that start succeeds does it register the receiver,
 * which pushes codes into smsChannel.
 */
package app.sms.retriever

import android.content.Context
import android.content.IntentFilter
import app.ui3.isAndroid13OrHigher
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.GoogleApiAvailability
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ViraGoogleSmsRetriever(
    val context: Context
) {

    interface Event {
        data class Message(
            val code: String
        ) : Event
    }

    var registered = false

    /**
     * There is no replay and no buffer, so codes emitted while nobody collects smsFlow are lost.
     */
    val smsChannel = MutableSharedFlow<Event>()
    val smsFlow = smsChannel.asSharedFlow()

    /**
     * The receiver holds this instance so it can emit into smsChannel.
     */
    val receiver = SmsBroadcastReceiver(this)

    suspend fun startService(autoStart: Boolean) {
        // Make sure the SMS Retriever API is available on this device
        val success = suspendCoroutine<Boolean> { continuation ->
            GoogleApiAvailability.getInstance()
                .checkApiAvailability(SmsRetriever.getClient(context))
                .addOnSuccessListener {
                    continuation.resume(true)
                }.addOnFailureListener {
                    continuation.resume(false)
                }
        }

        // When the API is unavailable, the call returns without registering and gives no signal to
        // the caller.
        if (!success) {
            return
        }

        // The null argument starts user consent without restricting the sender.
        val registerNow = if (autoStart) {
            suspendCoroutine<Boolean> { continuation ->
                SmsRetriever.getClient(context).startSmsUserConsent(null)
                    .addOnSuccessListener {
                        continuation.resume(true)
                    }.addOnFailureListener {
                        continuation.resume(false)
                    }
            }
        } else {
            suspendCoroutine<Boolean> { continuation ->
                SmsRetriever.getClient(context).startSmsRetriever()
                    .addOnSuccessListener {
                        continuation.resume(true)
                    }.addOnFailureListener {
                        continuation.resume(false)
                    }
            }
        }

        if (registerNow) {
            val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
            // Android 13 and later requires an explicit export flag so the system broadcast can
            // reach the receiver. SEND_PERMISSION limits senders to holders of that permission.
            if (isAndroid13OrHigher()) {
                context.registerReceiver(
                    receiver,
                    filter,
                    SmsRetriever.SEND_PERMISSION,
                    null,
                    Context.RECEIVER_EXPORTED
                )
            } else {
                context.registerReceiver(receiver, filter, SmsRetriever.SEND_PERMISSION, null)
            }
            // This stays false whenever the availability check or the start fails.
            registered = true
        }
    }
}
