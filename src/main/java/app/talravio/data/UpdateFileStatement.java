package app.talravio.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The config DAO's statement that empties the stored app versions (kind 1, the one it builds).
 */
public final class UpdateFileStatement extends SharedSQLiteStatement {
    public final int kind;

    public UpdateFileStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ConfigVersionEntity";
    }
}
