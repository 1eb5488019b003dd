/*
 * Holds a UI-state flow shared with the top-level rename and delete coroutines, and a conversation
 * list built from the DAO's observeAll stream. Both actions launch in viewModelScope and pass this
 * view model, so those functions reach its repository and uiState directly. HistoryListFlow turns
 * each emitted DAO list into ConversationView items.
 */
package app.conversation.ui

import app.meltevex.MeltevexRepository
import app.ui3.ChatInitialState
import app.ui3.ChatUiState as UiEvent
import app.ui.stateInLifecycle
import androidx.lifecycle.ViewModel
import chat.model.ConversationWithLastMessage
import conversation.ConversationView
import format.DurationFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.ui3.ClearInputEvent

class HistoryViewModel(
    val repository: MeltevexRepository
) : ViewModel() {
    /**
     * Starts at ChatInitialState; the top-level deleteConversation writes NoNavigation before its
     * repository call and ClearInputEvent after it.
     */
    val uiState = MutableStateFlow<UiEvent>(ChatInitialState)
    val uiStateFlow = uiState.asStateFlow()

    /** The request state the history screen shows (its sheet waits while a request runs). */
    val chatUiState: Flow<UiEvent> get() = uiStateFlow

    /** One emission each time a rename or delete has finished, so the screen closes its sheet. */
    val sheetDismissals: Flow<Unit> = uiStateFlow.filter { it == ClearInputEvent }.map { }

    /**
     * Three arguments select the top-level suspend renameConversation, not this member.
     */
    fun renameConversation(id: String, title: String) {
        viewModelScope.launch { renameConversation(this@HistoryViewModel, id, title) }
    }

    /**
     * Passing the view model selects the top-level suspend deleteConversation, not this member.
     */
    fun deleteConversation(id: String) {
        viewModelScope.launch { deleteConversation(this@HistoryViewModel, id) }
    }

    val conversations =
        HistoryListFlow(repository.localDataSource.dao.observeAll()).stateInLifecycle(
        emptyList()
    )

    /**
     * Collecting it collects the wrapped DAO flow and re-emits one ConversationView list per input
     * list.
     */
    class HistoryListFlow(private val wrapped: Flow<List<ConversationWithLastMessage>>) :
        Flow<List<ConversationView>> {
        override suspend fun collect(collector: FlowCollector<List<ConversationView>>) {
            wrapped.collect(HistoryListCollector(collector))
        }

        class HistoryListCollector(private val collector: FlowCollector<List<ConversationView>>) :
            FlowCollector<List<ConversationWithLastMessage>> {
            override suspend fun emit(value: List<ConversationWithLastMessage>) {
                collector.emit(value.map {
                    // A null lastMessage becomes empty, a blank realId marks a new conversation,
                    // and createdAt stays raw but is also formatted.
                    ConversationView(
                        id = it.id,
                        title = it.title,
                        createdAt = it.createdAt,
                        createdAtFormatted = DurationFormatter.format(it.createdAt),
                        lastMessage = it.lastMessage.orEmpty(),
                        isNewConversation = it.realId.isBlank(),
                        voiceChatCounts = it.voiceChatCounts,
                        isReadOnly = it.isReadOnly
                    )
                })
            }
        }
    }
}
