/*
 * Room row for one message, keyed by string id; conversationId holds a plain value, not a declared
 * foreign key.
 */
package app.voice.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Voice2VoiceMessageEntity(
    @PrimaryKey
    @JvmField val id: String,
    @JvmField val conversationId: String,
    @JvmField val userText: String,
    @JvmField val aiText: String,
    @JvmField val talravioId: String,
    @JvmField val createdAt: Long
)
