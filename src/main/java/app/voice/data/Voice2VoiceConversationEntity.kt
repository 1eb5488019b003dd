package app.voice.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table keyed by id; parentId is stored as a plain column without a foreign key.
 */
@Entity
data class Voice2VoiceConversationEntity(
    @PrimaryKey val id: String,
    val parentId: String,
    val title: String,
    val durationMs: Long,
    val createdAt: Long
)
