/*
 * Supplies Room shared-statement SQL for one of several unrelated writes, chosen by the kind fixed
 * at construction; Room compiles the returned string and reuses it across acquire and release.
 */
package app.talravio.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAndUpdateStatement extends SharedSQLiteStatement {

    /**
     * Picks the SQL in createQuery; the DAO in this package builds kind 0, which deletes
     * tracking-file rows whose token matches the one bound value.
     */
    public final int kind;

    public DeleteAndUpdateStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    /**
     * Returns the SQL for this kind. Any kind not listed, including negative values, falls through
     * to the QuanomexProcessedEntity title update.
     */
    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM TalravioTrackingFileEntity WHERE token =?";
            case 1:
                return "DELETE FROM PaletteRemoveBackgroundProcessedEntity";
            case 2:
                // Copies the matching conversation row's id and realId into the sync table with
                // the literal type 'Modified', replacing a conflicting row; the only placeholder
                // is the conversation id.
                return "\n        INSERT OR REPLACE INTO MeltevexSyncEntity (id, realId, type)\n        SELECT id, realId, 'Modified' FROM MeltevexConversationEntity WHERE id=?\n    ";
            case 3:
                return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
            case 4:
                return "DELETE FROM MelririxTrackingFileEntity WHERE token =?";
            default:
                // Two binds in order: the new title, then the id.
                return "UPDATE QuanomexProcessedEntity SET title=? WHERE id=?";
        }
    }
}
