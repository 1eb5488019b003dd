/*
 * Sends a user message for one conversation as a JSON POST opened as a server-sent-events stream,
 * and exposes a StateFlow that reads Sending while a send is in flight. sendMessage records the
 * pending message id, builds the request from the latest conversation row, and suspends until
 * MessageSendEventListener resumes the continuation. cancelStream cancels the open stream and
 * waits for the state to return to Idle. reset clears the stored stream, pending id and cancelled
 * flag and sets Idle.
 */
package ai.ralrevia.app.features.meltevex.data.client

import app.meltevex.MeltevexLocalDataSource
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import app.login.LoginRepository
import app.meltevex.messages.MediaTypes
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.sse.EventSource
import org.json.JSONObject
import timber.log.Timber

class MeltevexMessageSender @AssistedInject constructor(
    private val loginRepository: LoginRepository,
    private val eventSourceFactory: EventSource.Factory,
    manager: MeltevexLocalDataSource,
    @Assisted conversationId: String,
) {
    // reactive
    private val conversationFlow = manager.dao.observeConversation(conversationId)
    /**
     * An empty string means no message is pending; clearPending relies on this.
     */
    private val pendingMessage = AtomicReference("")

    // public
    private val _state = MutableStateFlow<SendStatus>(SendStatus.Idle)
    val state = _state.asStateFlow()

    var eventSource: EventSource? = null
    /**
     * Set by cancelStream before the stream is cancelled and cleared again by reset.
     */
    var cancelled = false

    suspend fun sendMessage(
        content: String,
        userMessageId: String,
        callback: (SendResult) -> Unit,
    ) {
        pendingMessage.set(userMessageId)
        _state.value = SendStatus.Sending

        val request = buildRequest(content)
        // sendMessage returns only when the listener resumes this continuation.
        suspendCoroutine<Unit> { continuation ->
            val listener =
                MessageSendEventListener(
                    userMessageId = userMessageId,
                    onResult = callback,
                    sender = this@MeltevexMessageSender,
                    continuation = continuation,
                )

            // Kept so cancelStream can cancel the running stream.
            eventSource = eventSourceFactory.newEventSource(request, listener)
        }
    }

    private suspend fun buildRequest(content: String): Request {
        // A missing, empty or blank realId becomes null, so the body carries only "content"; for
        // example, a realId of "  " leaves out conversationId.
        val realId = conversationFlow.firstOrNull()?.realId.run { this ?: "" }.ifBlank { null }
        val body =
            JSONObject()
                .apply {
                    put("content", content)
                    realId?.let { put("conversationId", it) }
                }
                .toString()
                .toRequestBody(MediaTypes.jsonMediaType)

        return Request.Builder()
            .url(msu().toHttpUrl())
            .header("gateway-token", loginRepository.getUserToken().toString())
            .header("gateway-system", gs())
            .post(body)
            .build()
    }

    suspend fun clearPending() {
        // The stream is cancelled only while a message id is pending, but reset runs either way.
        if (pendingMessage.get().isNotEmpty()) {
            cancelStream()
        }
        reset()
    }

    suspend fun cancelStream() {
        // With no stream opened yet, this returns at once without waiting for Idle.
        if (eventSource == null) return
        Timber.tag("MeltevexMessageSender").d("cancel started")
        cancelled = true
        eventSource?.cancel()
        // Suspends until something such as reset sets the state back to Idle.
        state.first { it == SendStatus.Idle }
        Timber.tag("MeltevexMessageSender").d("starting finished")
    }

    fun reset() {
        eventSource = null
        pendingMessage.set("")
        cancelled = false
        _state.value = SendStatus.Idle
    }

    // Endpoint URL and system header value are provided by the native library.
    private external fun gs(): String

    private external fun msu(): String

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted conversationId: String,
        ): MeltevexMessageSender
    }

    interface SendStatus {
        data object Idle : SendStatus

        data object Sending : SendStatus
    }

    /**
     * Values handed to the callback given to sendMessage.
     */
    sealed interface SendResult {
        data object Success : SendResult

        data class Error(val t: Throwable?) : SendResult

        data class ServerError(val error: String?) : SendResult

        data class Message(val message: String) : SendResult

        data object Cancelled : SendResult
    }
}
