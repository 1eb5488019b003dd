/*
 * Runs a bound Room query as a Callable and maps only the first row into a tile entity, returning
 * null when there are no rows. Tracing follows any active span, and the finally block closes the
 * cursor, finishes the span and releases the query.
 */
package app.config.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.config.entity.ConfigTileEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.concurrent.Callable;

public final class NoticeQuery implements Callable {
    public final ConfigDao database;
    public final RoomSQLiteQuery query;

    public NoticeQuery(ConfigDao database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        ISpan _finalSpan;
        Integer valueOf;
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
            ConfigTileEntity configTileEntity = null;
            // Rows after the first are ignored.
            if (_cursor.moveToFirst()) {
                String name = _cursor.getString(_cursorIndexOfName);
                String message = _cursor.getString(_cursorIndexOfMessage);
                // z starts true and is cleared only when status is 0, so any non-zero value reads
                // as true.
                boolean z = true;
                if (_cursor.getInt(_cursorIndexOfStatus) == 0) {
                    z = false;
                }
                // A NULL minVersion stays null rather than being read by getInt as a number.
                if (_cursor.isNull(_cursorIndexOfMinVersion)) {
                    valueOf = null;
                } else {
                    valueOf = Integer.valueOf(_cursor.getInt(_cursorIndexOfMinVersion));
                }
                configTileEntity = new ConfigTileEntity(name, message, z, valueOf);
            }
            return configTileEntity;
        } finally {
            _cursor.close();
            if (_finalSpan != null) {
                _finalSpan.finish();
            }
            // The query goes back to Room's pool at the end of this call, so each instance is
            // meant to be called once.
            this.query.release();
        }
    }
}
