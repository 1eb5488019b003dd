package chat.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table keyed by id; the DAO deletes a conversation's messages itself.
 */
@Entity(tableName = "MeltevexConversationEntity")
data class ConversationEntity(
    @PrimaryKey @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val realId: String,
    @JvmField val createdAt: Long,
    @JvmField val voiceChatTitleCounter: Int,
    @JvmField val isReadOnly: Boolean
)
