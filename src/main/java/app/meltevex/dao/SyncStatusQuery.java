/*
 * Reads the first row of a prepared Room query into a SyncEntity, turning the stored type text
 * into a MessageSyncState. It returns null when there are no rows. When a Sentry span is active,
 * the read is timed as its child. The cursor is closed, the span finished and the query released
 * on both the normal path and the throwing path, so an instance runs its query once.
 */
package app.meltevex.dao;

import androidx.room.RoomDatabase;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import chat.model.MessageSyncState;
import chat.model.SyncEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.concurrent.Callable;

public final class SyncStatusQuery implements Callable {
    public final MeltevexDaoImpl database;
    public final RoomSQLiteQuery statement;

    public SyncStatusQuery(MeltevexDaoImpl meltevexDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = meltevexDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        ISpan parentSpan = Sentry.getSpan();
        ISpan span = null;
        if (parentSpan != null) {
            span = parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.meltevex.data.MeltevexDao");
        }
        RoomDatabase db = database.database;
        RoomSQLiteQuery query = statement;
        Cursor cursor = DBUtil.query(db, query, false);
        try {
            // Columns are found by name, so a result without id, realId or type throws
            // IllegalArgumentException inside the try.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int realIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realId");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            SyncEntity syncEntity = null;
            // Only the first row is mapped.
            if (cursor.moveToFirst()) {
                String string = cursor.getString(idIndex);
                String string2 = cursor.getString(realIdIndex);
                String string3 = cursor.getString(typeIndex);
                // Fails with NullPointerException if the type column is NULL, before the switch
                // runs.
                string3.getClass();
                // Matching is exact and case-sensitive: Deleted and Modified are the only accepted
                // values, and deleted or any other text reaches the default branch.
                switch (string3) {
                    case "Deleted":
                        syncEntity = new SyncEntity(string, string2, MessageSyncState.Deleted);
                        break;
                    case "Modified":
                        syncEntity = new SyncEntity(string, string2, MessageSyncState.Modified);
                        break;
                    default:
                        // The throw happens inside the try, so the catch still closes the cursor,
                        // ends the span and releases the query before rethrowing.
                        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(string3));
                }
            }
            cursor.close();
            if (span != null) {
                span.finish();
            }
            query.release();
            return syncEntity;
        } catch (Throwable th) {
            cursor.close();
            if (span != null) {
                span.finish();
            }
            query.release();
            throw th;
        }
    }
}
