/*
 * Runs a prepared Room query and maps at most its first row into a QuanomexRequestEntity,
 * returning null when there are no rows. Columns are resolved by name first. Nullable columns are
 * then null-checked, the step text is converted through QuanomexDaoImpl, and each pair of time
 * columns is rebuilt into a SystemAndBootTime. Unlike RequestListQuery, it leaves the query alive
 * after call, so the same instance can run again.
 */
package app.quanomex.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.state4.QuanomexRequestEntity;

import app.utils.data.SystemAndBootTime;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.concurrent.Callable;

public final class RequestQueryTask implements Callable<QuanomexRequestEntity> {
    public final QuanomexDaoImpl database;

    /**
     * Kept across calls; this task does not release it after running.
     */
    public final RoomSQLiteQuery query;

    public RequestQueryTask(QuanomexDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public QuanomexRequestEntity call() throws Exception {
        final ISpan parent = Sentry.getSpan();
        final ISpan _span;
        if (parent != null) {
            _span = parent.startChild("db.sql.room","ai.ralrevia.app.features.quanomex.data.QuanomexDao");
        } else {
            _span = null;
        }
        // false skips copying the cursor, so it reads from the database until it is closed in the
        // finally block.
        final Cursor _cursor = DBUtil.query(database.database, query, false);
        try {
            // All 13 column names must be in the result, or getColumnIndexOrThrow throws before
            // any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
            final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
            final int _cursorIndexOfProcessEstimation = CursorUtil.getColumnIndexOrThrow(_cursor, "processEstimation");
            final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
            final int _cursorIndexOfIsEventSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isEventSent");
            final int _cursorIndexOfTrackInsertSystemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "trackInsertSystemTime");
            final int _cursorIndexOfTrackInsertBootTime = CursorUtil.getColumnIndexOrThrow(_cursor, "trackInsertBootTime");
            final int _cursorIndexOfLastFailureSystemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFailureSystemTime");
            final int _cursorIndexOfLastFailureBootTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFailureBootTime");
            final QuanomexRequestEntity _result;
            // Only the first row is read and any others are ignored; an empty result goes to the
            // null branch, so callers must handle null.
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpFilePath;
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final String _tmpTrackId;
                // isNull is checked first, so SQL NULL becomes Java null for this optional text.
                if (_cursor.isNull(_cursorIndexOfTrackId)) {
                    _tmpTrackId = null;
                } else {
                    _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
                }
                final String _tmpRequestId;
                if (_cursor.isNull(_cursorIndexOfRequestId)) {
                    _tmpRequestId = null;
                } else {
                    _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
                }
                final Integer _tmpProcessEstimation;
                // An Integer keeps NULL as null; a stored 90 becomes Integer 90.
                if (_cursor.isNull(_cursorIndexOfProcessEstimation)) {
                    _tmpProcessEstimation = null;
                } else {
                    _tmpProcessEstimation = _cursor.getInt(_cursorIndexOfProcessEstimation);
                }
                final QuanomexRequestEntity.RequestType _tmpStep;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfStep);
                // Converted by QuanomexDaoImpl.stringToRequestType, which must accept every text
                // that requestTypeToString writes.
                _tmpStep = QuanomexDaoImpl.stringToRequestType(database, _tmp);
                final boolean _tmpIsEventSent;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsEventSent);
                // Non-zero means true: 1 gives true and 0 gives false.
                _tmpIsEventSent = _tmp_1 != 0;
                final SystemAndBootTime _tmpTrackInsertTime;
                // Null only when both columns are NULL, as the insertion adapter writes for a null
                // time. One NULL alone still yields an object built from both getLong results.
                if (_cursor.isNull(_cursorIndexOfTrackInsertSystemTime) && _cursor.isNull(_cursorIndexOfTrackInsertBootTime)) {
                    _tmpTrackInsertTime = null;
                } else {
                    final long _tmpSystemTime;
                    _tmpSystemTime = _cursor.getLong(_cursorIndexOfTrackInsertSystemTime);
                    final long _tmpBootTime;
                    _tmpBootTime = _cursor.getLong(_cursorIndexOfTrackInsertBootTime);
                    _tmpTrackInsertTime = new SystemAndBootTime(_tmpSystemTime,_tmpBootTime);
                }
                final SystemAndBootTime _tmpLastFailureTime;
                if (_cursor.isNull(_cursorIndexOfLastFailureSystemTime) && _cursor.isNull(_cursorIndexOfLastFailureBootTime)) {
                    _tmpLastFailureTime = null;
                } else {
                    final long _tmpSystemTime_1;
                    _tmpSystemTime_1 = _cursor.getLong(_cursorIndexOfLastFailureSystemTime);
                    final long _tmpBootTime_1;
                    _tmpBootTime_1 = _cursor.getLong(_cursorIndexOfLastFailureBootTime);
                    _tmpLastFailureTime = new SystemAndBootTime(_tmpSystemTime_1,_tmpBootTime_1);
                }
                // The constructor order puts the two times before step and isEventSent, unlike the
                // column order.
                _result = new QuanomexRequestEntity(_tmpId,_tmpFilePath,_tmpTitle,_tmpCreatedAt,_tmpTrackId,_tmpRequestId,_tmpProcessEstimation,_tmpTrackInsertTime,_tmpLastFailureTime,_tmpStep,_tmpIsEventSent);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and span are released even when a lookup or conversion throws.
            _cursor.close();
            if (_span != null) {
                _span.finish();
            }
        }
    }

    // The query is released only once this callable is garbage-collected.
    @Override
    public void finalize() {
        query.release();
    }
}
