/*
 * Runs a Room query and turns each row's createdAt, prompt and inputImagePath into an
 * ImazhPromptHistoryItem, returning an ArrayList in cursor order. The flow matches the other read
 * callables: an optional Sentry child span, the query, the mapping loop, then closing and
 * finishing in finally. The query is kept so the callable can run again.
 */
package app.cyraro.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;


import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CyraroPromptHistoryQuery implements Callable {
    public final CyraroDaoImpl dao;
    public final RoomSQLiteQuery query;

    public CyraroPromptHistoryQuery(CyraroDaoImpl cyraroDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = cyraroDaoImpl;
        this.query = roomSQLiteQuery;
    }

    // The query is released only when this callable is collected, so it can be run repeatedly.
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final Object call() throws Exception {
        // Tracing happens only when a parent span is active.
        ISpan span = Sentry.getSpan();
        ISpan childSpan = span != null ? span.startChild("db.sql.room", "ai.ralrevia.app.features.cyraro.data.CyraroDao") : null;
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        ArrayList list;
        try {
            // Only these three columns are read; any other columns the query returns are ignored.
            int promptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prompt");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int inputImagePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inputImagePath");
            // An empty result gives an empty list.
            list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The constructor takes createdAt first, then prompt and inputImagePath, which
                // differs from the order the indices were looked up.
                list.add(new ImazhPromptHistoryItem(cursor.getLong(createdAtIndex), cursor.getString(promptIndex), cursor.getString(inputImagePathIndex)));
            }
        } finally {
            // Closing in finally frees the cursor even if a row fails to map.
            cursor.close();
            if (childSpan != null) {
                childSpan.finish();
            }
        }
        return list;
    }
}
