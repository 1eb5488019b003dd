/*
 * Runs a caller-supplied Room query and turns its first row, if there is one, into a single
 * tracking entity. It uses the same column mapping as the list query, and a Sentry child span
 * times the read when a parent span is active. Unlike the list readers, it releases the query in
 * its own finally block, so each instance serves exactly one call.
 */
package app.palette.data;

import androidx.room.RoomDatabase;
import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.utils.data.SystemAndBootTime;
import data.palette.PaletteEnhancementTrackingEntity;
import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.concurrent.Callable;

public final class TrackingFileQuery implements Callable<PaletteEnhancementTrackingEntity> {
    public final PaletteEnhancementDatabase paletteEnhancementDatabase;
    public final RoomSQLiteQuery statement;

    public TrackingFileQuery(PaletteEnhancementDatabase paletteEnhancementDatabase, RoomSQLiteQuery statement) {
        this.paletteEnhancementDatabase = paletteEnhancementDatabase;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public PaletteEnhancementTrackingEntity call() throws Exception {
        ISpan span;
        ISpan span2 = Sentry.getSpan();
        if (span2 != null) {
            span = span2.startChild("db.sql.room", "ai.ralrevia.app.features.palette.enhancement.data.PaletteEnhancementDao");
        } else {
            span = null;
        }
        ISpan span4 = span;
        RoomDatabase database = this.paletteEnhancementDatabase.__db;
        RoomSQLiteQuery statement = this.statement;
        // false means the cursor is read directly, without first being copied into memory.
        Cursor _cursor = DBUtil.query(database, statement, false);
        try {
            // Every column index is resolved before the emptiness check, so a missing column
            // throws even when no row matches.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            int _cursorIndexOfInputImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "inputImagePath");
            int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "scale");
            int _cursorIndexOfProcessEstimation = CursorUtil.getColumnIndexOrThrow(_cursor, "processEstimation");
            int _cursorIndexOfInsertSystemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertSystemTime");
            int _cursorIndexOfInsertBootTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertBootTime");
            int _cursorIndexOfLastFailureSystemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFailureSystemTime");
            int _cursorIndexOfLastFailureBootTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFailureBootTime");
            // An empty result returns null. The finally block still closes the cursor, finishes
            // the span and releases the query.
            if (!_cursor.moveToFirst()) {
                return null;
            }
            String tmpTrackingId = _cursor.getString(_cursorIndexOfId);
            String tmpToken = _cursor.getString(_cursorIndexOfToken);
            String tmpInputFilePath = _cursor.getString(_cursorIndexOfInputImagePath);
            int tmpScale = _cursor.getInt(_cursorIndexOfScale);
            // A NULL estimate stays null rather than becoming 0, matching how the insert adapter
            // stores a missing estimate.
            Integer tmpProcessEstimation = _cursor.isNull(_cursorIndexOfProcessEstimation) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfProcessEstimation));
            long tmp = _cursor.getLong(_cursorIndexOfInsertSystemTime);
            long tmp2 = _cursor.getLong(_cursorIndexOfInsertBootTime);
            // The insert pair is rebuilt with no null check, since the adapter always writes both
            // insert columns.
            SystemAndBootTime systemAndBootTime = new SystemAndBootTime(tmp, tmp2);
            SystemAndBootTime systemAndBootTime2 = null;
            // Builds a failure pair when at least one column is non-null. This is the same rule as
            // the list reader, with the condition written the other way round. Only two NULLs give
            // null.
            if (!_cursor.isNull(_cursorIndexOfLastFailureSystemTime) || !_cursor.isNull(_cursorIndexOfLastFailureBootTime)) {
                systemAndBootTime2 = new SystemAndBootTime(_cursor.getLong(_cursorIndexOfLastFailureSystemTime), _cursor.getLong(_cursorIndexOfLastFailureBootTime));
            }
            // Only the first row is used. Any later rows the query returns are ignored.
            return new PaletteEnhancementTrackingEntity(tmpTrackingId, tmpToken, tmpInputFilePath, tmpScale, tmpProcessEstimation, systemAndBootTime, systemAndBootTime2);
        } finally {
            _cursor.close();
            if (span4 != null) {
                span4.finish();
            }
            // Releasing here returns the query to Room's pool after one use, so calling this
            // instance again would reuse a released query.
            statement.release();
        }
    }
}
