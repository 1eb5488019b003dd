package chat.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A message the user sent; conversationId names its MeltevexConversationEntity (the schema holds no
 * foreign key, the DAO deletes a conversation's messages itself).
 */
@Entity(tableName = "MeltevexUserMessageEntity")
data class UserMessageEntity(
    @PrimaryKey val id: String,
    val createdAt: Long,
    val text: String,
    val conversationId: String,
    val realId: String
)
