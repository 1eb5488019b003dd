/*
 * Stores Meltevex conversations and messages in Room, and the counter for conversation titles in
 * SharedPreferences. startConversation has to run first, since ensureConversationRealIdAdded
 * returns false for a conversation without a row. Deleting a single message and deleting a whole
 * conversation each run in one Room transaction, so a failure leaves every row in place.
 */
package app.meltevex

import ai.ralrevia.app.R
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.meltevex.dao.MeltevexDao
import app.rating.RatingPreferences
import app.rating.RatingType
import chat.model.BotMessageEntity
import chat.model.ConversationEntity
import chat.model.UserMessageEntity
import javax.inject.Inject

class MeltevexLocalDataSource @Inject constructor(
    val dao: MeltevexDao,
    private val preferences: SharedPreferences,
    val db: RoomDatabase,
    private val context: Context,
    factory: RatingPreferences.Factory
) {
    private val ratingHelper: RatingPreferences = factory.create(RatingType.Meltevex, context)

    suspend fun startConversation(conversationId: String) {
        // An existing conversation is left untouched, so repeated calls neither advance the
        // counter nor rename it.
        if (dao.getConversation(conversationId) != null) return
        // The counter starts at 1 and is stored already advanced, so titles number 1, 2, 3 across
        // conversations.
        val count = preferences.getInt("MeltevexConversationCounter", 1)
        // The androidx edit helper applies asynchronously by default, so this instance sees the
        // new count at once while the disk write follows later.
        preferences.edit {
            this.putInt("MeltevexConversationCounter", count + 1)
        }
        // A stored counter of 3 gives a title formatted with 3 and leaves 4 for the next
        // conversation.
        val title = context.getString(R.string.meltevex_conversation_title, count)
        // realId starts empty, which ensureConversationRealIdAdded and MeltevexSyncManager read as
        // not yet known to the server.
        val entity = ConversationEntity(
            id = conversationId,
            title = title,
            realId = "",
            createdAt = java.util.Date().time,
            0,
            isReadOnly = false
        )
        // The counter is saved before the insert, so a failed insert still uses up its number.
        dao.insertConversation(entity)
    }

    /**
     * Stores the server's id of the conversation the first time the server names it. Returns
     * false without side effects when the conversation is unknown.
     */
    suspend fun ensureConversationRealIdAdded(conversationId: String, realId: String): Boolean {
        val conversation = dao.getConversation(conversationId) ?: return false
        // An empty realId counts as an unsynced conversation: its first answer counts as one
        // successful use for the rating prompt.
        if (conversation.realId.isEmpty()) {
            // Later calls find realId filled and skip both steps, so the rating count rises once
            // per conversation and a second realId never replaces the first.
            ratingHelper.recordSuccessfulProcess()
            dao.updateConversationRealId(conversationId, realId)
        }
        return true
    }

    suspend fun saveUserMessage(message: UserMessageEntity) = dao.saveMessage(message)

    suspend fun ensureUserMessageRealIdAdded(id: String, realId: String) =
        dao.updateUserMessageRealId(id, realId)

    /** Inserts or replaces the bot message (its text grows while the answer streams). */
    suspend fun saveBotMessage(message: BotMessageEntity) = dao.saveResult(message)

    suspend fun rateMessage(id: String) = dao.rateMessage(id)

    /** Deletes the one message [id], the user's or the bot's. */
    suspend fun deleteMessage(id: String) = db.withTransaction {
        for (table in listOf("MeltevexUserMessageEntity", "MeltevexBotMessageEntity")) {
            // Both tables are tried because the id does not say whose message it is, and a table
            // without it deletes nothing. The table names must match the Room entity tables, and
            // the id is bound as a parameter.
            db.compileStatement("DELETE FROM $table WHERE id = ?").apply { bindString(1, id) }.executeUpdateDelete()
        }
    }

    suspend fun renameConversation(conversationId: String, title: String) {
        dao.updateConversationTitle(conversationId, title)
        // The title is written first and the row is then marked modified, as two separate
        // statements.
        dao.markConversationModified(conversationId)
    }

    /** Deletes the conversation with its messages and voice chats, in one transaction. */
    suspend fun deleteConversation(conversationId: String) = db.withTransaction {
        // Child rows go before the conversation row, and the transaction rolls all four deletes
        // back if one throws.
        dao.deleteUserMessages(conversationId)
        dao.deleteBotMessages(conversationId)
        dao.deleteVoice2VoiceConversations(conversationId)
        dao.deleteConversationEntity(conversationId)
    }
}
