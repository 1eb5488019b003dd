/*
 * Runs a prepared Room query and maps every row into a list of processed enhancement entities.
 * When a Sentry parent span is active, the read is timed as a child span. The caller supplies the
 * query with its arguments already bound. Each call closes its cursor and finishes its span but
 * leaves the query open, and finalize releases it, so call can run more than once on the same
 * instance.
 */
package app.palette.data;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import data.palette.PaletteEnhancementProcessedEntity;
import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProcessedFileListQuery implements Callable<List<? extends PaletteEnhancementProcessedEntity>> {
    public final PaletteEnhancementDatabase paletteEnhancementDatabase;
    public final RoomSQLiteQuery statement;

    public ProcessedFileListQuery(PaletteEnhancementDatabase paletteEnhancementDatabase, RoomSQLiteQuery statement) {
        this.paletteEnhancementDatabase = paletteEnhancementDatabase;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public List<? extends PaletteEnhancementProcessedEntity> call() throws Exception {
        ISpan span;
        ISpan span2;
        ISpan span3 = Sentry.getSpan();
        if (span3 != null) {
            span2 = span3.startChild("db.sql.room", "ai.ralrevia.app.features.palette.enhancement.data.PaletteEnhancementDao");
        } else {
            span2 = null;
        }
        span = span2;
        // false tells DBUtil to use the cursor directly rather than copying it into memory first.
        Cursor _cursor = DBUtil.query(this.paletteEnhancementDatabase.__db, this.statement, false);
        ArrayList<PaletteEnhancementProcessedEntity> _result;
        try {
            // Column indexes are resolved once by name before the loop. A missing column throws
            // IllegalArgumentException instead of reading the wrong field.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
            int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcePath");
            int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "scale");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            int _cursorIndexOfMarkedForSuccessOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "markedForSuccessOperation");
            // Sized to the row count, so adding rows never grows the list. A query with no
            // matching rows returns an empty list, never null.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String tmpEntityId = _cursor.getString(_cursorIndexOfId);
                // Only imageUrl and status are read null-aware here, which matches the two fields
                // the insert adapter binds as NULL.
                String tmpImageUrl = _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl);
                String tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                String tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
                String tmpScale = _cursor.getString(_cursorIndexOfScale);
                String tmpStatus = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
                long tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                // Any nonzero stored value reads as true. For example, 1 and 2 both mean the row
                // is marked for the success operation.
                boolean z = _cursor.getInt(_cursorIndexOfMarkedForSuccessOperation) != 0;
                PaletteEnhancementProcessedEntity paletteEnhancementProcessedEntity = new PaletteEnhancementProcessedEntity(tmpEntityId, tmpImageUrl, tmpImagePath, tmpSourcePath, tmpScale, tmpStatus, tmpCreatedAt, z);
                _result.add(paletteEnhancementProcessedEntity);
            }
        } finally {
            // Cleanup runs even if a column lookup or a row read throws, so the cursor is always
            // closed. The query itself stays unreleased so it can be reused.
            _cursor.close();
            if (span != null) {
                span.finish();
            }
        }
        return _result;
    }

    @Override
    public void finalize() {
        this.statement.release();
    }
}
