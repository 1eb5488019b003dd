/*
 * Declares the data-access contract for assistant chats: conversations, bot and user messages, and
 * voice-to-voice conversations and messages. Callers either collect Flow-returning observers or
 * call suspend functions, which must run inside a coroutine. Most operations are keyed by a
 * conversation id string.
 */
package app.meltevex.dao

import app.voice.data.Voice2VoiceConversationEntity
import app.voice.data.Voice2VoiceMessageEntity
import chat.model.BotMessageEntity
import chat.model.ConversationEntity
import chat.model.UserMessageEntity
import kotlinx.coroutines.flow.Flow

interface AssistantRepository {
    /**
     * Star-projected Flow: collectors receive elements typed as Any? and must cast them before
     * use.
     */
    fun observeMessages(conversationId: String): Flow<*>

    suspend fun updateMessageState(conversationId: String)

    suspend fun saveResult(entity: BotMessageEntity)

    fun observeAll(): Flow<*>

    suspend fun sendVoice(conversationId: String, text: String)

    /**
     * This function suspends before returning its Flow, so even obtaining the stream needs a
     * coroutine, unlike the non-suspending observe functions.
     */
    suspend fun fetchConversation(conversationId: String): Flow<*>

    suspend fun downloadFile()

    /**
     * The result is nullable, so callers must handle a null ConversationEntity.
     */
    suspend fun getConversation(conversationId: String): ConversationEntity?

    suspend fun removeConversation(conversationId: String)

    suspend fun insertConversation(entity: ConversationEntity)

    suspend fun loadConversationList(conversationId: String)

    suspend fun fetchMessageAfter(conversationId: String, time: Long)

    suspend fun fetchResponse(conversationId: String, text: String)

    suspend fun cancelMessage(conversationId: String, messageId: String)

    suspend fun createConversation(conversation: String)

    suspend fun fetchStatus(conversationId: String)

    suspend fun syncConversation(conversationId: String)

    suspend fun saveMessage(message: UserMessageEntity)

    suspend fun getConversationResult(conversationId: String)

    suspend fun loadHistory(conversationId: String)

    suspend fun uploadVoice(message: Voice2VoiceMessageEntity)

    suspend fun loadConversation(conversationId: String)

    fun observeConversationState(conversationId: String): Flow<*>

    suspend fun clearCache(conversationId: String)

    suspend fun fetchMessages(
        conversationId: String,
        parentId: Int
    )

    suspend fun deleteConversation(conversationId: String, messageId: String)

    suspend fun saveConversationItem(entity: BotMessageEntity)

    /**
     * Unlike observeMessages, observeAll and observeConversationState, this observer is typed and
     * emits nullable ConversationEntity values.
     */
    fun observeConversation(conversationId: String): Flow<ConversationEntity?>

    suspend fun deleteMessage(messageId: String)

    suspend fun updateRating(conversationId: String)

    suspend fun rateMessage(conversationId: String, messageId: String)

    suspend fun sendMessageRequest(entity: Voice2VoiceConversationEntity)

    suspend fun downloadVoice(conversationId: String)

    suspend fun postMessage(conversationId: String)
}
