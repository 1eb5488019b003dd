/*
 * Runs a caller-supplied Room query over the enhancement tracking table and rebuilds each row into
 * a tracking entity. Flat time columns are turned back into system-and-boot time pairs. The work
 * is timed as a Sentry child span when a parent span is active. Each call closes its cursor and
 * finishes its span but keeps the query, and finalize releases it, so the instance can be called
 * repeatedly.
 */
package app.palette.data;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.utils.data.SystemAndBootTime;
import data.palette.PaletteEnhancementTrackingEntity;
import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TrackingFileListQuery implements Callable<List<? extends PaletteEnhancementTrackingEntity>> {
    public final PaletteEnhancementDatabase paletteEnhancementDatabase;
    public final RoomSQLiteQuery statement;

    public TrackingFileListQuery(PaletteEnhancementDatabase paletteEnhancementDatabase, RoomSQLiteQuery statement) {
        this.paletteEnhancementDatabase = paletteEnhancementDatabase;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public List<? extends PaletteEnhancementTrackingEntity> call() throws Exception {
        ISpan span;
        ISpan span2 = Sentry.getSpan();
        if (span2 != null) {
            span = span2.startChild("db.sql.room", "ai.ralrevia.app.features.palette.enhancement.data.PaletteEnhancementDao");
        } else {
            span = null;
        }
        ISpan span3 = span;
        // false makes DBUtil hand back the cursor as it is, without copying it into memory.
        Cursor _cursor = DBUtil.query(this.paletteEnhancementDatabase.__db, this.statement, false);
        ArrayList<PaletteEnhancementTrackingEntity> _result;
        try {
            // Each name is resolved to an index once. A missing column throws
            // IllegalArgumentException before any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            int _cursorIndexOfInputImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "inputImagePath");
            int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "scale");
            int _cursorIndexOfProcessEstimation = CursorUtil.getColumnIndexOrThrow(_cursor, "processEstimation");
            int _cursorIndexOfInsertSystemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertSystemTime");
            int _cursorIndexOfInsertBootTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertBootTime");
            int _cursorIndexOfLastFailureSystemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFailureSystemTime");
            int _cursorIndexOfLastFailureBootTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFailureBootTime");
            // Sized from the row count. No matching rows gives an empty list, never null.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String tmpTrackingId = _cursor.getString(_cursorIndexOfId);
                String tmpToken = _cursor.getString(_cursorIndexOfToken);
                String tmpInputFilePath = _cursor.getString(_cursorIndexOfInputImagePath);
                int tmpScale = _cursor.getInt(_cursorIndexOfScale);
                // processEstimation is the only nullable single column and keeps NULL as null. The
                // insert adapter writes NULL for a missing estimate.
                Integer tmpProcessEstimation = _cursor.isNull(_cursorIndexOfProcessEstimation) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfProcessEstimation));
                long tmp = _cursor.getLong(_cursorIndexOfInsertSystemTime);
                long tmp2 = _cursor.getLong(_cursorIndexOfInsertBootTime);
                // Insert times are rebuilt with no null check, which matches the insert adapter
                // always writing both columns.
                SystemAndBootTime systemAndBootTime = new SystemAndBootTime(tmp, tmp2);
                SystemAndBootTime tmpLastFailure;
                // lastFailure is null only when both columns are NULL. If one is NULL and the
                // other is not, a pair is still built. For example, a system time of 1200 with a
                // NULL boot time still produces a pair, with the boot time taken from getLong on
                // the NULL column.
                if (_cursor.isNull(_cursorIndexOfLastFailureSystemTime) && _cursor.isNull(_cursorIndexOfLastFailureBootTime)) {
                    tmpLastFailure = null;
                } else {
                    tmpLastFailure = new SystemAndBootTime(_cursor.getLong(_cursorIndexOfLastFailureSystemTime), _cursor.getLong(_cursorIndexOfLastFailureBootTime));
                }
                PaletteEnhancementTrackingEntity paletteEnhancementTrackingEntity = new PaletteEnhancementTrackingEntity(tmpTrackingId, tmpToken, tmpInputFilePath, tmpScale, tmpProcessEstimation, systemAndBootTime, tmpLastFailure);
                _result.add(paletteEnhancementTrackingEntity);
            }
        } finally {
            // Runs even when a lookup or row read throws, so the cursor is closed and the span is
            // finished. The query stays open for the next call.
            _cursor.close();
            if (span3 != null) {
                span3.finish();
            }
        }
        return _result;
    }

    @Override
    public void finalize() {
        this.statement.release();
    }
}
