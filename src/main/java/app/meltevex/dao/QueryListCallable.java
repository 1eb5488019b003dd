/*
 * Runs a prepared Room query and turns every result row into a ConversationWithLastMessage, kept
 * in cursor order. When a Sentry span is active, the read is timed under a child span. Columns are
 * read by position, not by name, so the query's select list must keep the order used below. The
 * query is released only on finalize, not in call.
 */
package app.meltevex.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import chat.model.ConversationWithLastMessage;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryListCallable implements Callable {
    public final MeltevexDaoImpl database;
    public final RoomSQLiteQuery statement;

    public QueryListCallable(MeltevexDaoImpl meltevexDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = meltevexDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        ISpan childSpan = null;
        ISpan parentSpan = Sentry.getSpan();
        if (parentSpan != null) {
            childSpan = parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.meltevex.data.MeltevexDao");
        }
        Cursor cursor = DBUtil.query(database.database, statement, false);
        try {
            // Sized from the row count, so an empty result gives an empty list rather than null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.getString(0);
                String string2 = cursor.getString(1);
                long j = cursor.getLong(2);
                String string3 = cursor.getString(3);
                boolean flag = true;
                // Column 4 becomes the flag: 0 gives false and any other integer gives true.
                if (cursor.getInt(4) == 0) {
                    flag = false;
                }
                // Arguments do not follow column order. Column 6 goes fourth and becomes null when
                // it is NULL, column 3 goes fifth, and column 5 goes sixth as an int.
                arrayList.add(new ConversationWithLastMessage(string, string2, j, cursor.isNull(6) ? null : cursor.getString(6), string3, cursor.getInt(5), flag));
            }
            cursor.close();
            if (childSpan != null) {
                childSpan.finish();
            }
            return arrayList;
        } catch (Throwable th) {
            cursor.close();
            if (childSpan != null) {
                childSpan.finish();
            }
            throw th;
        }
    }

    /**
     * The only place the query is handed back, since call leaves it held.
     */
    public final void finalize() {
        statement.release();
    }
}
