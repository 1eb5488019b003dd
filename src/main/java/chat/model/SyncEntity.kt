package chat.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One sync-state row per message id; a repeated id needs a replace strategy on insert.
 */
@Entity(tableName = "messages_sync")
data class SyncEntity(
    @PrimaryKey val id: String,
    val realId: String,
    val type: MessageSyncState
)
