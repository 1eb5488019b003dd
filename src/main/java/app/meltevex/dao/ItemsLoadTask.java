/*
 * Puts two DAO operations behind one Callable, chosen by an int mode fixed at construction. One
 * runs a single-key statement in a transaction; the other runs a Room query and maps its rows to
 * Voice2VoiceConversationEntity objects. The untyped argument carries either the String key or the
 * RoomSQLiteQuery, so mode and argument type must agree, or call() fails with a
 * ClassCastException. Both paths open a Sentry child span when a current span exists and finish it
 * in a finally block.
 */
package app.meltevex.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.voice.data.Voice2VoiceConversationEntity;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

final class ItemsLoadTask implements Callable<Object> {
    // 0 runs the keyed conversation statement, any other value runs the conversation query
    private final int mode;

    private final MeltevexDaoImpl database;

    /**
     * A String when mode is 0, otherwise a RoomSQLiteQuery. The casts in call() and finalize()
     * rely on this pairing.
     */
    private final Object argument;

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                return ItemsLoadTask.clearConversations(this.database, (String) this.argument);
            default:
                return ItemsLoadTask.loadConversations(this.database, (RoomSQLiteQuery) this.argument);
        }
    }

    ItemsLoadTask(MeltevexDaoImpl database, Object argument, int mode) {
        this.mode = mode;
        this.database = database;
        this.argument = argument;
    }

    /**
     * The query is given back to Room's pool only when this task object is finalized, and only for
     * mode 1. Until then, call() may run the same query any number of times. For every other mode,
     * Object's own finalize runs instead.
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
     * Runs the pooled statement held in __preparedStmtOfMarkConversationModified for one chatId
     * inside a transaction. The statement is bound before the try and released after the
     * transaction ends.
     */
    private static Unit clearConversations(MeltevexDaoImpl database, String chatId) {
        ISpan childSpan3 = Sentry.getSpan();
        ISpan childSpan2 = null;
        if (childSpan3 != null) {
            childSpan2 = childSpan3.startChild("db.sql.room", "ai.ralrevia.app.features.meltevex.data.MeltevexDao");
        }
        SupportSQLiteStatement _stmt = database.__preparedStmtOfMarkConversationModified.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, chatId);
        try {
            database.__db.beginTransaction();
            try {
                // The row id returned by executeInsert is discarded. A throw skips the commit, so
                // endTransaction rolls back.
                _stmt.executeInsert();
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
            database.__preparedStmtOfMarkConversationModified.release(_stmt);
        }
    }

    /**
     * Reads every row of the given query into a list without opening a transaction. The span is
     * finished with no explicit status, whether reading succeeds or fails.
     */
    private static List loadConversations(MeltevexDaoImpl database, RoomSQLiteQuery _statement) {
        ISpan childSpan2 = Sentry.getSpan();
        ISpan childSpan = null;
        if (childSpan2 != null) {
            childSpan = childSpan2.startChild("db.sql.room", "ai.ralrevia.app.features.meltevex.data.MeltevexDao");
        }
        // The false argument tells Room not to copy the cursor into memory first, so rows are read
        // straight from the returned cursor.
        Cursor _cursor = DBUtil.query(database.__db, _statement, false);
        try {
            // Each lookup throws if the result lacks that column, so the query must select id,
            // parentId, title, durationMs and createdAt by exactly those names.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfDurationMs = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMs");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            // Presized to the row count. An empty result yields an empty list, never null.
            List<Voice2VoiceConversationEntity> _result = new ArrayList<Voice2VoiceConversationEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                String _tmpParentId;
                _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                long _tmpDurationMs;
                _tmpDurationMs = _cursor.getLong(_cursorIndexOfDurationMs);
                long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                Voice2VoiceConversationEntity _item;
                // Values are passed in the same order they were read: id, parentId, title,
                // durationMs, createdAt.
                _item = new Voice2VoiceConversationEntity(_tmpId, _tmpParentId, _tmpTitle, _tmpDurationMs, _tmpCreatedAt);
                _result.add(_item);
            }

            return _result;
        } finally {
            // Closing here frees the cursor on every path, including a failed column lookup.
            _cursor.close();
            if (childSpan != null) {
                childSpan.finish();
            }
        }
    }
}
