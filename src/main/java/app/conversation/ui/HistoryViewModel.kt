package app.conversation.ui

import app.meltevex.MeltevexRepository
import app.ui3.ChatInitialState
import app.ui3.UiEvent
import app.ui3.stateInLifecycle
import androidx.lifecycle.ViewModel
import chat.model.ConversationWithLastMessage
import conversation.ConversationView
import format.DurationFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import xb.K0

/**
 * Holds the ui event state and the conversation list built from the local dao.
 */
class HistoryViewModel(
    val repository: MeltevexRepository
) : ViewModel() {
    /**
     * Starts as ChatInitialState. Other functions in this package write it directly, so it is left
     * mutable and exposed read-only through uiStateFlow.
     */
    val uiState = MutableStateFlow<UiEvent>(ChatInitialState)
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Begins as an empty list until the dao flow emits, then follows each list observed from the
     * dao.
     */
    val conversations = stateInLifecycle(
        this,
        HistoryListFlow(repository.localDataSource.dao.observeConversations()),
        emptyList()
    )

    /**
     * Maps every emitted list element by element, with no filtering, so output order and size
     * match the dao list.
     */
    class HistoryListFlow(private val wrapped: Flow<List<ConversationWithLastMessage>>) :
        Flow<List<ConversationView>> {
        override suspend fun collect(collector: FlowCollector<List<ConversationView>>) {
            wrapped.collect(HistoryListCollector(collector))
        }

        class HistoryListCollector(private val collector: FlowCollector<List<ConversationView>>) :
            FlowCollector<List<ConversationWithLastMessage>> {
            /**
             * A null lastMessage becomes an empty preview, and timestampFormatted is derived from
             * createdAt, the same value stored in timestamp.
             */
            override suspend fun emit(value: List<ConversationWithLastMessage>) {
                collector.emit(value.map {
                    ConversationView(
                        uuid = it.id,
                        name = it.title,
                        timestamp = it.createdAt,
                        timestampFormatted = DurationFormatter.format(it.createdAt),
                        preview = it.lastMessage.orEmpty(),
                        flagged = it.realId.K0(),
                        voiceChatCounts = it.voiceChatCounts,
                        readOnly = it.isReadOnly
                    )
                })
            }
        }
    }
}
