/*
 * Maps every row of PaletteRemoveObjectUploadingEntity into a list for the Flow built in
 * PaletteRemoveObjectDaoImpl.observeUploadingFiles. It reads the same seven columns by name as
 * findUploadingFile in that DAO, but loops over all rows instead of taking the first. The pooled
 * statement survives across the repeated call invocations the Flow makes on each table change and
 * is released in finalize.
 */
package palette.removeobject.data;

import android.database.Cursor;

import app.palette.removeobject.PaletteRemoveObjectUploadingEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UploadingEntityListQuery implements Callable<List<PaletteRemoveObjectUploadingEntity>> {
  public final androidx.room.RoomSQLiteQuery statement;

  public final PaletteRemoveObjectDaoImpl database;

  public UploadingEntityListQuery(PaletteRemoveObjectDaoImpl database,
      androidx.room.RoomSQLiteQuery statement) {
    this.database = database;
    this.statement = statement;
  }

  @Override
  public List<PaletteRemoveObjectUploadingEntity> call() throws Exception {
    final ISpan _sentry_tracer = Sentry.getSpan();
    // A tracing child span is opened only when Sentry has an active span, and it is finished in
    // finally.
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "ai.ralrevia.app.features.palette.removeObject.data.PaletteRemoveObjectDao") : null;
    final Cursor _cursor = androidx.room.util.DBUtil.query(database.database, statement, false);
    try {
      // Looking columns up by name makes the column order of SELECT * irrelevant; a missing column
      // throws before any entity is built.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTargetHeight = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "targetHeight");
      final int _cursorIndexOfTargetWidth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "targetWidth");
      final int _cursorIndexOfMode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfInputImagePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "inputImagePath");
      final int _cursorIndexOfInputMaskPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "inputMaskPath");
      final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      // Pre-sized to the row count; an empty table gives an empty list.
      final List<PaletteRemoveObjectUploadingEntity> _result = new ArrayList<PaletteRemoveObjectUploadingEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PaletteRemoveObjectUploadingEntity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final int _tmpTargetHeight;
        _tmpTargetHeight = _cursor.getInt(_cursorIndexOfTargetHeight);
        final int _tmpTargetWidth;
        _tmpTargetWidth = _cursor.getInt(_cursorIndexOfTargetWidth);
        final String _tmpMode;
        _tmpMode = _cursor.getString(_cursorIndexOfMode);
        final String _tmpInputImagePath;
        _tmpInputImagePath = _cursor.getString(_cursorIndexOfInputImagePath);
        final String _tmpInputMaskPath;
        _tmpInputMaskPath = _cursor.getString(_cursorIndexOfInputMaskPath);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        // The argument order is id, height, width, mode, image path, mask path, createdAt, the
        // same order findUploadingFile uses.
        _item = new PaletteRemoveObjectUploadingEntity(_tmpId,_tmpTargetHeight,_tmpTargetWidth,_tmpMode,_tmpInputImagePath,_tmpInputMaskPath,_tmpCreatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing only the cursor keeps the statement usable for the next call.
      _cursor.close();
      if (_sentry_span != null) {
          _sentry_span.finish();
      }
    }
  }

  @Override
  public void finalize() {
    // The statement goes back to Room's pool only when the garbage collector finalizes this
    // object.
    statement.release();
  }
}
