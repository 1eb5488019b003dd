package chat.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A bot answer; its status is stored by name.
 */
@Entity(tableName = "MeltevexBotMessageEntity")
data class BotMessageEntity(
    @PrimaryKey @JvmField val id: String,
    @JvmField val createdAt: Long,
    @JvmField val text: String,
    @JvmField val status: BotType,
    @JvmField val conversationId: String,
    @JvmField val realId: String,
    @JvmField val isRated: Boolean
)
