/*
 * Runs a bound Room query as a Callable and turns every row into a speaker entity of name and
 * status, returning them as a list in cursor order. The read is wrapped in a child of any active
 * tracing span, and the cursor and span are closed in finally.
 */
package app.config.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.config.entity.ConfigMelririxSpeakerEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ConfigSpeakerListQuery implements Callable {
    public final ConfigDao database;
    public final RoomSQLiteQuery query;

    public ConfigSpeakerListQuery(ConfigDao database, RoomSQLiteQuery query) {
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
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            // Sizing the list to the row count avoids regrowth; an empty result gives an empty
            // list, never null.
            List _result2 = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String name = _cursor.getString(_cursorIndexOfName);
                // Any non-zero status integer reads as true.
                boolean status = _cursor.getInt(_cursorIndexOfStatus) != 0;
                _result2.add(new ConfigMelririxSpeakerEntity(name, status));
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
        // The query is released on collection rather than after call, so repeated calls reuse it.
        this.query.release();
    }
}
