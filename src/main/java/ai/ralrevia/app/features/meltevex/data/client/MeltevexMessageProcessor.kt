/*
 * Turns one conversation's stream of events into saved chat messages. start() opens a fresh
 * unlimited channel and launches a consumer that sends each event to a handler, while
 * processMessage() lets any caller feed events in. A Loading event saves an empty bot message and
 * keeps it as pendingMessage, and each incoming JSON chunk appends to that message and saves it
 * again. The first chunks also link the conversation's real id and save the user's prompt.
 * Completion, error, cancel or a chunk with a finish reason saves a final status and cancels the
 * channel, which ends the consumer and returns state to Idle; reset() stops a running consumer and
 * saves any unfinished answer as Canceled.
 */
package ai.ralrevia.app.features.meltevex.data.client

import ai.ralrevia.app.features.meltevex.data.model.MeltevexMessageNetwork
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import chat.model.BotMessageEntity
import chat.model.BotType
import chat.model.UserMessageEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.meltevex.MeltevexLocalDataSource
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MeltevexMessageProcessor(
    private val moshi: Moshi,
    private val repository: MeltevexLocalDataSource,
    private val conversationId: String,
) {

    /**
     * The process lifecycle scope is not tied to any screen, so a run keeps going while the UI
     * comes and goes.
     */
    private val scope = ProcessLifecycleOwner.get().lifecycleScope

    private var job: Job? = null
    /**
     * Set after the first deliver() call and never cleared, so the real id is linked at most once
     * for each processor.
     */
    private var closed: Boolean = false
    private var pendingText: String = ""
    /**
     * Holds the last prompt saved by submit(). For example, pendingText "hi" is saved on the first
     * chunk, and the later chunks then return early because committedText already equals "hi".
     */
    private var committedText: String = ""

    /**
     * The bot message being built; it is null before a Loading event and after any terminal event.
     */
    private var pendingMessage: BotMessageEntity? = null

    private val messageAdapter: Lazy<JsonAdapter<MeltevexMessageNetwork>> =
        lazy { moshi.adapter(MeltevexMessageNetwork::class.java) }

    /**
     * Replaced on every start(), so processMessage() always sends to the current run's channel.
     */
    var channel = Channel<ProcessorEvent>(
        Channel.UNLIMITED,
    )

    private val stateFlow = MutableStateFlow<ProcessorState>(ProcessorState.IdleState)
    val state = stateFlow.asStateFlow()

    suspend fun reset() {
        val cause = ProcessorCancelledException()
        // Cancelling with this exception makes the consumer's for loop throw, which sends it into
        // its finally block.
        channel.cancel(
            cause,
        )
        channel.close(
            cause,
        )
        // Waits until the consumer's finally block has run, so it cannot overwrite the state set
        // below.
        job?.join()
        pendingMessage?.let {
            saveMessage(it.copy(status = BotType.Canceled))
        }
        pendingText = ""
        stateFlow.update { ProcessorState.IdleState }
        pendingMessage = null
        // Suspends until the state is Idle; the update above normally makes this return at once.
        state.first { it is ProcessorState.IdleState }
    }

    suspend fun deliver(messageId: String) {
        if (closed) return
        // Repository failures are ignored, and closed is still set, so a failed link is not
        // attempted again.
        runCatching {
            repository.ensureConversationRealIdAdded(conversationId, messageId)
        }
        closed = true
    }

    suspend fun submit(messageId: String) {
        // A blank prompt, such as one cleared by a finished run, means no user message is written.
        if (pendingText.isBlank()) return
        if (committedText == pendingText) return
        runCatching {
            repository.saveUserMessage(
                UserMessageEntity(
                    id = UUID.randomUUID().toString(),
                    createdAt = System.currentTimeMillis(),
                    text = pendingText,
                    conversationId = conversationId,
                    realId = messageId,
                ),
            )
        }
        committedText = pendingText
    }

    suspend fun start(text: String) {
        // Any earlier job, even a finished one, goes through reset() first, so leftover pending
        // state is cleared.
        if (job != null) {
            reset()
        }
        // Each run consumes events from a fresh channel.
        channel = Channel(Channel.UNLIMITED)
        job = scope.launch(Dispatchers.IO) {
            // The terminal handlers cancel the channel, which makes the loop throw; the tail runs
            // in finally so the state still returns to Idle and the send returns.
            try {
            for (event in channel) {
                when (event) {
                    ProcessorEvent.CancelEvent -> cancelMessage()
                    ProcessorEvent.CompleteEvent -> completeMessage()
                    ProcessorEvent.ErrorEvent -> failMessage()
                    is ProcessorEvent.IncomingEvent -> handleIncoming(event.message)
                    ProcessorEvent.LoadingEvent -> startLoading()
                }
            }
            } finally {
            pendingText = ""
            stateFlow.value = ProcessorState.IdleState
            }
        }
        // The prompt and Processing state are set after the launch; pendingMessage stays null
        // until a Loading event arrives.
        pendingText = text
        committedText = ""
        stateFlow.update { ProcessorState.ProcessingState }
        pendingMessage = null
    }

    /**
     * Each event gets its own coroutine, and send() on an unlimited channel does not suspend.
     * Events for a closed channel are dropped, and send errors are swallowed.
     */
    fun processMessage(event: ProcessorEvent) {
        scope.launch {
            runCatching {
                if (!channel.isClosedForSend) {
                    channel.send(event)
                }
            }
        }
    }

    private suspend fun saveMessage(message: BotMessageEntity) {
        runCatching {
            repository.saveBotMessage(message)
        }
    }

    suspend fun startLoading() {
        val message = BotMessageEntity(
            id = UUID.randomUUID().toString(),
            createdAt = System.currentTimeMillis(),
            realId = "",
            text = "",
            status = BotType.Loading,
            conversationId = conversationId,
            isRated = false,
        )
        // Unlike saveMessage(), a failure here is not caught, so it ends the consumer loop and the
        // finally block resets the state.
        repository.saveBotMessage(message)
        pendingMessage = message
    }

    suspend fun handleIncoming(message: String) {
        // JSON that cannot be parsed, or that parses to null, is skipped without any other effect.
        val incoming = runCatching {
            messageAdapter.value.fromJson(message)
        }.getOrNull() ?: return
        deliver(incoming.conversationId)
        submit(incoming.humanMessageId)
        // Chunks that arrive before a Loading event still link the id and save the prompt, but
        // their text is dropped.
        val pending = pendingMessage ?: return
        // A finish reason marks the last chunk of the answer.
        if (incoming.finishReason == null) {
            // For example, pending text "Hel" plus chunk content "lo" saves "Hello", and the
            // status stays Loading.
            val updatedMessage = pending.copy(
                text = pending.text + incoming.content,
                realId = incoming.messageId,
            )
            saveMessage(updatedMessage)
            pendingMessage = updatedMessage
        } else {
            saveMessage(
                pending.copy(
                    status = BotType.Complete,
                    realId = incoming.messageId,
                    text = pending.text + incoming.content,
                ),
            )
            // The answer is finished: a later reset() must not save it again as Canceled.
            pendingMessage = null
            channel.cancel()
            channel.close()
        }
    }

    /**
     * Each terminal handler saves the pending message with its final status, clears it, and shuts
     * the channel to end the run.
     */
    suspend fun completeMessage() {
        pendingMessage?.let {
            saveMessage(it.copy(status = BotType.Complete))
        }
        pendingMessage = null
        channel.cancel()
        channel.close()
    }

    suspend fun failMessage() {
        pendingMessage?.let {
            saveMessage(it.copy(status = BotType.Error))
        }
        pendingMessage = null
        channel.cancel()
        channel.close()
    }

    suspend fun cancelMessage() {
        pendingMessage?.let {
            saveMessage(it.copy(status = BotType.Canceled))
        }
        pendingMessage = null
        channel.cancel()
        channel.close()
    }

    /**
     * As a CancellationException, it is treated as ordinary cancellation and not as a failure.
     */
    private class ProcessorCancelledException : CancellationException()

    sealed interface ProcessorState {
        data object IdleState : ProcessorState {

            override fun toString(): String {
                return "Idle"
            }
        }

        data object ProcessingState : ProcessorState {

            override fun toString(): String {
                return "Processing"
            }
        }
    }

    sealed interface ProcessorEvent {
        data object ErrorEvent : ProcessorEvent {

            override fun toString(): String {
                return "Error"
            }
        }

        data class IncomingEvent(
            val message: String,
        ) : ProcessorEvent {

            override fun toString(): String {
                return "Incoming(message=$message)"
            }
        }

        data object CancelEvent : ProcessorEvent {

            override fun toString(): String {
                return "Cancel"
            }
        }

        data object LoadingEvent : ProcessorEvent {

            override fun toString(): String {
                return "Loading"
            }
        }

        data object CompleteEvent : ProcessorEvent {

            override fun toString(): String {
                return "Complete"
            }
        }
    }

    /**
     * Builds one processor for each conversation id.
     */
    fun interface Factory {
        fun create(
            conversationId: String,
        ): MeltevexMessageProcessor
    }
}
