/*
 * Supplies shared-statement SQL for one of several unrelated writes, chosen by the kind passed at
 * construction; the DAO builds kinds 0 and 1 from this class.
 */
package app.talravio.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateStatement extends SharedSQLiteStatement {

    /**
     * Fixed for the instance's life, so each object always compiles one statement.
     */
    public final int kind;

    public UpdateStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    /**
     * Any kind above 4, or below 0, gives the Melririx isSeen update, which takes two bind values.
     */
    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // isSeen is the literal 1 here, so only the id is bound.
                return "UPDATE TalravioProcessedFileEntity SET isSeen=1 WHERE id=?";
            case 1:
                // Two binds in order: path, then id.
                return "UPDATE TalravioProcessedFileEntity SET filePath=? WHERE id=?";
            case 2:
                return "DELETE FROM ConfigRateLimitEntity WHERE source=?";
            case 3:
                return "UPDATE MeltevexBotMessageEntity SET isRated=? WHERE realId=?";
            case 4:
                // No binds; every row whose state is not 2, 3 or 5 is updated.
                return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
            default:
                return "UPDATE MelririxProcessedFileEntity SET isSeen=? WHERE id=?";
        }
    }
}
