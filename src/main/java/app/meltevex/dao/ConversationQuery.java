/*
 * Runs a prepared Room query and maps the first result row, if there is one, to a
 * ConversationEntity. When a Sentry span is active, the read is timed as its child. The cursor is
 * closed and the span finished on both the success and the failure path. The query is not released
 * in call; it is handed back only when this object is finalized.
 */
package app.meltevex.dao;

import androidx.room.RoomDatabase;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import chat.model.ConversationEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.concurrent.Callable;

public final class ConversationQuery implements Callable {
    public final MeltevexDaoImpl database;
    public final RoomSQLiteQuery statement;

    public ConversationQuery(MeltevexDaoImpl meltevexDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = meltevexDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        ISpan parentSpan = Sentry.getSpan();
        ISpan span = null;
        if (parentSpan != null) {
            span = parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.meltevex.data.MeltevexDao");
        }
        RoomDatabase db = database.database;
        RoomSQLiteQuery query = statement;
        Cursor cursor = DBUtil.query(db, query, false);
        try {
            // Columns are looked up by name, so a result that lacks any of these six columns
            // throws IllegalArgumentException before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int realIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realId");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int counterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "voiceChatTitleCounter");
            int readOnlyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isReadOnly");
            // Only the first row is read, and an empty result gives null. isReadOnly is stored as
            // an integer: 0 reads as false and any other value as true, so 2 gives true.
            ConversationEntity conversationEntity = cursor.moveToFirst() ? new ConversationEntity(cursor.getString(idIndex), cursor.getString(titleIndex), cursor.getString(realIdIndex), cursor.getLong(createdAtIndex), cursor.getInt(counterIndex), cursor.getInt(readOnlyIndex) != 0) : null;
            cursor.close();
            if (span != null) {
                span.finish();
            }
            return conversationEntity;
        } catch (Throwable th) {
            cursor.close();
            if (span != null) {
                span.finish();
            }
            throw th;
        }
    }

    /**
     * Hands the query back to Room only here, since call never releases it.
     */
    public final void finalize() {
        statement.release();
    }
}
