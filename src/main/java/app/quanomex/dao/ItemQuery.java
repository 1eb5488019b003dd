/*
 * Runs a prepared Room query and turns at most its first row into a QuanomexItemEntity, returning
 * null when there is no row. Column positions are resolved by name before any row is read. The
 * type text is converted by a helper on QuanomexDaoImpl, and the integer flags become booleans by
 * comparison with zero. The task opens no transaction and only finishes its span, without setting
 * a status.
 */
package app.quanomex.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.state4.QuanomexItemEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.concurrent.Callable;

public final class ItemQuery implements Callable<QuanomexItemEntity> {
    public final QuanomexDaoImpl database;

    /**
     * The query, with any arguments already bound. Every call runs it again, so the callable can
     * be invoked repeatedly while it is reachable.
     */
    public final RoomSQLiteQuery query;

    public ItemQuery(QuanomexDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public QuanomexItemEntity call() throws Exception {
        final ISpan parent = Sentry.getSpan();
        final ISpan _span;
        if (parent != null) {
            _span = parent.startChild("db.sql.room","ai.ralrevia.app.features.quanomex.data.QuanomexDao");
        } else {
            _span = null;
        }
        // With false, the cursor is not copied into memory first; it reads from the database until
        // the finally block closes it.
        final Cursor _cursor = DBUtil.query(database.database, query, false);
        try {
            // Every listed column must be in the result, or getColumnIndexOrThrow throws before
            // any row is read, and the finally block still runs.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfOriginalText = CursorUtil.getColumnIndexOrThrow(_cursor, "originalText");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
            final int _cursorIndexOfFeedbackSent = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackSent");
            final QuanomexItemEntity _result;
            // Only the first row is read, and any further rows are ignored. An empty cursor goes
            // to the null branch, so callers must handle a null result.
            if (_cursor.moveToFirst()) {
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
                // The integer flag becomes true for any non-zero value: 1 gives true and 0 gives
                // false.
                _tmpIsSeen = _tmp != 0;
                final QuanomexItemEntity.ItemType _tmpType;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfType);
                // The stored text goes to QuanomexDaoImpl.stringToProcessState together with the
                // dao, which decides how unknown text is handled.
                _tmpType = QuanomexDaoImpl.stringToProcessState(database, _tmp_1);
                final String _tmpRequestId;
                _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
                final boolean _tmpFeedbackSent;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfFeedbackSent);
                _tmpFeedbackSent = _tmp_2 != 0;
                _result = new QuanomexItemEntity(_tmpId,_tmpTitle,_tmpText,_tmpOriginalText,_tmpCreatedAt,_tmpFilePath,_tmpIsSeen,_tmpType,_tmpRequestId,_tmpFeedbackSent);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and span are released on every path, including when a column lookup or
            // the type conversion throws.
            _cursor.close();
            if (_span != null) {
                _span.finish();
            }
        }
    }

    // The query is released only once this callable is garbage-collected.
    @Override
    public void finalize() {
        query.release();
    }
}
