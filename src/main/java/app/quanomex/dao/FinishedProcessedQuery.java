/*
 * Runs a prepared Room query, turns every returned row into a QuanomexItemEntity and returns the
 * list, timing the work as a Sentry span. QuanomexDaoImpl builds and binds the statement, wraps it
 * in this Callable and passes it to CoroutinesRoom.execute, which calls it off the caller's
 * thread. The DAO also supplies the database and the string-to-enum conversion for the type
 * column. Each instance owns its statement and releases it after its single run.
 */
package app.quanomex.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.state4.QuanomexItemEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FinishedProcessedQuery implements Callable {
  /**
   * Bound statement owned by this object; it goes back to Room's pool when call finishes, so it
   * must not be used after that.
   */
  public final RoomSQLiteQuery query;

  public final QuanomexDaoImpl dao;

  public FinishedProcessedQuery(QuanomexDaoImpl dao_, RoomSQLiteQuery query) {
    this.dao = dao_;
    this.query = query;
  }

  @Override
  public final Object call() throws Exception {
    // the query is traced as a child of the current Sentry span, if there is one
    final var _scLevel = Sentry.getSpan();
    final ISpan _scChild
          = _scLevel != null ? _scLevel.startChild("db.sql.room", "ai.ralrevia.app.features.quanomex.data.QuanomexDao") : null;
    final QuanomexDaoImpl _this = this.dao;
    final Cursor _cursor = androidx.room.util.DBUtil.query(_this.database, query, false);
    try {
      // Column positions are looked up by name once before the loop, so the SELECT may return
      // columns in any order; a missing column throws IllegalArgumentException before any row is
      // read.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfOriginalText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "originalText");
      final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfFilePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfIsSeen = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRequestId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
      final int _cursorIndexOfFeedbackSent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackSent");
      // Sized from the row count so the list need not grow; an empty result gives an empty list,
      // not null.
      final List<QuanomexItemEntity> _result = new ArrayList<QuanomexItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final String _tmpOriginalText;
        _tmpOriginalText = _cursor.getString(_cursorIndexOfOriginalText);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final boolean _tmpIsSeen;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSeen);
        // SQLite has no boolean type: the column holds an integer and any nonzero value counts as
        // true, so 1 gives true and 0 gives false.
        _tmpIsSeen = _tmp != 0;
        final QuanomexItemEntity.ItemType _tmpType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfType);
        // The stored name is mapped back to the enum; a name other than Finished, Unknown or
        // NotFound throws and ends the whole query, and a null string throws NullPointerException
        // from the switch.
        _tmpType = QuanomexDaoImpl.stringToProcessState(_this, _tmp_1);
        final String _tmpRequestId;
        _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
        final boolean _tmpFeedbackSent;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFeedbackSent);
        _tmpFeedbackSent = _tmp_2 != 0;
        _result.add(new QuanomexItemEntity(_tmpId,_tmpTitle,_tmpText,_tmpOriginalText,_tmpCreatedAt,_tmpFilePath,_tmpIsSeen,_tmpType,_tmpRequestId,_tmpFeedbackSent));
      }
      return _result;
    } finally {
      _cursor.close();
      if (_scChild != null) {
        _scChild.finish();
      }
      query.release();
    }
  }
}
