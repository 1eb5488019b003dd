package chat.model

import androidx.room.Entity

/**
 * One sync-state row per conversation id and server id; a repeated pair is replaced on insert.
 */
@Entity(tableName = "MeltevexSyncEntity", primaryKeys = ["id", "realId"])
data class SyncEntity(
    @JvmField val id: String,
    @JvmField val realId: String,
    @JvmField val type: MessageSyncState
)
