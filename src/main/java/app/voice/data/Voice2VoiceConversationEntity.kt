/*
 * Room table row for a conversation, keyed by its string id; JvmField exposes fields to Java
 * without getters.
 */
package app.voice.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Voice2VoiceConversationEntity(
    @PrimaryKey @JvmField val id: String,
    @JvmField val parentId: String,
    @JvmField val title: String,
    @JvmField val durationMs: Long,
    @JvmField val createdAt: Long
)
