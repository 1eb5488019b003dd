/*
 * Supplies the SQL for one of several shared Room statements, picked by an integer fixed at
 * construction. Room compiles the string from createQuery and reuses the compiled statement across
 * calls, and callers bind any ? values before each run.
 */
package app.cyraro.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Reusable compiled statement picked by variant; any value outside 0 to 4 selects the
 * QuanomexProcessedEntity text update.
 */
public final class HistoryTrimQuery extends SharedSQLiteStatement {
    // Selects which statement this instance provides.
    public final int variant;

    public HistoryTrimQuery(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        // The variant is final, so one instance always returns the same SQL, which matters because
        // the compiled statement is cached.
        switch (this.variant) {
            case 0:
                // Keeps the five prompts with the newest createdAt and deletes the other history
                // rows. Because the filter compares prompt values, an older row that repeats one
                // of those five prompts also survives.
                return "\n            DELETE FROM CyraroHistoryEntity \n            WHERE prompt NOT IN (\n                SELECT prompt FROM CyraroHistoryEntity ORDER BY createdAt DESC LIMIT 5\n            )\n        ";
            case 1:
                return "DELETE FROM PaletteRemoveBackgroundTrackingEntity";
            case 2:
                return "\n        INSERT OR REPLACE INTO MeltevexSyncEntity (id, realId, type)\n        SELECT id, realId, 'Deleted' FROM MeltevexConversationEntity WHERE id=?\n    ";
            case 3:
                return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
            case 4:
                return "DELETE FROM MelririxUploadingFileEntity WHERE id =?";
            default:
                return "UPDATE QuanomexProcessedEntity SET text=? WHERE id=?";
        }
    }
}
