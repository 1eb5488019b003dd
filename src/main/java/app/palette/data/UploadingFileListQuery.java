/*
 * Runs a caller-supplied Room query over uploading entities and maps each row to an object with
 * id, scale, input path and creation time. The read is timed as a Sentry child span when a parent
 * span is active. Each call closes the cursor and finishes the span, but the query is released
 * only in finalize, so the instance can run again.
 */
package app.palette.data;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import data.palette.PaletteEnhancementUploadingEntity;
import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UploadingFileListQuery implements Callable<List<? extends PaletteEnhancementUploadingEntity>> {
    public final PaletteEnhancementDatabase paletteEnhancementDatabase;
    public final RoomSQLiteQuery statement;

    public UploadingFileListQuery(PaletteEnhancementDatabase paletteEnhancementDatabase, RoomSQLiteQuery statement) {
        this.paletteEnhancementDatabase = paletteEnhancementDatabase;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public List<? extends PaletteEnhancementUploadingEntity> call() throws Exception {
        ISpan it;
        ISpan span2 = Sentry.getSpan();
        if (span2 != null) {
            it = span2.startChild("db.sql.room", "ai.ralrevia.app.features.palette.enhancement.data.PaletteEnhancementDao");
        } else {
            it = null;
        }
        ISpan span3 = it;
        // false tells DBUtil to hand back the cursor as it is, without copying it into memory.
        Cursor _cursor = DBUtil.query(this.paletteEnhancementDatabase.__db, this.statement, false);
        ArrayList<PaletteEnhancementUploadingEntity> _result;
        try {
            // A missing column throws IllegalArgumentException here, before any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "scale");
            int _cursorIndexOfInputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "inputFilePath");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            // Sized to the row count. No matching rows returns an empty list, never null.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String tmpUploadId = _cursor.getString(_cursorIndexOfId);
                // All four columns are read without NULL checks, which matches the insert adapter
                // binding them all directly.
                int tmpScale = _cursor.getInt(_cursorIndexOfScale);
                String tmpInputFilePath = _cursor.getString(_cursorIndexOfInputFilePath);
                long tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                PaletteEnhancementUploadingEntity paletteEnhancementUploadingEntity = new PaletteEnhancementUploadingEntity(tmpUploadId, tmpScale, tmpInputFilePath, tmpCreatedAt);
                _result.add(paletteEnhancementUploadingEntity);
            }
        } finally {
            // Runs even if the cursor throws, so the cursor is always closed and the span
            // finished. The query stays open for reuse.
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
