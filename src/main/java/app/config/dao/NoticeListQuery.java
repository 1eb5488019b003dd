/*
 * Runs a bound Room query as a Callable and maps every row's name, message, status and minVersion
 * columns into tile entities, returned as a list in cursor order. A child of any active tracing
 * span times the read, and the cursor and span are closed in finally even if a column lookup
 * throws.
 */
package app.config.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.config.entity.ConfigTileEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class NoticeListQuery implements Callable {
    public final ConfigDao database;
    public final RoomSQLiteQuery query;

    public NoticeListQuery(ConfigDao database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        ISpan _finalSpan;
        Integer minVersion;
        ISpan span = Sentry.getSpan();
        if (span != null) {
            _finalSpan = span.startChild("db.sql.room", "ai.ralrevia.app.features.config.data.ConfigDao");
        } else {
            _finalSpan = null;
        }
        Cursor _cursor = DBUtil.query(this.database.database, this.query, false);
        try {
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "minVersion");
            // The list is presized to the row count, and no rows yields an empty list.
            List _result2 = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String name = _cursor.getString(_cursorIndexOfName);
                String message = _cursor.getString(_cursorIndexOfMessage);
                int i = 0;
                // i becomes 1 for any non-zero status, and i != 0 below turns it into the boolean;
                // for example, status 3 gives true.
                if (_cursor.getInt(_cursorIndexOfStatus) != 0) {
                    i = 1;
                }
                // Checking isNull first keeps a NULL minVersion as null instead of letting getInt
                // read it as a number.
                if (_cursor.isNull(_cursorIndexOfMinVersion)) {
                    minVersion = null;
                } else {
                    minVersion = Integer.valueOf(_cursor.getInt(_cursorIndexOfMinVersion));
                }
                _result2.add(new ConfigTileEntity(name, message, i != 0, minVersion));
            }
            return _result2;
        } finally {
            _cursor.close();
            if (_finalSpan != null) {
                _finalSpan.finish();
            }
        }
    }

    @Override
    public final void finalize() {
        // Release waits for collection, so repeated calls can reuse the bound query.
        this.query.release();
    }
}
