/*
 * Lets MeltevexDaoImpl build each fixed SQL statement as a Room shared statement from a plain
 * string, instead of one subclass per query.
 */
package app.meltevex.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * One pooled statement of {@link MeltevexDaoImpl}: its SQL is fixed when the DAO is built, its
 * arguments are bound by the task that runs it.
 */
final class MeltevexStatement extends SharedSQLiteStatement {
    private final String sql;

    MeltevexStatement(RoomDatabase database, String sql) {
        super(database);
        this.sql = sql;
    }

    @Override
    protected String createQuery() {
        return sql;
    }
}
