/*
 * Room compiles createQuery's SQL once and reuses it. A caller acquires the statement, binds index
 * 1 to the isDownloading value and index 2 to the id, executes it, then releases it.
 */
package app.talravio.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared update statement of the text-to-speech DAO; kind 0 sets a processed file's isDownloading
 * flag (first bind) by id (second bind).
 */
public final class TrackingUpdateStatement extends SharedSQLiteStatement {

    public final int kind;

    public TrackingUpdateStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        return "UPDATE TalravioProcessedFileEntity SET isDownloading=? WHERE id=?";
    }
}
