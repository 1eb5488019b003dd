/*
 * Declares the suspend reads and writes and the Flow observers for the chat and Voice2Voice
 * tables. Rows get a local id when created, and the server's id is written later into realId
 * through the update…RealId methods. Sync rows hold changes the server has not been told about
 * yet, and deleteSyncEntity and deleteSyncEntities drop them. Voice2Voice conversations are tied
 * to a chat through parentId, so observing them and deleting them in bulk both take the chat's id.
 */
package app.meltevex.dao

import androidx.room.Dao
import app.voice.data.Voice2VoiceConversationEntity
import app.voice.data.Voice2VoiceConversationWithMessagesDto
import app.voice.data.Voice2VoiceMessageEntity
import chat.model.BotMessageEntity
import chat.model.ConversationEntity
import chat.model.ConversationWithLastMessage
import chat.model.MessageUnionDto
import chat.model.SyncEntity
import chat.model.UserMessageEntity
import kotlinx.coroutines.flow.Flow

/**
 * The Meltevex chat tables (MeltevexConversationEntity, MeltevexUserMessageEntity,
 * MeltevexBotMessageEntity, MeltevexSyncEntity) and the Voice2Voice tables of ViraDb. Implemented
 * by [MeltevexDaoImpl], which holds the SQL of each method.
 */
@Dao
interface MeltevexDao {
    /**
     * Null when no conversation has this local id.
     */
    suspend fun getConversation(id: String): ConversationEntity?

    suspend fun insertConversation(convo: ConversationEntity)

    /**
     * Takes the conversation's local id; its messages, sync rows and Voice2Voice conversations
     * have delete methods of their own.
     */
    suspend fun deleteConversationEntity(id: String)

    suspend fun insertVoice2VoiceConversation(conversation: Voice2VoiceConversationEntity)

    suspend fun deleteUserMessages(conversationId: String)

    /** Marks the conversation's bot messages that are still loading as failed. */
    suspend fun failLoadingBotMessages(conversationId: String)

    /**
     * Finds the user message by its local id and stores the server's id beside it.
     */
    suspend fun updateUserMessageRealId(id: String, realId: String)

    suspend fun deleteBotMessages(conversationId: String)

    suspend fun updateBotMessageRealId(id: String, realId: String)

    /** Drops the pending sync row of a conversation once the server has that change. */
    suspend fun deleteSyncEntity(id: String, realId: String)

    /** Records that the conversation was deleted locally and the server still has to be told. */
    suspend fun markConversationDeleted(id: String)

    /** Sets the conversation's server id. */
    suspend fun updateConversationRealId(id: String, realId: String): Int

    suspend fun updateVoiceChatTitleCounter(conversationId: String, counter: Int)

    suspend fun updateConversationTitle(id: String, title: String): Int

    suspend fun saveResult(result: BotMessageEntity)

    suspend fun rateMessage(id: String)

    /** Records that the conversation was renamed locally and the server still has to be told. */
    suspend fun markConversationModified(id: String)

    suspend fun updateBotMessage(message: BotMessageEntity)

    suspend fun deleteSyncEntities(conversationId: String)

    suspend fun setConversationReadOnly(id: String)

    suspend fun deleteVoice2VoiceConversation(id: String)

    suspend fun deleteVoice2VoiceConversations(parentId: String)

    /** Cancels the bot message if it is still loading. */
    suspend fun cancelMessage(id: String)

    suspend fun deleteVoiceMessages(conversationId: String)

    /**
     * Null when the conversation has no pending sync row.
     */
    suspend fun getSyncEntity(conversationId: String): SyncEntity?

    suspend fun getVoice2VoiceConversation(id: String): Voice2VoiceConversationWithMessagesDto?

    suspend fun saveMessage(message: UserMessageEntity)

    suspend fun insertVoiceMessage(message: Voice2VoiceMessageEntity)

    /** Deletes every Meltevex and Voice2Voice row (on logout). */
    suspend fun clearAll()

    /** Adds the length of a finished voice exchange to the Voice2Voice conversation. */
    suspend fun addVoice2VoiceDuration(id: String, durationMs: Long)

    /** Run once at start: bot messages still loading from an earlier process become canceled. */
    suspend fun prepare()

    /**
     * Unlike the other methods, the observe methods are not suspend, so they can be set up outside
     * a coroutine; the rows are read by collecting the Flow.
     */
    fun observeAll(): Flow<List<ConversationWithLastMessage>>

    /**
     * Takes the chat's id, the same key that deleteVoice2VoiceConversations removes by.
     */
    fun observeVoice2VoiceConversations(parentId: String): Flow<List<Voice2VoiceConversationEntity>>

    /**
     * The element is nullable, so observers must handle a conversation that is missing.
     */
    fun observeConversation(id: String): Flow<ConversationEntity?>

    /**
     * Keyed by the conversation's local id, like deleteUserMessages and deleteBotMessages.
     */
    fun observeMessages(conversationId: String): Flow<List<MessageUnionDto>>
}
