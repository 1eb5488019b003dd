/*
 * Bridges an OkHttp server-sent-events stream to a suspended send. Message events become
 * SendResult.Message values. A close or failure reports one final result, resets the sender and
 * resumes the waiting continuation. The sender's cancelled flag suppresses messages and turns a
 * failure into Cancelled.
 */
package ai.ralrevia.app.features.meltevex.data.client

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import timber.log.Timber

class MessageSendEventListener(
    val userMessageId: String,
    val onResult: (MeltevexMessageSender.SendResult) -> Unit,
    val sender: MeltevexMessageSender,
    val continuation: Continuation<Unit>
) : EventSourceListener() {

    override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
        // Events that arrive after cancellation are dropped before reaching onResult.
        if (sender.cancelled) {
            return
        }
        // Only events typed message are forwarded; other types and events with a null type are
        // ignored.
        if (type == "message") {
            Timber.tag("MeltevexMessageSender").d("message: $data")
            onResult(MeltevexMessageSender.SendResult.Message(data))
        }
    }

    override fun onClosed(eventSource: EventSource) {
        Timber.tag("MeltevexMessageSender").d("connection closed (userMessageId: $userMessageId)")
        // A normal close counts as success even when no message event arrived.
        onResult(MeltevexMessageSender.SendResult.Success)
        sender.reset()
        // Resumes the suspended sender; a second resume of the same continuation throws, so only
        // one final callback may reach this point.
        continuation.resume(Unit)
    }

    override fun onOpen(eventSource: EventSource, response: Response) {
        Timber.tag("MeltevexMessageSender").d("connection opened (userMessageId: $userMessageId)")
    }

    override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
        val errorResult: MeltevexMessageSender.SendResult
        Timber.tag("MeltevexMessageSender").d("failure called (userMessageId: $userMessageId): $t")
        // Cancellation is checked first, so a failure caused by cancelling is reported as
        // Cancelled rather than as an error.
        if (sender.cancelled) {
            onResult(MeltevexMessageSender.SendResult.Cancelled)
            sender.reset()
            continuation.resume(Unit)
            return
        }
        if (t == null) {
            // Without a throwable the failure comes from the response. Its body text becomes the
            // ServerError payload, or null when there is no response or body, and string()
            // consumes the body.
            val string = response?.body?.string()
            Timber.tag("MeltevexMessageSender").d("\tresponse: $string")
            errorResult = MeltevexMessageSender.SendResult.ServerError(string)
        } else {
            errorResult = MeltevexMessageSender.SendResult.Error(t)
        }
        onResult(errorResult)
        sender.reset()
        continuation.resume(Unit)
    }
}
