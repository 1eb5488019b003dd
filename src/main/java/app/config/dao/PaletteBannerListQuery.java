/*
 * Runs a bound Room query as a Callable and builds one palette banner entity per row from its name
 * and lastChanged columns, returning them in cursor order. The read runs under a child of any
 * active tracing span, and the finally block closes the cursor, finishes the span and releases the
 * query.
 */
package app.config.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.config.entity.ConfigPaletteBannerEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PaletteBannerListQuery implements Callable {
    public final ConfigDao database;
    public final RoomSQLiteQuery query;

    public PaletteBannerListQuery(ConfigDao database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        ISpan _finalSpan;
        ISpan span = Sentry.getSpan();
        if (span != null) {
            _finalSpan = span.startChild("db.sql.room", "ai.ralrevia.app.features.config.data.ConfigDao");
        } else {
            _finalSpan = null;
        }
        Cursor _cursor = DBUtil.query(this.database.database, this.query, false);
        try {
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfLastChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChanged");
            // The list is presized to the row count, so an empty result returns an empty list, not
            // null.
            List _result2 = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String name = _cursor.getString(_cursorIndexOfName);
                long lastChanged = _cursor.getLong(_cursorIndexOfLastChanged);
                // The constructor takes the columns in their order: name, then lastChanged.
                _result2.add(new ConfigPaletteBannerEntity(name, lastChanged));
            }
            return _result2;
        } finally {
            _cursor.close();
            if (_finalSpan != null) {
                _finalSpan.finish();
            }
            // Releasing here hands the query back after a single run, so each instance serves one
            // call.
            this.query.release();
        }
    }
}
