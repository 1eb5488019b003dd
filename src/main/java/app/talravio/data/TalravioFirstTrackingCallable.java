/*
 * Reads at most one row from a prepared query into a TrackingFileEntity, or null when there is
 * none, rebuilding the insert time and the optional last-failure time as SystemAndBootTime pairs
 * from two columns each. The cursor, the optional Sentry span and the query are all cleaned up in
 * finally, so the query is used up after one call.
 */
package app.talravio.data;

import android.database.Cursor;

import app.utils.data.SystemAndBootTime;

import app.entity.TrackingFileEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.concurrent.Callable;

public final class TalravioFirstTrackingCallable implements Callable {
    public final TalravioDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public TalravioFirstTrackingCallable(TalravioDaoImpl talravioDaoImpl, androidx.room.RoomSQLiteQuery query) {
        this.dao = talravioDaoImpl;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ISpan span = Sentry.getSpan();
        ISpan _sentrySpan = null;
        if (span != null) {
            _sentrySpan = span.startChild("db.sql.room", "ai.ralrevia.app.features.talravio.data.TalravioDao");
        }
        Cursor _cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false);
        try {
            // Column indexes are resolved by name up front; a missing column throws before the
            // first row is read.
            int _cursorIndexOfToken = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfRequestId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
            int _cursorIndexOfText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            int _cursorIndexOfProcessEstimation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "processEstimation");
            int _cursorIndexOfInsertSystemTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "insertSystemTime");
            int _cursorIndexOfInsertBootTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "insertBootTime");
            int _cursorIndexOfLastFailureSystemTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastFailureSystemTime");
            int _cursorIndexOfLastFailureBootTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastFailureBootTime");
            TrackingFileEntity _result = null;
            if (_cursor.moveToFirst()) {
                String _tmpToken = _cursor.getString(_cursorIndexOfToken);
                String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                String _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
                String _tmpText = _cursor.getString(_cursorIndexOfText);
                // A NULL estimation is kept as null; the isNull check comes first so no number is
                // read for it.
                Integer _tmpProcessEstimation = _cursor.isNull(_cursorIndexOfProcessEstimation) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfProcessEstimation));
                long _tmpInsertSystemTime = _cursor.getLong(_cursorIndexOfInsertSystemTime);
                long _tmpInsertBootTime = _cursor.getLong(_cursorIndexOfInsertBootTime);
                // Insert time is always present: both columns are read as longs and paired, so
                // 5000 and 120 give SystemAndBootTime(5000, 120).
                SystemAndBootTime _tmpInsertAt = new SystemAndBootTime(_tmpInsertSystemTime, _tmpInsertBootTime);
                SystemAndBootTime _tmpLastFailure = null;
                // lastFailure is built when either column is non-NULL and stays null only when
                // both are NULL, matching TalravioTrackingFileInsertAdapter, which writes both or
                // neither.
                if (!_cursor.isNull(_cursorIndexOfLastFailureSystemTime) || !_cursor.isNull(_cursorIndexOfLastFailureBootTime)) {
                    long _tmpLastFailureSystemTime = _cursor.getLong(_cursorIndexOfLastFailureSystemTime);
                    long _tmpLastFailureBootTime = _cursor.getLong(_cursorIndexOfLastFailureBootTime);
                    _tmpLastFailure = new SystemAndBootTime(_tmpLastFailureSystemTime, _tmpLastFailureBootTime);
                }
                _result = new TrackingFileEntity(_tmpToken, _tmpTitle, _tmpRequestId, _tmpText, _tmpProcessEstimation, _tmpInsertAt, _tmpLastFailure);
            }
            return _result;
        } finally {
            _cursor.close();
            if (_sentrySpan != null) {
                _sentrySpan.finish();
            }
            // Unlike the list readers that release in finalize, this releases the query right
            // after the read, so each instance serves one call.
            this.query.release();
        }
    }
}
