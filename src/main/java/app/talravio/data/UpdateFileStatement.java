/*
 * The DELETE has no WHERE clause and no placeholders, so running it removes every
 * ConfigVersionEntity row and nothing needs binding. Room compiles the SQL once and reuses the
 * statement on later calls.
 */
package app.talravio.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statement whose SQL is chosen by the variant given at construction; the config DAO uses
 * variant 1, which empties the stored app versions.
 */
public final class UpdateFileStatement extends SharedSQLiteStatement {
    public final int variant;

    public UpdateFileStatement(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM ConfigVersionEntity";
    }
}
