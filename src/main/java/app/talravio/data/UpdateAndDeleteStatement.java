/*
 * Supplies shared-statement SQL for one of four unrelated writes, picked by the kind given at
 * construction.
 */
package app.talravio.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateAndDeleteStatement extends SharedSQLiteStatement {

    /**
     * Fixed for the instance's life; the DAO builds kind 0, which deletes one processed-file row
     * by its id.
     */
    public final int kind;

    public UpdateAndDeleteStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    /**
     * Any kind other than 0, 1 or 2 gives the MelririxCheckingFileEntity delete.
     */
    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM TalravioProcessedFileEntity WHERE id = ?";
            case 1:
                return "UPDATE MeltevexConversationEntity SET isReadOnly=1 WHERE id=?";
            case 2:
                // Two binds in order: the new schedule time, then the id.
                return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
            default:
                return "DELETE FROM MelririxCheckingFileEntity WHERE id =?";
        }
    }
}
