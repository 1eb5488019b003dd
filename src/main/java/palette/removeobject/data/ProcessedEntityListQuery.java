/*
 * Maps every row of PaletteRemoveObjectProcessedEntity into a list of entities for the Flow built
 * in PaletteRemoveObjectDaoImpl.observeResults. Each call runs the same pooled statement and opens
 * an optional tracing span. It reads columns by name and rebuilds the two list columns and the
 * boolean flag from their stored forms. The statement is kept across calls because the Flow
 * invokes call again on every table change; it is released only when this object is finalized.
 */
package palette.removeobject.data;

import android.database.Cursor;

import app.palette.removeobject.PaletteRemoveObjectProcessedEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import converter.CollectionHelpers;

public final class ProcessedEntityListQuery implements Callable<List<PaletteRemoveObjectProcessedEntity>> {
  /**
   * Pooled query owned by this object from construction until finalize; call must not release it.
   */
  public final androidx.room.RoomSQLiteQuery statement;

  /**
   * The DAO whose database field is the RoomDatabase queried in call.
   */
  public final PaletteRemoveObjectDaoImpl database;

  public ProcessedEntityListQuery(PaletteRemoveObjectDaoImpl database,
      androidx.room.RoomSQLiteQuery statement) {
    this.database = database;
    this.statement = statement;
  }

  @Override
  public List<PaletteRemoveObjectProcessedEntity> call() throws Exception {
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "ai.ralrevia.app.features.palette.removeObject.data.PaletteRemoveObjectDao") : null;
    final Cursor _cursor = androidx.room.util.DBUtil.query(database.database, statement, false);
    try {
      // Indexes are resolved once per call before the loop; getColumnIndexOrThrow fails fast if
      // the table lacks a column the entity needs.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfInputImagePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "inputImagePath");
      final int _cursorIndexOfInputMaskPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "inputMaskPath");
      final int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfImagePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfTargetHeight = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "targetHeight");
      final int _cursorIndexOfTargetWidth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "targetWidth");
      final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfMarkedForSuccessOperation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "markedForSuccessOperation");
      // Pre-sized to the row count; an empty table yields an empty list rather than null.
      final List<PaletteRemoveObjectProcessedEntity> _result = new ArrayList<PaletteRemoveObjectProcessedEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once.
      while (_cursor.moveToNext()) {
        final PaletteRemoveObjectProcessedEntity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpImageId;
        _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        final String _tmpInputImagePath;
        _tmpInputImagePath = _cursor.getString(_cursorIndexOfInputImagePath);
        final String _tmpInputMaskPath;
        _tmpInputMaskPath = _cursor.getString(_cursorIndexOfInputMaskPath);
        final List _tmpImageUrl;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfImageUrl);
        // The stored string is turned back into a list by CollectionHelpers.stringToList, the
        // counterpart of listToString in ProcessedEntityInsertionAdapter.
        _tmpImageUrl = CollectionHelpers.stringToList(_tmp);
        final List _tmpImagePath;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfImagePath);
        _tmpImagePath = CollectionHelpers.stringToList(_tmp_1);
        final int _tmpTargetHeight;
        _tmpTargetHeight = _cursor.getInt(_cursorIndexOfTargetHeight);
        final int _tmpTargetWidth;
        _tmpTargetWidth = _cursor.getInt(_cursorIndexOfTargetWidth);
        final Integer _tmpStatus;
        // Checking isNull first keeps a missing status as null instead of reading it as a number.
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final String _tmpMode;
        _tmpMode = _cursor.getString(_cursorIndexOfMode);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final boolean _tmpMarkedForSuccessOperation;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMarkedForSuccessOperation);
        // Any nonzero value means true: 1 becomes true and 0 becomes false, matching the 1 or 0
        // written on insert.
        _tmpMarkedForSuccessOperation = _tmp_2 != 0;
        _item = new PaletteRemoveObjectProcessedEntity(_tmpId,_tmpImageId,_tmpInputImagePath,_tmpInputMaskPath,_tmpImageUrl,_tmpImagePath,_tmpTargetHeight,_tmpTargetWidth,_tmpStatus,_tmpMode,_tmpCreatedAt,_tmpMarkedForSuccessOperation);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed here; the statement stays acquired for the next call.
      _cursor.close();
      if (_sentry_span != null) {
          _sentry_span.finish();
      }
    }
  }

  @Override
  public void finalize() {
    // Returns the pooled statement when the garbage collector finalizes this Callable, so release
    // timing depends on collection rather than on the Flow's cancellation.
    statement.release();
  }
}
