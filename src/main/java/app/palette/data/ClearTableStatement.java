/*
 * Supplies one of four SQL strings to Room's shared-statement machinery. The choice depends on the
 * variant fixed at construction. Callers acquire the compiled statement, bind any placeholder and
 * release it after use.
 */
package app.palette.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearTableStatement extends SharedSQLiteStatement {
    // Selects which of the shared queries this statement runs.
    public final int variant;

    public ClearTableStatement(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // Any variant other than 0, 1 or 2 falls to the default, so 3 and -1 both copy each user
        // message of the bound conversation into the sync table as 'Deleted'. Only variant 1 and
        // the default take an argument.
        switch (this.variant) {
            case 0:
                return "DELETE FROM PaletteEnhancementProcessedEntity";
            case 1:
                return "DELETE FROM PaletteRemoveObjectUploadingEntity WHERE id =?";
            case 2:
                return "DELETE FROM ConfigBannerEntity";
            default:
                return "\n        INSERT OR REPLACE INTO MeltevexSyncEntity (id, realId, type)\n        SELECT id, realId, 'Deleted' FROM MeltevexUserMessageEntity WHERE conversationId=?\n    ";
        }
    }
}
