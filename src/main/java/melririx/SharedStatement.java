/*
 * Gives Room the SQL of a reusable UPDATE on the tracking table. It is compiled once and rebound
 * with fresh times on each failure.
 */
package melririx;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The shared statement that records a failed track: binds the failure time in both clocks (system,
 * then boot) on every tracking row, so each waits its back-off before the next poll. The melririx
 * DAO builds it as variant 2, its only variant.
 */
public final class SharedStatement extends SharedSQLiteStatement {
    public final int variant;

    /**
     * The database is passed up so the shared statement can be compiled against it when first
     * acquired.
     */
    public SharedStatement(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        return "UPDATE MelririxTrackingFileEntity SET lastFailureSystemTime=?, lastFailureBootTime=?";
    }
}
