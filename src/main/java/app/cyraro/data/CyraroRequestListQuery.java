/*
 * Maps every row of its query into an ArchiveEntry list, as the Callable that
 * CyraroDaoImpl.saveTask gives Room for the request table ordered by insertedAt. It resolves each
 * column index once, then walks the cursor and converts the stored values into the entry's fields.
 * Keywords go through CollectionHelpers.stringToList, step goes through
 * CyraroDaoImpl.stringToStatus, optional columns become null, and each system/boot column pair
 * becomes one SystemAndBootTime. The finally block closes the cursor, finishes the optional Sentry
 * span and releases the query, so each instance serves a single call.
 */
package app.cyraro.data;

import android.database.Cursor;

import converter.CollectionHelpers;


import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.utils.data.SystemAndBootTime;

public final class CyraroRequestListQuery implements Callable<List<ArchiveEntry>> {
  public final CyraroDaoImpl dao;

  /**
   * Owned by this callable once it is constructed; call() releases it back to Room when it
   * finishes.
   */
  public final androidx.room.RoomSQLiteQuery query;

  public CyraroRequestListQuery(final CyraroDaoImpl dao, final androidx.room.RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<ArchiveEntry> call() throws Exception {
    final io.sentry.ISpan _sentrySpan = io.sentry.Sentry.getSpan();
    final io.sentry.ISpan _sentryTransaction = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "ai.ralrevia.app.features.cyraro.data.CyraroDao") : null;
    // Runs the bound query directly on the database, and the finally below closes the cursor it
    // returns.
    final Cursor _cursor = androidx.room.util.DBUtil.query(dao.database, query, false);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException for a missing column before any row
      // is read, so a schema mismatch fails the whole call rather than a single row.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPrompt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "prompt");
      final int _cursorIndexOfNegativePrompt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "negativePrompt");
      final int _cursorIndexOfKeywords = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final int _cursorIndexOfStyle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final int _cursorIndexOfStep = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfInsertedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "insertedAt");
      final int _cursorIndexOfEnglishPrompt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "englishPrompt");
      final int _cursorIndexOfEnglishNegativePrompt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "englishNegativePrompt");
      final int _cursorIndexOfInputImagePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "inputImagePath");
      final int _cursorIndexOfServerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfTrackEstimationTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "trackEstimationTime");
      final int _cursorIndexOfVqaTrackId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "vqaTrackId");
      final int _cursorIndexOfVqaEstimationTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "vqaEstimationTime");
      final int _cursorIndexOfTrackInsertSystemTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "trackInsertSystemTime");
      final int _cursorIndexOfTrackInsertBootTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "trackInsertBootTime");
      final int _cursorIndexOfRateLimitedAtSystemTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rateLimitedAtSystemTime");
      final int _cursorIndexOfRateLimitedAtBootTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rateLimitedAtBootTime");
      final int _cursorIndexOfVqaInsertSystemTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "vqaInsertSystemTime");
      final int _cursorIndexOfVqaInsertBootTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "vqaInsertBootTime");
      // Sized from the cursor's row count so the list never grows; a query with no rows returns an
      // empty list, not null.
      final List<ArchiveEntry> _result = new ArrayList<ArchiveEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ArchiveEntry _item;
        final String _tmpId;
        // id, prompt, negativePrompt and style are read without an isNull check, unlike the
        // optional columns further down.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpPrompt;
        _tmpPrompt = _cursor.getString(_cursorIndexOfPrompt);
        final String _tmpNegativePrompt;
        _tmpNegativePrompt = _cursor.getString(_cursorIndexOfNegativePrompt);
        final List<String> _tmpKeywords;
        // Keywords are stored as one text column, and stringToList turns that text back into the
        // entry's list.
        _tmpKeywords = CollectionHelpers.stringToList(_cursor.getString(_cursorIndexOfKeywords));
        final String _tmpStyle;
        _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
        final ArchiveEntry.CyraroStatus _tmpStep;
        // An unrecognised step string throws here, which abandons the rows gathered so far and
        // fails the whole list.
        _tmpStep = CyraroDaoImpl.stringToStatus(dao, _cursor.getString(_cursorIndexOfStep));
        final long _tmpInsertedAt;
        _tmpInsertedAt = _cursor.getLong(_cursorIndexOfInsertedAt);
        final String _tmpEnglishPrompt;
        // isNull is checked first so that a SQL NULL becomes a Java null for this optional text
        // column.
        if (_cursor.isNull(_cursorIndexOfEnglishPrompt)) {
          _tmpEnglishPrompt = null;
        } else {
          _tmpEnglishPrompt = _cursor.getString(_cursorIndexOfEnglishPrompt);
        }
        final String _tmpEnglishNegativePrompt;
        if (_cursor.isNull(_cursorIndexOfEnglishNegativePrompt)) {
          _tmpEnglishNegativePrompt = null;
        } else {
          _tmpEnglishNegativePrompt = _cursor.getString(_cursorIndexOfEnglishNegativePrompt);
        }
        final String _tmpInputImagePath;
        if (_cursor.isNull(_cursorIndexOfInputImagePath)) {
          _tmpInputImagePath = null;
        } else {
          _tmpInputImagePath = _cursor.getString(_cursorIndexOfInputImagePath);
        }
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        final Integer _tmpTrackEstimationTime;
        if (_cursor.isNull(_cursorIndexOfTrackEstimationTime)) {
          _tmpTrackEstimationTime = null;
        } else {
          // Boxed into an Integer so that a NULL estimate stays distinct from 0.
          _tmpTrackEstimationTime = _cursor.getInt(_cursorIndexOfTrackEstimationTime);
        }
        final String _tmpVqaTrackId;
        if (_cursor.isNull(_cursorIndexOfVqaTrackId)) {
          _tmpVqaTrackId = null;
        } else {
          _tmpVqaTrackId = _cursor.getString(_cursorIndexOfVqaTrackId);
        }
        final Integer _tmpVqaEstimationTime;
        if (_cursor.isNull(_cursorIndexOfVqaEstimationTime)) {
          _tmpVqaEstimationTime = null;
        } else {
          _tmpVqaEstimationTime = _cursor.getInt(_cursorIndexOfVqaEstimationTime);
        }
        final SystemAndBootTime _tmpTrackInsertTime;
        // The time pair is null only when both columns are NULL. If either column holds a value,
        // both are read with getLong and wrapped together, so a system time of 1000 and a boot
        // time of 50 give new SystemAndBootTime(1000, 50).
        if (_cursor.isNull(_cursorIndexOfTrackInsertSystemTime) && _cursor.isNull(_cursorIndexOfTrackInsertBootTime)) {
          _tmpTrackInsertTime = null;
        } else {
          final long _tmp;
          _tmp = _cursor.getLong(_cursorIndexOfTrackInsertSystemTime);
          final long _tmp_1;
          _tmp_1 = _cursor.getLong(_cursorIndexOfTrackInsertBootTime);
          _tmpTrackInsertTime = new SystemAndBootTime(_tmp, _tmp_1);
        }
        final SystemAndBootTime _tmpRateLimitedAt;
        // rateLimitedAt follows the same rule: it is null only when both of its columns are NULL.
        if (_cursor.isNull(_cursorIndexOfRateLimitedAtSystemTime) && _cursor.isNull(_cursorIndexOfRateLimitedAtBootTime)) {
          _tmpRateLimitedAt = null;
        } else {
          final long _tmp_2;
          _tmp_2 = _cursor.getLong(_cursorIndexOfRateLimitedAtSystemTime);
          final long _tmp_3;
          _tmp_3 = _cursor.getLong(_cursorIndexOfRateLimitedAtBootTime);
          _tmpRateLimitedAt = new SystemAndBootTime(_tmp_2, _tmp_3);
        }
        final SystemAndBootTime _tmpVqaInsertTime;
        if (_cursor.isNull(_cursorIndexOfVqaInsertSystemTime) && _cursor.isNull(_cursorIndexOfVqaInsertBootTime)) {
          _tmpVqaInsertTime = null;
        } else {
          final long _tmp_4;
          _tmp_4 = _cursor.getLong(_cursorIndexOfVqaInsertSystemTime);
          final long _tmp_5;
          _tmp_5 = _cursor.getLong(_cursorIndexOfVqaInsertBootTime);
          _tmpVqaInsertTime = new SystemAndBootTime(_tmp_4, _tmp_5);
        }
        // The argument order differs from the column order. trackInsertTime, rateLimitedAt,
        // vqaTrackId, vqaInsertTime and vqaEstimationTime are interleaved here, so any change to
        // ArchiveEntry's constructor needs this call changed in step.
        _item = new ArchiveEntry(_tmpId,_tmpPrompt,_tmpNegativePrompt,_tmpKeywords,_tmpStyle,_tmpStep,_tmpInsertedAt,_tmpEnglishPrompt,_tmpEnglishNegativePrompt,_tmpInputImagePath,_tmpServerId,_tmpTrackEstimationTime,_tmpTrackInsertTime,_tmpRateLimitedAt,_tmpVqaTrackId,_tmpVqaInsertTime,_tmpVqaEstimationTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every path, including a converter exception. The cursor is closed before the query
      // is released, and the span is only finished, with no status set.
      _cursor.close();
      if (_sentryTransaction != null) {
        _sentryTransaction.finish();
      }
      // Returns the statement to Room's pool, so this callable must not be called again
      // afterwards.
      query.release();
    }
  }
}
