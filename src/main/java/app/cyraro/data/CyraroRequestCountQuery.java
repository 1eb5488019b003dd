/*
 * Runs a Room query whose first column holds a count and returns that number as an Integer, or 0
 * when the result has no rows. The query is traced with an optional Sentry child span and released
 * once finished, so each instance serves one call.
 */
package app.cyraro.data;


import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.concurrent.Callable;

public final class CyraroRequestCountQuery implements Callable {
    public final CyraroDaoImpl dao;
    public final RoomSQLiteQuery query;

    public CyraroRequestCountQuery(CyraroDaoImpl cyraroDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = cyraroDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        Integer count;
        ISpan span = Sentry.getSpan();
        ISpan childSpan;
        if (span != null) {
            childSpan = span.startChild("db.sql.room", "ai.ralrevia.app.features.cyraro.data.CyraroDao");
        } else {
            childSpan = null;
        }
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        Cursor cursor = DBUtil.query(this.dao.database, roomSQLiteQuery, false);
        try {
            // Only column 0 of the first row is read, so the SELECT must put the count first. An
            // empty cursor gives 0, not null.
            if (cursor.moveToFirst()) {
                count = Integer.valueOf(cursor.getInt(0));
            } else {
                count = Integer.valueOf(0);
            }
        } finally {
            cursor.close();
            if (childSpan != null) {
                childSpan.finish();
            }
            // Release happens in finally after the cursor closes, so it also runs when reading
            // throws.
            roomSQLiteQuery.release();
        }
        return count;
    }
}
