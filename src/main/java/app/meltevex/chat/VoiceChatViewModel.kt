/*
 * Loads one voice conversation on a background thread as soon as the view model is created, and
 * exposes it as read-only UI state. Each stored message becomes two list items. The conversation
 * summary and those items then replace the state in a single update. When the repository returns
 * null, one ChatEvent.Unit is sent on the event channel instead, and the state is left as it was.
 */
package app.meltevex.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.meltevex.dao.Voice2VoiceRemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import message.ChatMessageItem
import app.voice.model.Voice2VoiceConversationView

class VoiceChatViewModel(
   private val repository: Voice2VoiceRemoteDataSource,
   private val chatId: String
): ViewModel() {

   // ── UI state ──────────────────────────────────────────────────────
   private val stateFlow = MutableStateFlow(MeltevexVoiceChatState())
   val uiState: StateFlow<MeltevexVoiceChatState> = stateFlow.asStateFlow()

   // ── One‑shot events channel ───────────────────────────────────────
   private val eventChannel = Channel<ChatEvent>(Channel.UNLIMITED)
   /**
    * The channel is unlimited, so send never suspends the loader, and receiveAsFlow hands each
    * event to only one collector.
    */
   val events: Flow<ChatEvent> = eventChannel.receiveAsFlow()

   init {
      viewModelScope.launch(Dispatchers.IO) {
         val detailed = repository.openConversation(chatId)
         when(detailed) {
            null -> {
               eventChannel.send(ChatEvent.Unit)
            }
            else -> { // Build UI list: user bubble then bot bubble
               val messages = detailed.messages
               val items: MutableList<ChatMessageItem> = mutableListOf()
               for (m in messages) {
                  // The user's text uses the BotChatMessage type with a "user_" id prefix. Message
                  // 7 therefore yields the ids "user_7" and "bot_7", and n messages give 2n items.
                  items.add(
                     ChatMessageItem.BotChatMessage(
                        createdAt = m.createdAt,
                        id = "user_${m.id}",
                        message = m.userText,
                     )
                  )
                  // Bot replies start as PendingStatus with an empty action type and no metadata
                  // flag.
                  items.add(
                     ChatMessageItem.BotMessageItem(
                        id = "bot_${m.id}",
                        createdAt = m.createdAt,
                        message = m.aiText,
                        actionType  = "",
                        isMetadata = false,
                        status = ChatMessageItem.BotMessageItem.BotStatusState.PendingStatus
                     )
                  )
               }
               // isLoading is cleared only here, after a successful load.
               stateFlow.update {
                  it.copy(
                     conversation = Voice2VoiceConversationView(
                        id = detailed.conversation.id,
                        parentId = detailed.conversation.parentId,
                        title = detailed.conversation.title,
                        durationMs = detailed.conversation.durationMs,
                        createdAt = detailed.conversation.createdAt
                     ),
                     items = items,
                     isLoading = false
                  )
               }
            }
         }
      }
   }
   /**
    * Builds a VoiceChatViewModel for a given chatId.
    */
   internal interface Factory {
      fun create3(chatId: String): VoiceChatViewModel
   }
}
