package chat.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * conversationId must match an existing conversation id, or the insert fails on the foreign key.
 */
@Entity(
    tableName = "user_messages",
    foreignKeys = [
        ForeignKey(
            entity = ConversationEntity::class,
            parentColumns = ["id"],
            childColumns = ["conversationId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("conversationId")]
)
/**
 * Rows are removed automatically with their conversation; the index keeps per-conversation lookups
 * and cascade deletes fast.
 */
data class UserMessageEntity(
    @PrimaryKey val id: String,
    val createdAt: Long,
    val text: String,
    val conversationId: String,
    val realId: String
)
