/*
 * Runs a prepared Room query and maps every row into a QuanomexRequestEntity. Nullable text and
 * number columns are null-checked, the step text is converted through QuanomexDaoImpl, and each
 * pair of time columns is rebuilt into a SystemAndBootTime or null. Unlike the other query tasks,
 * the query is released at the end of call, in the finally block, so each instance is meant to run
 * once. The column layout mirrors RequestInsertionAdapter.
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RequestListQuery implements Callable<List<QuanomexRequestEntity>> {
    public final QuanomexDaoImpl database;

    /**
     * Released inside call, so after the first call it must not be used again.
     */
    public final RoomSQLiteQuery query;

    public RequestListQuery(QuanomexDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public List<QuanomexRequestEntity> call() throws Exception {
        final ISpan parent = Sentry.getSpan();
        final ISpan _span;
        if (parent != null) {
            _span = parent.startChild("db.sql.room","ai.ralrevia.app.features.quanomex.data.QuanomexDao");
        } else {
            _span = null;
        }
        // false means the cursor is not copied first; rows are read directly, and the finally
        // block closes the cursor.
        final Cursor _cursor = DBUtil.query(database.database, query, false);
        try {
            // Each of the 13 columns must be in the result, or getColumnIndexOrThrow throws before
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
            // Presized with the row count; no rows give an empty list, never null.
            final List<QuanomexRequestEntity> _result = new ArrayList<QuanomexRequestEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final QuanomexRequestEntity _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpFilePath;
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final String _tmpTrackId;
                // isNull is checked first so that a SQL NULL becomes a Java null rather than
                // whatever getString would return for it.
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
                // An Integer, not an int, so that NULL survives as null; for example a stored 90
                // becomes Integer 90.
                if (_cursor.isNull(_cursorIndexOfProcessEstimation)) {
                    _tmpProcessEstimation = null;
                } else {
                    _tmpProcessEstimation = _cursor.getInt(_cursorIndexOfProcessEstimation);
                }
                final QuanomexRequestEntity.RequestType _tmpStep;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfStep);
                // The step text goes to QuanomexDaoImpl.stringToRequestType with the dao, the
                // reverse of requestTypeToString in the insertion adapter.
                _tmpStep = QuanomexDaoImpl.stringToRequestType(database, _tmp);
                final boolean _tmpIsEventSent;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsEventSent);
                // Any non-zero integer, for example 1, gives true; 0 gives false.
                _tmpIsEventSent = _tmp_1 != 0;
                final SystemAndBootTime _tmpTrackInsertTime;
                // Null only when both columns are NULL, matching how the adapter writes a null
                // time. If just one is NULL, an object is still built from what getLong returns
                // for both.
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
                // The constructor takes the two times before step and isEventSent, which differs
                // from the column order, so the argument positions must be kept as shown.
                _item = new QuanomexRequestEntity(_tmpId,_tmpFilePath,_tmpTitle,_tmpCreatedAt,_tmpTrackId,_tmpRequestId,_tmpProcessEstimation,_tmpTrackInsertTime,_tmpLastFailureTime,_tmpStep,_tmpIsEventSent);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            if (_span != null) {
                _span.finish();
            }
            // Returns the query to Room after the cursor is closed, on both the success and the
            // exception paths, so a second call would use a released query.
            query.release();
        }
    }
}
