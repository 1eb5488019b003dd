/*
 * Backs a chat screen for one conversation. The conversation id survives recreation through the
 * saved state, and the local database's messages and voice-to-voice conversations are mapped into
 * list items the screen renders. Progress is a short run of states on sharedFlow: NoNavigation
 * while a reply is pending, ClearInputEvent once it is done, and UiError for failures. uiState
 * keeps the latest state, and isSpeaking, chatIsReadOnly and errors are derived from it. Sending,
 * retrying, stopping, deleting and rating go through the repository on the IO dispatcher, and a
 * read-only failure puts a request into a one-slot channel that the screen collects as openSheet.
 */
package ai.ralrevia.app.features.meltevex.ui.chat

import ai.ralrevia.app.R
import ai.ralrevia.app.features.meltevex.data.client.MeltevexClient
import ai.ralrevia.app.features.meltevex.data.client.SendResult
import android.content.SharedPreferences
import android.Manifest
import android.content.pm.PackageManager
import analytics.AnalyticsEvent
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.snapshotFlow
import androidx.core.content.ContextCompat
import app.meltevex.chat.cancelSendMessageCoroutine
import app.meltevex.chat.doNotShowTooltipAgainCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext
import android.os.SystemClock
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.meltevex.dao.ConversationItemsMapper
import app.meltevex.dao.ConversationMessagesFlow
import app.meltevex.MeltevexRepository
import app.meltevex.chat.items.ChatListItem
import app.chat.MessageRating
import app.message.ChatMessageItem
import app.ui3.ChatInitialState
import app.ui3.ChatUiState
import app.ui3.ClearInputEvent
import app.ui3.NoNavigation
import app.ui3.UiError
import app.ui3.UiExceptionMapper
import app.ui.stateInLifecycle
import format.DurationFormatter.format as formatDate
import app.utils.ratelimit.ChatMode
import app.utils.ratelimit.RateLimitedSender
import app.utils.ratelimit.RateLimiter
import app.voice.model.Voice2VoiceConversationView
import app.voice.state.VoiceChatState
import chat.model.ChatItem
import chat.model.ConversationEntity
import chat.model.BotType as MessageStatus
import chat.model.MessageUnion
import conversation.ConversationView
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.UUID
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.roundToInt

@HiltViewModel
class MeltevexChatViewModel @Inject constructor(
    internal val repository: MeltevexRepository,
    private val resources: UiExceptionMapper,
    internal val prefs: SharedPreferences,
    savedState: SavedStateHandle,
    ratelimiterFactory: RateLimiter.RateLimiterFactory
) : ViewModel() {

    /**
     * Holds only the latest send started by sendMessage; a new send replaces the reference without
     * cancelling the earlier coroutine.
     */
    var job: Job? = null

    /**
     * The child started in init that waits for a reply still pending when the screen opens; it is
     * cancelled when the conversation is already idle.
     */
    var replyJob: Job? = null

    /**
     * With no replay and no buffer, emit suspends until every current subscriber has taken the
     * value; uiState subscribes eagerly, so it receives every state emitted after construction.
     */
    internal val sharedFlow = MutableSharedFlow<ChatUiState>()

    val conversationFlow: SharedFlow<ChatUiState> = sharedFlow

    val rateLimitedSender = RateLimitedSender<Unit>(
        this,
        ChatMode.MeltevexVoice2Voice,
        ratelimiterFactory,
        R.string.v2_rate_limit_voice_chat
    )

    /**
     * Eager sharing starts collecting at construction and holds ChatInitialState until the first
     * emission; as a StateFlow it skips a state equal to the current one.
     */
    val uiState: StateFlow<ChatUiState> =
        sharedFlow.stateIn(viewModelScope, SharingStarted.Eagerly, ChatInitialState)

    /**
     * One slot: a second request sent before the screen takes the first suspends its sender, which
     * is why handleRequestResult sends from its own coroutine.
     */
    private val requestQueue = Channel<Unit>(
        capacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )

    val requests: Channel<Unit> = requestQueue

    private val mutableVoiceChatState = mutableStateOf<VoiceChatState>(VoiceChatState.Idle)

    val voiceChatState: State<VoiceChatState> = mutableVoiceChatState

    // Restored from the saved state, otherwise a new id is generated and stored there.
    val conversationId: String =
        savedState.get<String>("conversationId")
            ?: (System.currentTimeMillis().toString() + "-" + SystemClock.elapsedRealtime() + "-" +
                UUID.randomUUID().mostSignificantBits).also { savedState["conversationId"] = it }

    /**
     * Observes the stored conversation by id; it feeds both currentSession and chatIsReadOnly.
     */
    private val conversationInfo = ConversationInfoFlow(
        repository.localDataSource.dao.observeConversation(conversationId)
    )
    val showFeedbackTooltip = mutableStateOf(false)
    /**
     * Cold: each collector subscribes to both database flows anew; the merge and the mapper run on
     * Default, while MessageListFlow's own mapping runs in the collector's context.
     */
    val messageList: Flow<List<ChatListItem>> = MessageListFlow(
        ConversationMessagesFlow(
            repository.localDataSource.dao.observeMessages(conversationId),
            conversationId
        )
            .combine(
                repository.localDataSource.dao.observeVoice2VoiceConversations(conversationId),
                { messages, conversations -> ConversationItemsMapper(messages, conversations).map() }
            )
            .flowOn(Dispatchers.Default),
        this
    )

    /**
     * True only while no reply is pending (any state other than NoNavigation) and the stored
     * conversation is flagged read-only; a missing conversation counts as not read-only.
     */
    val chatIsReadOnly: StateFlow<Boolean> =
        combine(
            conversationInfo,
            uiState
        ) { conversation, uiState ->
            uiState != NoNavigation && conversation?.isReadOnly == true
        }
            .stateInLifecycle(false)

    val showVoiceHint = mutableStateOf(false)

    init {
        viewModelScope.launch {
            // The flag is read with false as its default, so an unset key shows the hint.
            val isFirstRun = !prefs.getBoolean("daniyarVoice2VoiceFirstRunShown", false)
            showVoiceHint.value = isFirstRun
        }

        viewModelScope.launch(Dispatchers.IO) {

            // Waits until the status flow reports ChatStatusIdle, then reports success, which
            // moves the state to ClearInputEvent.
            replyJob = launch {
                handleRequestResult(
                    repository
                        .getConversationStatus(conversationId)
                        .first { it == MeltevexClient.ChatStatus.ChatStatusIdle }.let { SendResult.Success },
                )
            }
            // An idle conversation has no pending reply to wait for.
            val isNew =
                repository.getConversationStatus(conversationId).first() == MeltevexClient.ChatStatus.ChatStatusIdle
            // Idle at open cancels the waiting child; otherwise NoNavigation marks the reply as
            // pending, which sets isSpeaking and keeps chatIsReadOnly false until the child
            // reports.
            if (isNew) {
                replyJob?.cancel()
            } else {
                sharedFlow.emit(NoNavigation)
            }
        }
    }

    /**
     * Sends [text] in this conversation: the state is NoNavigation while the answer streams in and
     * the result is handled once the client is idle again.
     */
    fun sendMessage(text: String) {
        // NoNavigation is emitted before the repository call so the reply shows as pending while
        // it runs; success is reported only after the repository's sendMessage returns.
        job = viewModelScope.launch(Dispatchers.IO) {
            sharedFlow.emit(NoNavigation)
            repository.sendMessage(conversationId, text)
            handleRequestResult(SendResult.Success)
        }
    }

    /**
     * Rates a finished answer: the server gets the rating's tags under the answer's server id, and
     * the stored answer is marked rated.
     */
    fun rateMessage(item: ChatMessageItem.BotMessageItem, rating: MessageRating) {
        // Runs in the background with no result; react is the variant that reports whether the
        // rating went through.
        viewModelScope.launch(Dispatchers.IO) { storeRating(item, rating) }
    }

    /** Sends the rating's tags to the server and marks the answer rated here. */
    private suspend fun storeRating(item: ChatMessageItem.BotMessageItem, rating: MessageRating) {
        // Server first: if the tag update throws, the local row stays unrated.
        repository.updateTags(item.realId, rating)
        repository.localDataSource.rateMessage(item.id)
    }

    private suspend fun handleRequestResult(result: SendResult) {
        when (result) {

            is SendResult.Success -> sharedFlow.emit(ClearInputEvent)

            is SendResult.SendFailure.RateLimit -> {
                // Rounds up to whole hours: 5,400,000 ms is 1.5 hours and shows 2, and a single
                // remaining millisecond shows 1.
                val hoursLeft = ceil(result.remainingMs.toDouble() / 3_600_000).roundToInt()
                sharedFlow.emit(
                    UiError(
                        message = resources.context.getString(R.string.rate_limit_error, hoursLeft),
                        isSnack = true,
                        isLongSnack = true
                    )
                )
            }

            is SendResult.SendFailure.IoFailure,
            is SendResult.SendFailure.NoNetwork ->
                sharedFlow.emit(
                    UiError(
                        message = when (result) {
                            is SendResult.SendFailure.NoNetwork -> resources.getNoConnectionMessage()
                            else -> resources.context.getString(R.string.something_gone_wrong)
                        },
                        isSnack = true
                    )
                )

            is SendResult.SendFailure.RoomIsReadOnlyError -> {
                // Sent from a separate coroutine, so a full request slot cannot hold up the error
                // state below.
                viewModelScope.launch { requests.send(Unit) }
                // Not a snack, so errors drops it, but it still replaces NoNavigation in uiState
                // and so ends isSpeaking.
                sharedFlow.emit(UiError(message = "", isSnack = false))
            }
        }
    }

    /**
     * On each merged list it may show the feedback tooltip, then maps every database item to the
     * screen's list item.
     */
    private class MessageListFlow(
        private val messages: Flow<List<ChatItem>>,
        private val viewModel: MeltevexChatViewModel
    ) : Flow<List<ChatListItem>> {

        override suspend fun collect(
            collector: FlowCollector<List<ChatListItem>>
        ) {
            messages
                .collect {
                    // The flag defaults to true; the first list holding a completed bot answer
                    // shows the tooltip and writes false, so later lists skip this branch.
                    if (viewModel.prefs.getBoolean(
                            "meltevexFeedbackTooltipKey",
                            true
                        ) &&
                        it.any { it is ChatItem.TextMessage && (it.message as? MessageUnion.Bot)?.message?.status == MessageStatus.Complete }
                    ) {
                        viewModel.showFeedbackTooltip.value = true
                        viewModel.prefs.edit { putBoolean("meltevexFeedbackTooltipKey", false) }
                    }

                    collector.emit(
                        it.map { message ->
                            when (message) {
                                is ChatItem.TextMessage -> {
                                    // User messages become ChatMessageItem.BotChatMessage and bot
                                    // messages become BotMessageItem, which keeps the server id
                                    // and rating state that rateMessage and react need.
                                    ChatListItem.ChatTextItem(
                                        when (val messageMessage = message.message) {
                                            is MessageUnion.User ->
                                                ChatMessageItem.BotChatMessage(
                                                    ts = messageMessage.message.createdAt,
                                                    id = messageMessage.message.id,
                                                    text = messageMessage.message.text
                                                )

                                            is MessageUnion.Bot ->
                                                ChatMessageItem.BotMessageItem(
                                                    id = messageMessage.message.id,
                                                    ts = messageMessage.message.createdAt,
                                                    text = messageMessage.message.text,
                                                    realId = messageMessage.message.realId,
                                                    isRated = messageMessage.message.isRated,
                                                    status = when (messageMessage.message.status) {
                                                        // A when without else, so adding a value to
                                                        // MessageStatus stops compilation here until it is
                                                        // mapped.
                                                        MessageStatus.Complete -> ChatMessageItem.BotMessageItem.BotStatusState.DoneStatus
                                                        MessageStatus.Error -> ChatMessageItem.BotMessageItem.BotStatusState.FailedStatus
                                                        MessageStatus.Canceled -> ChatMessageItem.BotMessageItem.BotStatusState.PendingStatus
                                                        MessageStatus.Loading -> ChatMessageItem.BotMessageItem.BotStatusState.StreamingStatus
                                                    }
                                                )
                                        }
                                    )
                                }

                                is ChatItem.VoiceConversation -> {

                                    // Voice-to-voice conversations are copied field by field into
                                    // the attachment view.
                                    ChatListItem.ChatAttachmentItem(
                                        Voice2VoiceConversationView(
                                            id = message.conversation.id,
                                            parentId = message.conversation.parentId,
                                            title = message.conversation.title,
                                            durationMs = message.conversation.durationMs,
                                            createdAt = message.conversation.createdAt,
                                        )
                                    )
                                }
                            }
                        }
                    )
                }
        }
    }

    /**
     * Maps the stored conversation to its view, emitting null while there is no row.
     */
    private class ConversationInfoFlow(
        private val conversation: Flow<ConversationEntity?>
    ) : Flow<ConversationView?> {

        override suspend fun collect(collector: FlowCollector<ConversationView?>) {
            conversation
                .collect { conversation ->
                    collector.emit(
                        conversation?.run {
                            // A blank realId marks the conversation as new; lastMessage and
                            // voiceChatCounts are fixed here rather than read from the row.
                            ConversationView(
                                id = id,
                                title = title,
                                createdAt = createdAt,
                                createdAtFormatted = formatDate(createdAt),
                                lastMessage = "",
                                isNewConversation = realId.isBlank(),
                                voiceChatCounts = 0,
                                isReadOnly = isReadOnly
                            )
                        }
                    )
                }
        }
    }


    // What the chat screen (app/meltevex/chat/VoiceComposables.kt) reads and calls.

    /** The list the screen shows. */
    val chatMessages: Flow<List<ChatListItem>> get() = messageList

    /** The stored conversation; null until it has its first message. */
    val currentSession: Flow<ConversationView?> get() = conversationInfo

    /** The input bar is hidden while the conversation is read-only. */
    val voiceModeEnabled: StateFlow<Boolean> get() = chatIsReadOnly

    /** The chat's own voice input (idle: the voice-to-voice screen records). */
    val recorderState: StateFlow<Any> =
        snapshotFlow<Any> { voiceChatState.value }.stateIn(viewModelScope, SharingStarted.Eagerly, voiceChatState.value)

    /** An answer is on its way (it can be stopped). */
    val isSpeaking = mutableStateOf(false)

    /** A rating is on its way to the server. */
    val isLoading = mutableStateOf(false)

    /**
     * One extra slot means tryEmit never suspends: with no collector the event is dropped, and
     * while a slow collector still holds one pending event a further one is dropped.
     */
    private val voiceChatOpens = MutableSharedFlow<AnalyticsEvent>(extraBufferCapacity = 1)

    /** The logged event of each voice-to-voice conversation the screen opens. */
    val events: Flow<AnalyticsEvent> = voiceChatOpens

    /** The read-only notice opens the sheet. */
    val openSheet: Flow<Unit> = requests.receiveAsFlow()

    /**
     * Same buffering as voiceChatOpens, so the non-suspending onSheetDismissed can emit.
     */
    private val sheetCloses = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val closeSheet: Flow<Unit> = sheetCloses

    /** The snack messages of the chat's states (no network, the rate limit, ...). */
    val errors: Flow<String> = conversationFlow.filter { it.isSnack }.map { it.message }

    init {
        // Runs for the ViewModel's lifetime: isSpeaking is true exactly while the latest state is
        // NoNavigation, for example from a send until ClearInputEvent or an error.
        viewModelScope.launch { uiState.collect { isSpeaking.value = it == NoNavigation } }
    }

    /**
     * Accepts every sheet value change; the opt-in is needed because SheetValue is an experimental
     * Material 3 API.
     */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    fun onSheetValueChange(value: SheetValue): Boolean = true

    fun onSheetDismissed() {
        // tryEmit, so dismissing never blocks; sheetCloses describes when the signal is dropped.
        sheetCloses.tryEmit(Unit)
    }

    /** The microphone: a voice-to-voice conversation within this chat (its screen keeps its own rate limit). */
    fun startRecording() {
        // Only emits the analytics event that the screen collects from events.
        voiceChatOpens.tryEmit(AnalyticsEvent("v2v_open"))
    }

    /**
     * Checks RECORD_AUDIO against the mapper's context at the moment of the call.
     */
    fun hasRecordPermission(): Boolean =
        ContextCompat.checkSelfPermission(resources.context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    fun send(text: String, recorderState: Any, isVoiceMode: Boolean) {
        // Blank text is ignored and the rest is trimmed: "  hi " sends "hi", and "   " sends
        // nothing.
        if (text.isNotBlank()) sendMessage(text.trim())
    }

    /** Stops the answer that streams in; what came so far stays. */
    fun stopSpeaking() {
        viewModelScope.launch(Dispatchers.IO) {
            // The repository cancel comes first, then the sending coroutine is stopped through the
            // shared helper.
            repository.cancelMessage(conversationId)
            cancelSendMessageCoroutine(this@MeltevexChatViewModel)
        }
    }

    /** Asks the last question again, in place of it and what followed it. */
    fun retryLast() {
        viewModelScope.launch(Dispatchers.IO) {
            // Takes one snapshot of the stored messages ordered by creation time, not a live
            // subscription.
            val messages = repository.localDataSource.dao.observeMessages(conversationId).first().sortedBy { it.createdAt }
            // Without any user message there is nothing to retry.
            val question = messages.lastOrNull { it.messageType == "user" } ?: return@launch
            // Removes the question and everything created at or after it: with a user message at
            // 1, a bot message at 2, a user message at 3 and a bot message at 4, the rows at 3 and
            // 4 go and the text from 3 is sent again.
            messages.filter { it.createdAt >= question.createdAt }.forEach { repository.localDataSource.deleteMessage(it.id) }
            // sendMessage launches its own coroutine, so this one ends right after starting it.
            sendMessage(question.text)
        }
    }

    /** Rates an answer as [rateMessage] does; false when the rating could not be sent. */
    suspend fun react(message: ChatMessageItem.BotMessageItem, reaction: MessageRating): Boolean {
        // isLoading covers the whole call and is reset in finally on every path.
        isLoading.value = true
        return try {
            withContext(Dispatchers.IO) { storeRating(message, reaction) }
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        } finally {
            isLoading.value = false
        }
    }

    fun delete(message: ChatMessageItem) {
        // Deletes only the local row, by its id.
        viewModelScope.launch(Dispatchers.IO) { repository.localDataSource.deleteMessage(message.id) }
    }

    fun doNotShowTooltipAgain() {
        // Delegates to the shared chat helper on viewModelScope's main dispatcher.
        viewModelScope.launch { doNotShowTooltipAgainCoroutine(this@MeltevexChatViewModel) }
    }

}
