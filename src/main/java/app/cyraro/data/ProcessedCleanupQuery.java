/*
 * Supplies one of several reusable Room statements, chosen by a final variant. Room compiles the
 * SQL once and reuses it, and callers bind the ? parameters in the order they appear before
 * executing.
 */
package app.cyraro.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Reusable compiled statement picked by variant; any value outside 0 to 4 selects the
 * QuanomexProcessedEntity delete.
 */
public final class ProcessedCleanupQuery extends SharedSQLiteStatement {
    // Selects which statement this instance provides.
    public final int variant;

    public ProcessedCleanupQuery(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "UPDATE CyraroProcessedEntity SET feedbackSent=1 WHERE id=?";
            case 1:
                // Three parameters are bound in order: the failure system time, then the failure
                // boot time, then the token that selects the rows.
                return "\n            UPDATE PaletteRemoveBackgroundTrackingEntity\n            SET lastFailureSystemTime=?,\n                lastFailureBootTime=?\n            WHERE token=?\n        ";
            case 2:
                return "DELETE FROM MeltevexConversationEntity WHERE id=?";
            case 3:
                // The first parameter is the new period start time and the second is the work id.
                return "UPDATE workspec SET period_start_time=? WHERE id=?";
            case 4:
                return "DELETE FROM MelririxProcessedFileEntity WHERE id =?";
            default:
                return "DELETE FROM QuanomexProcessedEntity WHERE id = ?";
        }
    }
}
