/*
 * Runs one Meltevex conversation on the device. It takes its collaborators from a Hilt entry
 * point, saves each user message locally, streams the answer through the sender into the history
 * processor, and mirrors the sender's state into status. Long work runs in the process lifecycle
 * scope and is joined, so it outlives a cancelled caller. ensureCollecting must run before a send
 * for status to follow it, and awaitSync waits on that status.
 */
package ai.ralrevia.app.features.meltevex.data.client

import app.analytics.EventHandler
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import android.content.Context
import app.meltevex.MeltevexLocalDataSource
import dagger.hilt.android.EntryPointAccessors
import java.util.UUID
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import chat.model.UserMessageEntity
import app.utils.data.NetworkHandler
import app.utils.data.NetworkStatusTracker
import okhttp3.sse.EventSource
import app.utils.ratelimit.ChatMode
import app.utils.ratelimit.RateLimiter

/**
 * One instance serves one conversation. The id is handed to the processor and sender factories and
 * used for every local read and write.
 */
class MeltevexClient(
    private val conversationId: String,
    context: Context,
) {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still resolve the scope
     * only once.
     */
    private val lifecycleScopeLazy: Lazy<LifecycleCoroutineScope> =
        lazy { ProcessLifecycleOwner.get().lifecycleScope }

    // injectable
    private val eventSourceFactory: EventSource.Factory
    internal val historyRepository: MeltevexMessageProcessor
    internal val sender: MeltevexMessageSender
    private val serverApi: MeltevexLocalDataSource
    private val userRepository: NetworkHandler
    private val profileRepository: NetworkStatusTracker
    private val eventTracker: EventHandler
    private val pushRegistry: RateLimiter

    /**
     * Kotlin runs init blocks and property initialisers in declaration order. This block must stay
     * above conversationFlow, which reads serverApi.
     */
    init {
        val entryPoint =
            EntryPointAccessors.fromApplication(context, MeltevexClientDependencies::class.java)
        eventSourceFactory = entryPoint.getEventSourceFactory()
        historyRepository = entryPoint.getMeltevexMessageProcessorFactory().create(conversationId)
        sender = entryPoint.getMeltevexMessageSenderFactory().create(conversationId)
        serverApi = entryPoint.getMeltevexLocalDataSource()
        userRepository = entryPoint.getNetworkHandler()
        profileRepository = entryPoint.getNetworkStatusTracker()
        eventTracker = entryPoint.getAnalyticsSender()
        // Given a function reference, so the rate limiter gets the scope only when it needs it,
        // not during init.
        pushRegistry = entryPoint.getRateLimiterFactory().create(ChatMode.Meltevex, ::getLifecycleScope)
    }

    // reactive
    private val conversationFlow = serverApi.dao.observeConversation(conversationId)
    /**
     * Holds the single collector job that ensureCollecting launches. It is null until the first
     * send and replaced only after the previous job has stopped being active.
     */
    private var syncJob: Job? = null

    // public
    private val _status = MutableStateFlow<ChatStatus>(ChatStatus.ChatStatusIdle)
    /**
     * Starts at Idle, so awaitSync returns at once before any send.
     */
    val status = _status.asStateFlow()

    private val _eventFlow = MutableSharedFlow<Unit>()
    val eventFlow = _eventFlow.asSharedFlow()

    // True when the conversation already has a server-side id; starts one if none is stored.
    private suspend fun hasRemoteConversation(): Boolean {
        // Takes only the current value of the observed conversation, not later updates.
        val conversation = conversationFlow.first()
        return if (conversation != null) {
            conversation.realId.isNotBlank()
        } else {
            // With no stored conversation one is started and false is returned, because a fresh
            // record has no server id yet.
            serverApi.startConversation(conversationId)
            false
        }
    }

    private fun ensureCollecting() {
        // Keeps a single collector on the sender state, so repeated sends do not stack mirrors of
        // it.
        if (syncJob?.isActive == true) {
            return
        }

        // The job lives in the process lifecycle scope on the IO dispatcher, so it keeps mirroring
        // after the sendMessage call that started it returns.
        syncJob = getLifecycleScope().launch(Dispatchers.IO) {
            // Any sender state other than Sending, including future ones, maps to Idle.
            sender.state.collect { state ->
                _status.value =
                    if (state == MeltevexMessageSender.SendStatus.Sending) {
                        ChatStatus.ChatStatusSending
                    } else {
                        ChatStatus.ChatStatusIdle
                    }
            }
        }
    }

    suspend fun clearPending() {
        // Run in the process lifecycle scope and joined, so the clearing finishes even if the
        // caller is cancelled after the call.
        getLifecycleScope().launch {
            sender.clearPending()
        }.join()
    }

    /**
     * Resolved lazily on first use, because ProcessLifecycleOwner must be reached from the main
     * thread.
     */
    fun getLifecycleScope(): LifecycleCoroutineScope = lifecycleScopeLazy.value

    private suspend fun saveMessage(
        messageId: String,
        content: String,
    ): String {
        // createdAt is the wall-clock time in milliseconds at save time, and the conversation id
        // ties the message to this client's conversation.
        val userEntity =
            UserMessageEntity(
                id = messageId,
                createdAt = System.currentTimeMillis(),
                text = content,
                conversationId = conversationId,
                realId = "",
            )
        serverApi.saveUserMessage(userEntity)
        return userEntity.id
    }

    suspend fun sendMessage(content: String): SendMessageResult {
        var result: SendMessageResult = SendMessageResult.NotSent
        // Joined, so sendMessage returns only after the save and the whole stream are done.
        getLifecycleScope().launch(Dispatchers.IO) {
            // Runs on every send; the isActive check in ensureCollecting keeps it to one
            // collector.
            ensureCollecting()
            // The id is a random UUID, so each send gets its own id, even for the same text.
            // Starts the local conversation on its first message, so history lists it and the
            // server's id can be stored on it.
            hasRemoteConversation()
            val messageId = saveMessage(UUID.randomUUID().toString(), content)
            // The answer streams into the history processor: a loading bubble, each chunk, then
            // its end; the send returns once the processor is idle again. Its own text stays
            // empty, since the user message is saved above.
            historyRepository.start("")
            historyRepository.processMessage(MeltevexMessageProcessor.ProcessorEvent.LoadingEvent)
            // Each SendResult becomes the processor event it stands for.
            sender.sendMessage(content, messageId, ::onSendResult)
            // The launched block, and so the join below, ends only when the processor's state flow
            // yields IdleState after the LoadingEvent above.
            historyRepository.state.first { it == MeltevexMessageProcessor.ProcessorState.IdleState }
        }.join()

        // Always NotSent, since nothing in the launched block assigns result.
        return result
    }

    /**
     * The else branch covers every SendResult other than Message, Success and Cancelled. Any such
     * result, including one added later, reaches the processor as an ErrorEvent.
     */
    private fun onSendResult(result: MeltevexMessageSender.SendResult) {
        historyRepository.processMessage(
            when (result) {
                is MeltevexMessageSender.SendResult.Message -> MeltevexMessageProcessor.ProcessorEvent.IncomingEvent(result.message)
                MeltevexMessageSender.SendResult.Success -> MeltevexMessageProcessor.ProcessorEvent.CompleteEvent
                MeltevexMessageSender.SendResult.Cancelled -> MeltevexMessageProcessor.ProcessorEvent.CancelEvent
                else -> MeltevexMessageProcessor.ProcessorEvent.ErrorEvent
            }
        )
    }

    /** Returns once no message of this conversation is being sent. */
    suspend fun awaitSync() {
        // Completes at once when status is already Idle, since a StateFlow hands its current value
        // to first.
        status.first { it == ChatStatus.ChatStatusIdle }
    }

    /**
     * Passes title to the data source's renameConversation for this conversation id and returns
     * what it returns.
     */
    suspend fun fetchConversation(title: String) = serverApi.renameConversation(conversationId, title)

    private companion object {
        val CACHE_TTL = 12.toDuration(DurationUnit.HOURS)
        const val senderRole = 0
    }

    /**
     * Only two states. The collector in ensureCollecting maps every sender state onto one of them.
     */
    interface ChatStatus {
        // Ready to send new messages
        data object ChatStatusIdle : ChatStatus

        // Message is being sent
        data object ChatStatusSending : ChatStatus
    }
}
