/*
 * Looks up one tracking-file row by its bound token and maps it into a TrackingFileEntity, or
 * returns null when no row matches. The column indexes are resolved by name. The insert time and
 * the last failure time are each built as a SystemAndBootTime from a pair of long columns. Cleanup
 * in finally closes the cursor, finishes any Sentry child span and releases the statement,
 * matching the other one-shot queries.
 */
package melririx;

import android.database.Cursor;

import app.files.model.TrackingFileEntity;
import app.utils.data.SystemAndBootTime;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.concurrent.Callable;

public final class TrackingFileByTokenQuery implements Callable<TrackingFileEntity> {
    public final androidx.room.RoomSQLiteQuery statement;
    public final MelririxDao_Impl dao;

    public TrackingFileByTokenQuery(MelririxDao_Impl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final TrackingFileEntity call() throws Exception {
        TrackingFileEntity trackingFileEntity;
        ISpan span = Sentry.getSpan();
        ISpan _sqlQuerySpan = span != null ? span.startChild("db.sql.room", "ai.ralrevia.app.features.melririx.data.MelririxDao") : null;
        Cursor _cursor = androidx.room.util.DBUtil.query(this.dao.__db, this.statement, false);
        try {
            int _cursorIndexOfToken = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfInputFilePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "inputFilePath");
            int _cursorIndexOfSpeaker = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "speaker");
            // processEstimation is a nullable column, so it is checked with isNull before reading.
            int _cursorIndexOfProcessEstimation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "processEstimation");
            int _cursorIndexOfInsertSystemTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "insertSystemTime");
            int _cursorIndexOfInsertBootTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "insertBootTime");
            // The two last-failure columns are read together as one optional pair.
            int _cursorIndexOfLastFailureSystemTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastFailureSystemTime");
            int _cursorIndexOfLastFailureBootTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastFailureBootTime");
            // Only the first row is mapped. A token with no row gives null.
            if (_cursor.moveToFirst()) {
                // A null processEstimation stays null instead of becoming 0. The insert time pair
                // is always built. The last-failure pair is null only when both of its columns are
                // null; if just one is null, the pair is still built and the null column is read
                // through getLong.
                trackingFileEntity = new TrackingFileEntity(_cursor.getString(_cursorIndexOfToken), _cursor.getString(_cursorIndexOfTitle), _cursor.getString(_cursorIndexOfInputFilePath), _cursor.getString(_cursorIndexOfSpeaker), _cursor.isNull(_cursorIndexOfProcessEstimation) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfProcessEstimation)), new SystemAndBootTime(_cursor.getLong(_cursorIndexOfInsertSystemTime), _cursor.getLong(_cursorIndexOfInsertBootTime)), (_cursor.isNull(_cursorIndexOfLastFailureSystemTime) && _cursor.isNull(_cursorIndexOfLastFailureBootTime)) ? null : new SystemAndBootTime(_cursor.getLong(_cursorIndexOfLastFailureSystemTime), _cursor.getLong(_cursorIndexOfLastFailureBootTime)));
            } else {
                trackingFileEntity = null;
            }
            return trackingFileEntity;
        } finally {
            _cursor.close();
            if (_sqlQuerySpan != null) {
                _sqlQuerySpan.finish();
            }
            // The statement is released after the cursor closes, because getTrackingFile acquires
            // a new one for every call.
            this.statement.release();
        }
    }
}
