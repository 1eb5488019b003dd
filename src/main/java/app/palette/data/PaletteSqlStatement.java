/*
 * Supplies the SQL text for a Room shared statement, chosen by the queryIndex given at
 * construction. Index 0 empties PaletteEnhancementUploadingEntity, and indexes 1 to 4 delete, copy
 * or update rows matched by bound ids. Any other index deletes SystemIdInfo rows for a
 * work_spec_id.
 */
package app.palette.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PaletteSqlStatement extends SharedSQLiteStatement {
    public final int queryIndex;

    public PaletteSqlStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.queryIndex = i;
    }

    @Override // room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.queryIndex) {
            case 0:
                return "DELETE FROM PaletteEnhancementUploadingEntity";
            case 1:
                return "DELETE FROM PaletteRemoveObjectTrackingEntity WHERE id =?";
            case 2:
                return "DELETE FROM PaletteStylizationUploadingEntity WHERE id =?";
            case 3:
                // Copies a bot message's id and realId into MeltevexSyncEntity with type
                // 'Deleted', replacing any conflicting sync row. If no message has that id,
                // nothing is inserted.
                return "\n        INSERT OR REPLACE INTO MeltevexSyncEntity (id, realId, type)\n        SELECT id, realId, 'Deleted' FROM MeltevexBotMessageEntity WHERE id = ?\n    ";
            case 4:
                // The first placeholder takes the new realId and the second the id, so values must
                // be bound in that order.
                return "UPDATE MeltevexConversationEntity SET realId=? WHERE id = ?";
            default:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
        }
    }
}
