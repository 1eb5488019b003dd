package app.meltevex.dao

import ai.ralrevia.app.R
import ai.ralrevia.app.utils.data.db.ViraDb
import android.content.SharedPreferences
import androidx.core.content.edit
import app.di.BaseViraApplication
import app.rating.RatingPreferences
import app.rating.RatingType
import chat.model.ConversationEntity
import javax.inject.Inject

class AssistantConversationManager @Inject constructor(
    val repository: AssistantRepository,
    private val preferences: SharedPreferences,
    val db: ViraDb,
    private val context: BaseViraApplication,
    factory: RatingPreferences.Factory
) {
    private val ratingHelper: RatingPreferences = factory.create(RatingType.Meltevex, context)

    suspend fun startConversation(conversationId: String) {
        // An existing conversation is left untouched, so repeated calls neither advance the
        // counter nor rename it.
        if (repository.getConversation(conversationId) != null) return
        // The counter starts at 1 and is stored already advanced, so titles number 1, 2, 3 across
        // conversations.
        val count = preferences.getInt("MeltevexConversationCounter", 1)
        preferences.edit {
            this.putInt("MeltevexConversationCounter", count + 1)
        }
        val title = context.getString(R.string.meltevex_conversation_title, count)
        val entity = ConversationEntity(
            id = conversationId,
            title = title,
            realId = "",
            createdAt = java.util.Date().time,
            0,
            isReadOnly = false
        )
        // The counter is saved before the insert, so a failed insert still uses up its number.
        repository.insertConversation(entity)
    }

    /**
     * Returns false without side effects when the conversation is unknown.
     */
    suspend fun sendAndRate(conversationId: String, messageId: String): Boolean {
        val conversation = repository.getConversation(conversationId) ?: return false
        // An empty realId counts as an unsynced conversation, which postpones the rating prompt
        // instead of allowing it.
        if (conversation.realId.isEmpty()) {
            ratingHelper.postponeRating()
        }
        repository.cancelMessage(conversationId, messageId)
        // The message is cancelled before the conversation is deleted.
        repository.deleteConversation(conversationId, messageId)
        return true
    }
}
