/*
 * Gives Room the SQL of a reusable rename UPDATE. Room compiles it once; callers bind both
 * arguments and execute it.
 */
package melririx;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The shared statement that renames one converted voice: binds the new title, then the row id.
 * The melririx DAO builds it as variant 1, its only variant.
 */
public final class SharedQuery extends SharedSQLiteStatement {
    public final int variant;

    public SharedQuery(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        // Placeholder 1 is the title and placeholder 2 is the id, so swapping the binds would
        // write the id into the title.
        return "UPDATE MelririxProcessedFileEntity SET title=? WHERE id=?";
    }
}
