/*
 * Reads all rows of a prepared query into a list of TrackingFileEntity under an optional Sentry
 * span, turning the paired time columns back into SystemAndBootTime values. call() leaves the
 * query open and finalize releases it, so the same callable can run its query more than once.
 */
package app.talravio.data;

import android.database.Cursor;

import app.entity.TrackingFileEntity;

import app.utils.data.SystemAndBootTime;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TalravioTrackingFilesCallable implements Callable {
    public final TalravioDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public TalravioTrackingFilesCallable(TalravioDaoImpl talravioDaoImpl, androidx.room.RoomSQLiteQuery query) {
        this.dao = talravioDaoImpl;
        this.query = query;
    }

    // The query is released only once this callable is collected.
    @Override
    public final void finalize() {
        this.query.release();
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
            // Every column is looked up by name before any row is read; a missing one throws, and
            // the finally still closes the cursor and finishes the span.
            int _cursorIndexOfToken = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfRequestId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
            int _cursorIndexOfText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            int _cursorIndexOfProcessEstimation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "processEstimation");
            int _cursorIndexOfInsertSystemTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "insertSystemTime");
            int _cursorIndexOfInsertBootTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "insertBootTime");
            int _cursorIndexOfLastFailureSystemTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastFailureSystemTime");
            int _cursorIndexOfLastFailureBootTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastFailureBootTime");
            // The list starts at the row count, and an empty cursor returns an empty list.
            List<TrackingFileEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpToken = _cursor.getString(_cursorIndexOfToken);
                String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                String _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
                String _tmpText = _cursor.getString(_cursorIndexOfText);
                // The isNull check keeps a NULL estimation as null rather than reading it as a
                // number.
                Integer _tmpProcessEstimation = _cursor.isNull(_cursorIndexOfProcessEstimation) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfProcessEstimation));
                long _tmpInsertSystemTime = _cursor.getLong(_cursorIndexOfInsertSystemTime);
                long _tmpInsertBootTime = _cursor.getLong(_cursorIndexOfInsertBootTime);
                // Insert time is always built from its two columns, so 5000 and 120 give
                // SystemAndBootTime(5000, 120).
                SystemAndBootTime _tmpInsertAt = new SystemAndBootTime(_tmpInsertSystemTime, _tmpInsertBootTime);
                SystemAndBootTime _tmpLastFailure = null;
                // The failure pair is null only when both columns are NULL; if either holds a
                // value, both are read and paired, matching the writer that stores both or
                // neither.
                if (!_cursor.isNull(_cursorIndexOfLastFailureSystemTime) || !_cursor.isNull(_cursorIndexOfLastFailureBootTime)) {
                    long _tmpLastFailureSystemTime = _cursor.getLong(_cursorIndexOfLastFailureSystemTime);
                    long _tmpLastFailureBootTime = _cursor.getLong(_cursorIndexOfLastFailureBootTime);
                    _tmpLastFailure = new SystemAndBootTime(_tmpLastFailureSystemTime, _tmpLastFailureBootTime);
                }
                // Entities are added in cursor order, so the list keeps the query's ordering.
                _result.add(new TrackingFileEntity(_tmpToken, _tmpTitle, _tmpRequestId, _tmpText, _tmpProcessEstimation, _tmpInsertAt, _tmpLastFailure));
            }
            return _result;
        } finally {
            // The cursor is closed and the span finished here, but the query is left for finalize
            // to release.
            _cursor.close();
            if (_sentrySpan != null) {
                _sentrySpan.finish();
            }
        }
    }
}
