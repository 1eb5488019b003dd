/*
 * Reads at most one remove-object tracking row for the suspending lookup in
 * PaletteRemoveObjectDaoImpl.findTutorialByUrl. It maps twelve columns by name into an entity,
 * rebuilding the insert time and the optional last failure as SystemAndBootTime pairs. Unlike the
 * list queries it runs once, so it releases its pooled statement in the finally block of call and
 * must be called only once.
 */
package palette.removeobject.data;

import android.database.Cursor;

import app.utils.data.SystemAndBootTime;
import app.palette.removeobject.PaletteRemoveObjectTrackingEntity;
import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.concurrent.Callable;

public final class TrackingEntityByIdQuery implements Callable<PaletteRemoveObjectTrackingEntity> {
  /**
   * Acquired with the id already bound at position 1; released at the end of call.
   */
  public final androidx.room.RoomSQLiteQuery statement;

  public final PaletteRemoveObjectDaoImpl database;

  public TrackingEntityByIdQuery(PaletteRemoveObjectDaoImpl database,
      androidx.room.RoomSQLiteQuery statement) {
    this.database = database;
    this.statement = statement;
  }

  @Override
  public PaletteRemoveObjectTrackingEntity call() throws Exception {
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "ai.ralrevia.app.features.palette.removeObject.data.PaletteRemoveObjectDao") : null;
    final Cursor _cursor = androidx.room.util.DBUtil.query(database.database, statement, false);
    try {
      // Columns are located by name, so the order of SELECT * is irrelevant; a missing column
      // throws before any row is read.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfToken = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfInputImagePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "inputImagePath");
      final int _cursorIndexOfInputMaskPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "inputMaskPath");
      final int _cursorIndexOfProcessEstimation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "processEstimation");
      final int _cursorIndexOfTargetHeight = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "targetHeight");
      final int _cursorIndexOfTargetWidth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "targetWidth");
      final int _cursorIndexOfMode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfInsertSystemTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "insertSystemTime");
      final int _cursorIndexOfInsertBootTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "insertBootTime");
      final int _cursorIndexOfLastFailureSystemTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastFailureSystemTime");
      final int _cursorIndexOfLastFailureBootTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastFailureBootTime");
      final PaletteRemoveObjectTrackingEntity _result;
      // Only the first row is read; an empty result gives null, which is what the suspending
      // caller receives.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpToken;
        _tmpToken = _cursor.getString(_cursorIndexOfToken);
        final String _tmpInputImagePath;
        _tmpInputImagePath = _cursor.getString(_cursorIndexOfInputImagePath);
        final String _tmpInputMaskPath;
        _tmpInputMaskPath = _cursor.getString(_cursorIndexOfInputMaskPath);
        final Integer _tmpProcessEstimation;
        // A NULL processEstimation is returned as a null Integer rather than a number.
        if (_cursor.isNull(_cursorIndexOfProcessEstimation)) {
          _tmpProcessEstimation = null;
        } else {
          _tmpProcessEstimation = _cursor.getInt(_cursorIndexOfProcessEstimation);
        }
        final int _tmpTargetHeight;
        _tmpTargetHeight = _cursor.getInt(_cursorIndexOfTargetHeight);
        final int _tmpTargetWidth;
        _tmpTargetWidth = _cursor.getInt(_cursorIndexOfTargetWidth);
        final String _tmpMode;
        _tmpMode = _cursor.getString(_cursorIndexOfMode);
        final long _tmpInsertSystemTime;
        _tmpInsertSystemTime = _cursor.getLong(_cursorIndexOfInsertSystemTime);
        final long _tmpInsertBootTime;
        _tmpInsertBootTime = _cursor.getLong(_cursorIndexOfInsertBootTime);
        // The insert time columns are treated as required and always form a SystemAndBootTime.
        final SystemAndBootTime _tmpInsertAt = new SystemAndBootTime(_tmpInsertSystemTime,_tmpInsertBootTime);
        final SystemAndBootTime _tmpLastFailure;
        // The last failure is null only when both columns are NULL, which is the shape
        // PaletteInsertionAdapter writes for a missing failure. If only one is NULL, for example
        // lastFailureSystemTime 1000 with a NULL boot time, the else branch still builds an object
        // from both columns.
        if (_cursor.isNull(_cursorIndexOfLastFailureSystemTime) && _cursor.isNull(_cursorIndexOfLastFailureBootTime)) {
          _tmpLastFailure = null;
        } else {
          final long _tmpLastFailureSystemTime;
          _tmpLastFailureSystemTime = _cursor.getLong(_cursorIndexOfLastFailureSystemTime);
          final long _tmpLastFailureBootTime;
          _tmpLastFailureBootTime = _cursor.getLong(_cursorIndexOfLastFailureBootTime);
          _tmpLastFailure = new SystemAndBootTime(_tmpLastFailureSystemTime,_tmpLastFailureBootTime);
        }
        _result = new PaletteRemoveObjectTrackingEntity(_tmpId,_tmpToken,_tmpInputImagePath,_tmpInputMaskPath,_tmpProcessEstimation,_tmpTargetHeight,_tmpTargetWidth,_tmpMode,_tmpInsertAt,_tmpLastFailure);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor close, span finish and statement release all happen whether the mapping returns
      // or throws.
      _cursor.close();
      if (_sentry_span != null) {
          _sentry_span.finish();
      }
      // Released here, not in finalize, because this query runs a single time.
      statement.release();
    }
  }
}
