/*
 * Puts two DAO operations behind one Callable, selected by an int mode fixed when the task is
 * built. One runs a single-key statement in a transaction; the other runs a Room query and turns
 * each row into a MessageUnionDto. The shared argument field holds either the String key or the
 * RoomSQLiteQuery, so a mode that disagrees with the argument's type makes call() throw
 * ClassCastException. Each path starts a Sentry child span from the current span, if there is one,
 * and closes it in finally.
 */
package app.meltevex.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import chat.model.MessageUnionDto;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

final class MessagesLoadTask implements Callable<Object> {
    // 0 clears a conversation message by key, any other value runs the message query
    private final int mode;

    private final MeltevexDaoImpl database;

    /**
     * Holds a String for mode 0 and a RoomSQLiteQuery for any other mode.
     */
    private final Object argument;

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                return MessagesLoadTask.clearConversationMessage(this.database, (String) this.argument);
            default:
                return MessagesLoadTask.loadMessages(this.database, (RoomSQLiteQuery) this.argument);
        }
    }

    MessagesLoadTask(MeltevexDaoImpl database, Object argument, int mode) {
        this.mode = mode;
        this.database = database;
        this.argument = argument;
    }

    /**
     * The query is released to Room's pool only when the task is finalized, and only for mode 1.
     * This lets call() re-run the query until then. Any other mode falls through to Object's
     * finalize.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.mode) {
            case 1:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    /**
     * Binds one string into the pooled statement held in __preparedStmtOfSetConversationReadOnly
     * and executes it in a transaction. The statement is released after the transaction closes.
     */
    private static Unit clearConversationMessage(MeltevexDaoImpl database, String what) {
        ISpan childSpan3 = Sentry.getSpan();
        ISpan childSpan2 = null;
        if (childSpan3 != null) {
            childSpan2 = childSpan3.startChild("db.sql.room", "ai.ralrevia.app.features.meltevex.data.MeltevexDao");
        }
        SupportSQLiteStatement _stmt = database.__preparedStmtOfSetConversationReadOnly.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, what);
        try {
            database.__db.beginTransaction();
            try {
                // The row count is thrown away. On an exception the commit flag is skipped and
                // endTransaction rolls back.
                _stmt.executeUpdateDelete();
                database.__db.setTransactionSuccessful();
                if (childSpan2 != null) {
                    childSpan2.finish(SpanStatus.OK);
                }
                return Unit.INSTANCE;
            } finally {
                database.__db.endTransaction();
                if (childSpan2 != null) {
                    childSpan2.finish();
                }
            }
        } finally {
            database.__preparedStmtOfSetConversationReadOnly.release(_stmt);
        }
    }

    /**
     * Maps every row of the query into a list of MessageUnionDto without a transaction. The span
     * is finished without an explicit status on both success and failure.
     */
    private static List loadMessages(MeltevexDaoImpl database, RoomSQLiteQuery _statement) {
        ISpan childSpan2 = Sentry.getSpan();
        ISpan childSpan = null;
        if (childSpan2 != null) {
            childSpan = childSpan2.startChild("db.sql.room", "ai.ralrevia.app.features.meltevex.data.MeltevexDao");
        }
        // The false argument means the cursor is not copied into memory first.
        Cursor _cursor = DBUtil.query(database.__db, _statement, false);
        try {
            // These lookups throw if the result lacks a column, so the query must return id,
            // createdAt, text, realId, messageType, status and isRated under those exact names.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            int _cursorIndexOfRealId = CursorUtil.getColumnIndexOrThrow(_cursor, "realId");
            int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfIsRated = CursorUtil.getColumnIndexOrThrow(_cursor, "isRated");
            // Sized to the row count. No rows gives an empty list rather than null.
            List<MessageUnionDto> _result = new ArrayList<MessageUnionDto>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                String _tmpText;
                _tmpText = _cursor.getString(_cursorIndexOfText);
                String _tmpRealId;
                _tmpRealId = _cursor.getString(_cursorIndexOfRealId);
                String _tmpMessageType;
                _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
                String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                boolean _tmpIsRated;
                // isRated is stored as an integer: 0 maps to false, and any other value, for
                // example 1 or 2, maps to true.
                _tmpIsRated = _cursor.getInt(_cursorIndexOfIsRated) != 0;
                MessageUnionDto _item;
                // The constructor takes fields in a different order from the reads above: id,
                // messageType, createdAt, text, status, realId, isRated. Several are Strings, so a
                // misordered argument would still compile.
                _item = new MessageUnionDto(_tmpId, _tmpMessageType, _tmpCreatedAt, _tmpText, _tmpStatus, _tmpRealId, _tmpIsRated);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on every path, so the cursor is closed even when a column lookup throws.
            _cursor.close();
            if (childSpan != null) {
                childSpan.finish();
            }
        }
    }
}
