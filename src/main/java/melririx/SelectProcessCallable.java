/*
 * Turns the rows of a prepared Room query into TrackingFileEntity objects, rebuilding the two-part
 * insert and last-failure timestamps and keeping nullable columns as nulls. The read runs outside
 * any transaction and is traced as a Sentry child span when a parent span exists. The query
 * belongs to this callable until finalization returns it to Room's pool, and the cursor is closed
 * before the span finishes.
 */
package melririx;

import android.database.Cursor;

import app.files.model.TrackingFileEntity;

import app.utils.data.SystemAndBootTime;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SelectProcessCallable implements Callable {

    public final androidx.room.RoomSQLiteQuery query;

    public final MelririxDao_Impl dao;

    public SelectProcessCallable(MelririxDao_Impl dao, androidx.room.RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * The query is released only when the callable is garbage-collected, so it stays usable for
     * every call() until then.
     */
    @Override
    public final void finalize() {
        query.release();
    }

    @Override
    public final Object call() throws Exception {

        final ISpan tmpTransaction = Sentry.getSpan();
        ISpan _tmpChild = null;
        if (tmpTransaction != null) {
            _tmpChild = tmpTransaction.startChild("db.sql.room", "ai.ralrevia.app.features.melririx.data.MelririxDao");
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.dao.db, this.query, false);
        try {
            // All nine column indexes are found once before the loop, and any absent column throws
            // immediately.
            final int _cursorIndexOfToken = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfInputFilePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "inputFilePath");
            final int _cursorIndexOfSpeaker = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "speaker");
            final int _cursorIndexOfProcessEstimation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "processEstimation");
            final int _cursorIndexOfInsertSystemTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "insertSystemTime");
            final int _cursorIndexOfInsertBootTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "insertBootTime");
            final int _cursorIndexOfLastFailureSystemTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastFailureSystemTime");
            final int _cursorIndexOfLastFailureBootTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastFailureBootTime");
            // The capacity matches the row count, so the list never grows during the loop.
            final List<TrackingFileEntity> _result = new ArrayList<TrackingFileEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TrackingFileEntity _item;
                final String _tmpToken;
                _tmpToken = _cursor.getString(_cursorIndexOfToken);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpInputFilePath;
                _tmpInputFilePath = _cursor.getString(_cursorIndexOfInputFilePath);
                final String _tmpSpeaker;
                _tmpSpeaker = _cursor.getString(_cursorIndexOfSpeaker);
                final Integer _tmpProcessEstimation;
                // Checking isNull first keeps an absent estimate as null instead of whatever
                // getInt would return for a SQL NULL.
                if (_cursor.isNull(_cursorIndexOfProcessEstimation)) {
                    _tmpProcessEstimation = null;
                } else {
                    _tmpProcessEstimation = _cursor.getInt(_cursorIndexOfProcessEstimation);
                }
                // The insert time is always built, pairing the system-time and boot-time columns
                // into one SystemAndBootTime.
                final SystemAndBootTime _tmpInsertAt;
                final long _tmpSystemTime;
                _tmpSystemTime = _cursor.getLong(_cursorIndexOfInsertSystemTime);
                final long _tmpBootTime;
                _tmpBootTime = _cursor.getLong(_cursorIndexOfInsertBootTime);
                _tmpInsertAt = new SystemAndBootTime(_tmpSystemTime,_tmpBootTime);
                final SystemAndBootTime _tmpLastFailureAt;
                // The failure time is null only when both columns are NULL; if either one holds a
                // value, an object is built from both, so a system time of 500 with a NULL boot
                // time still yields an object.
                if (_cursor.isNull(_cursorIndexOfLastFailureSystemTime) && _cursor.isNull(_cursorIndexOfLastFailureBootTime)) {
                    _tmpLastFailureAt = null;
                } else {
                    final long _tmpSystemTime_1;
                    _tmpSystemTime_1 = _cursor.getLong(_cursorIndexOfLastFailureSystemTime);
                    final long _tmpBootTime_1;
                    _tmpBootTime_1 = _cursor.getLong(_cursorIndexOfLastFailureBootTime);
                    _tmpLastFailureAt = new SystemAndBootTime(_tmpSystemTime_1,_tmpBootTime_1);
                }
                // The argument order follows the columns, with the two rebuilt timestamp objects
                // standing in for their four raw columns.
                _item = new TrackingFileEntity(_tmpToken,_tmpTitle,_tmpInputFilePath,_tmpSpeaker,_tmpProcessEstimation,_tmpInsertAt,_tmpLastFailureAt);
                _result.add(_item);
            }
            // An empty cursor returns an empty list.
            return _result;
        } finally {
            _cursor.close();
            if (_tmpChild != null) {
                _tmpChild.finish();
            }
        }
    }
}
