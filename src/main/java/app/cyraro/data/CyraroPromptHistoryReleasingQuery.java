/*
 * Reads the same three columns into ImazhPromptHistoryItem objects as the repeatable history
 * query. Here the finally block also releases the RoomSQLiteQuery after closing the cursor and
 * finishing the span. The query is therefore handed back to Room after the first call and should
 * not be run again through this instance.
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

/**
 * Same mapping as CyraroPromptHistoryQuery, but the query is released after the first call.
 */
public final class CyraroPromptHistoryReleasingQuery implements Callable {
    public final CyraroDaoImpl dao;
    public final RoomSQLiteQuery query;

    public CyraroPromptHistoryReleasingQuery(CyraroDaoImpl cyraroDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = cyraroDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        // A child span is opened only when a parent span is active.
        ISpan span = Sentry.getSpan();
        ISpan childSpan = span != null ? span.startChild("db.sql.room", "ai.ralrevia.app.features.cyraro.data.CyraroDao") : null;
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        ArrayList list;
        try {
            int promptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prompt");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int inputImagePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inputImagePath");
            // An empty cursor yields an empty list rather than null.
            list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Arguments go in as createdAt, prompt, inputImagePath.
                list.add(new ImazhPromptHistoryItem(cursor.getLong(createdAtIndex), cursor.getString(promptIndex), cursor.getString(inputImagePathIndex)));
            }
        } finally {
            cursor.close();
            if (childSpan != null) {
                childSpan.finish();
            }
            // Release comes last, after the cursor is closed, and runs even when mapping throws.
            this.query.release();
        }
        return list;
    }
}
