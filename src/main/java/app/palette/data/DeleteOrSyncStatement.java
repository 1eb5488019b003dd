/*
 * Returns one of four SQL strings for a shared Room statement, chosen by the variant passed at
 * construction. The queries delete tracking rows, set a feedback flag, clear a speaker table, or
 * mark a conversation's bot messages as deleted in the sync table.
 */
package app.palette.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOrSyncStatement extends SharedSQLiteStatement {
    // Selects which of the shared queries this statement runs.
    public final int variant;

    public DeleteOrSyncStatement(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // Variant 1 binds feedbackSent first and id second. Any variant other than 0, 1 or 2 falls
        // to the default, which binds one conversation id.
        switch (this.variant) {
            case 0:
                return "DELETE FROM PaletteEnhancementTrackingEntity WHERE id =?";
            case 1:
                return "UPDATE TalravioProcessedFileEntity SET feedbackSent=? WHERE id=?";
            case 2:
                return "DELETE FROM ConfigMelririxSpeakerEntity";
            default:
                return "\n        INSERT OR REPLACE INTO MeltevexSyncEntity (id, realId, type)\n        SELECT id, realId, 'Deleted' FROM MeltevexBotMessageEntity WHERE conversationId=?\n    ";
        }
    }
}
