package chat.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table keyed by id; deleting a row cascades to its user_messages.
 */
@Entity(tableName = "conversations")
data class ConversationEntity(
    @PrimaryKey val id: String,
    val title: String,
    val realId: String,
    val createdAt: Long,
    val voiceChatTitleCounter: Int,
    val isReadOnly: Boolean
)
