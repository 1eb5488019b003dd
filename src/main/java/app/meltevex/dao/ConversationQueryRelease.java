/*
 * Reads the first row of a prepared Room query into a ConversationEntity, or returns null if there
 * are no rows. When a Sentry span is active, the read is timed as its child. Unlike a version that
 * releases on finalize, call releases the query itself at the end of every run, whether it returns
 * or throws. For that reason this instance must not run the query a second time.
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

public final class ConversationQueryRelease implements Callable {
    public final MeltevexDaoImpl database;
    public final RoomSQLiteQuery statement;

    public ConversationQueryRelease(MeltevexDaoImpl meltevexDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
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
            // Name lookup throws IllegalArgumentException if any column is missing; that happens
            // inside the try, so the cursor and query are still cleaned up.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int realIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realId");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int counterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "voiceChatTitleCounter");
            int readOnlyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isReadOnly");
            // Only the first row counts, and no rows gives null; a non-zero isReadOnly such as 1
            // reads as true.
            ConversationEntity conversationEntity = cursor.moveToFirst() ? new ConversationEntity(cursor.getString(idIndex), cursor.getString(titleIndex), cursor.getString(realIdIndex), cursor.getLong(createdAtIndex), cursor.getInt(counterIndex), cursor.getInt(readOnlyIndex) != 0) : null;
            cursor.close();
            if (span != null) {
                span.finish();
            }
            // Released after the cursor is closed and the span finished, because the cursor no
            // longer needs the query.
            query.release();
            return conversationEntity;
        } catch (Throwable th) {
            cursor.close();
            if (span != null) {
                span.finish();
            }
            query.release();
            throw th;
        }
    }
}
