package app.voice.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table whose conversationId is not declared as a foreign key.
 */
@Entity
data class Voice2VoiceMessageEntity(
    @PrimaryKey
    val id: String,
    val conversationId: String,
    val userText: String,
    val aiText: String,
    val talravioId: String,
    val createdAt: Long
)
