/*
 * Runs a Room query handed in by the DAO and turns every cursor row into a CheckingFileEntity,
 * returning them as a list. The DAO is kept only for its database, which the cursor is opened on.
 * The query is not released at the end of call(), so the same callable can run more than once.
 * When a Sentry span is active, the read is also recorded as a child database span, and that span
 * is finished together with the cursor.
 */
package melririx;

import android.database.Cursor;

import app.files.model.CheckingFileEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads every row of the query as checking-file entities; no transaction is opened for this read.
 */
public final class SelectImproperFilesCallable implements Callable {

    /**
     * The prepared statement and its bound arguments; each call() runs it against the DAO's
     * database.
     */
    public final androidx.room.RoomSQLiteQuery query;

    public final MelririxDao_Impl dao;

    public SelectImproperFilesCallable(MelririxDao_Impl dao, androidx.room.RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final void finalize() {
        // The query is released only when this object is garbage collected, so repeated calls may
        // reuse it.
        query.release();
    }

    @Override
    public final Object call() throws Exception {

        // This is the span active on the calling thread, or null. When it is null no child span is
        // created and the read runs untraced.
        final ISpan tmpTransaction = Sentry.getSpan();
        ISpan _tmpChild = null;
        if (tmpTransaction != null) {
            // The child is tagged "db.sql.room" with the DAO's class name, so the read appears as
            // a database step under the current transaction.
            _tmpChild = tmpTransaction.startChild("db.sql.room", "ai.ralrevia.app.features.melririx.data.MelririxDao");
        }
        // The final false argument is passed through to the cursor helper unchanged.
        final Cursor _cursor = androidx.room.util.DBUtil.query(dao.db, this.query, false);
        try {
            // Column positions are looked up once by name, so the result columns may come in any
            // order.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfInputFilePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "inputFilePath");
            final int _cursorIndexOfSpeaker = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "speaker");
            final int _cursorIndexOfIsProper = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isProper");
            final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            // The list is sized to the row count; no rows gives an empty list, never null.
            final List<CheckingFileEntity> _result = new ArrayList<CheckingFileEntity>(_cursor.getCount());
            // A new cursor sits before its first row, so each row is visited exactly once and an
            // empty result skips the loop.
            while (_cursor.moveToNext()) {
                final CheckingFileEntity _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpInputFilePath;
                _tmpInputFilePath = _cursor.getString(_cursorIndexOfInputFilePath);
                final String _tmpSpeaker;
                _tmpSpeaker = _cursor.getString(_cursorIndexOfSpeaker);
                final boolean _tmpIsProper;
                // Any non-zero stored value reads as true.
                _tmpIsProper = _cursor.getInt(_cursorIndexOfIsProper) != 0;
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                // The creation time is passed first here, ahead of the id.
                _item = new CheckingFileEntity(_tmpCreatedAt,_tmpId,_tmpTitle,_tmpInputFilePath,_tmpSpeaker,_tmpIsProper);
                _result.add(_item);
            }
            // The result comes back as a plain Object because the Callable is raw, and callers
            // cast it to the entity list.
            return _result;
        } finally {
            // Closes the cursor and finishes the span even if mapping a row throws.
            _cursor.close();
            // This is null when no span was active at the start, and then there is nothing to
            // finish.
            if (_tmpChild != null) {
                _tmpChild.finish();
            }
        }
    }
}
