/*
 * Supplies Room with one reusable DELETE statement for the Quanomex request table.
 */
package app.quanomex.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The shared statement that removes one pending Quanomex request row by its id (variant 3, as the
 * DAO builds it; the other variants belong to statements of other tables and are not used here).
 */
public final class ClearProcessedStatement extends SharedSQLiteStatement {
    public final int variant;

    public ClearProcessedStatement(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        // The SQL is the same for every variant; the id to delete is bound to the single
        // placeholder before each run.
        return "DELETE FROM QuanomexRequestEntity WHERE id = ?";
    }
}
