/*
 * Runs a Room query whose answer is one integer, such as a count, and returns the first column of
 * the first row. When a Sentry span is active, the query runs inside a child span. Whether the
 * read succeeds or throws, the cursor is closed, the span is finished and the query is released.
 */
package app.cyraro.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.concurrent.Callable;

public final class CyraroCountCallable implements Callable<Integer> {
    public final CyraroDaoImpl dao;
    public final RoomSQLiteQuery query;

    public CyraroCountCallable(CyraroDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Integer call() throws Exception {
        ISpan span;
        ISpan _sentryTrace = Sentry.getSpan();
        if (_sentryTrace != null) {
            span = _sentryTrace.startChild("db.sql.room", "ai.ralrevia.app.features.cyraro.data.CyraroDao");
        } else {
            span = null;
        }
        Cursor _cursor = DBUtil.query(dao.database, query, false);
        try {
            // An empty result gives 0 rather than null, so the caller gets a number even when no
            // rows match.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            if (span != null) {
                span.finish();
            }
            // Releasing hands the RoomSQLiteQuery back to Room for reuse, so this callable should
            // run only once with it.
            query.release();
        }
    }
}
