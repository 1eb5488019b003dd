/*
 * Provides one of four SQL strings for a shared Room statement, picked by the variant given at
 * construction. Two of them record a failure time pair, and two delete rows.
 */
package app.palette.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FailureTimeUpdateStatement extends SharedSQLiteStatement {
    // Selects which of the shared queries this statement runs.
    public final int variant;

    public FailureTimeUpdateStatement(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        switch (this.variant) {
            case 0:
                // Binds system time at index 1, boot time at index 2 and token at index 3. Only
                // rows with that token change.
                return "\n            UPDATE PaletteEnhancementTrackingEntity \n            SET lastFailureSystemTime=?,\n                lastFailureBootTime=?\n            WHERE token=?\n        ";
            case 1:
                // Has no WHERE clause, so its two bound times are written to every row of the
                // tracking file table.
                return "\n            UPDATE TalravioTrackingFileEntity \n            SET lastFailureSystemTime=?,\n                lastFailureBootTime=?\n        ";
            case 2:
                return "DELETE FROM ConfigPaletteBannerEntity";
            default:
                return "DELETE FROM MeltevexBotMessageEntity WHERE conversationId=?";
        }
    }
}
