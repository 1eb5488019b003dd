/*
 * Runs one prepared query against the DAO's database and returns the first column of its first row
 * as an Integer, timing the read under a Sentry child span when a span is active.
 */
package app.talravio.data;

import android.database.Cursor;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.concurrent.Callable;

public final class TalravioCountCallable implements Callable {
    public final TalravioDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public TalravioCountCallable(TalravioDaoImpl talravioDaoImpl, androidx.room.RoomSQLiteQuery query) {
        this.dao = talravioDaoImpl;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ISpan span = Sentry.getSpan();
        ISpan _sentrySpan = null;
        // Sentry.getSpan() is null when no span is active, and then no child span is started or
        // finished.
        if (span != null) {
            _sentrySpan = span.startChild("db.sql.room", "ai.ralrevia.app.features.talravio.data.TalravioDao");
        }
        Cursor _cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false);
        try {
            // A result with no rows gives Integer 0 rather than null, while a first row holding 7
            // gives 7.
            return _cursor.moveToFirst() ? Integer.valueOf(_cursor.getInt(0)) : Integer.valueOf(0);
        } finally {
            _cursor.close();
            if (_sentrySpan != null) {
                _sentrySpan.finish();
            }
            // The query is released in finally, so it is handed back even when reading the cursor
            // throws.
            this.query.release();
        }
    }
}
