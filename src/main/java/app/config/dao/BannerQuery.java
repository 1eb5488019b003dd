/*
 * Reads one rate-limit row for Room as a Callable: the bound query runs against the DAO's
 * database, and the first row's five columns become a ConfigRateLimitEntity. The cursor and any
 * tracing span are closed in a finally block, even when a column lookup throws.
 */
package app.config.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import config.ConfigRateLimitEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.concurrent.Callable;

/**
 * Returns the first row as a ConfigRateLimitEntity, or null when the query has no rows.
 */
public final class BannerQuery implements Callable {
    public final ConfigDao database;
    public final RoomSQLiteQuery query;

    public BannerQuery(ConfigDao database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        ISpan _finalSpan;
        // With no active span the read runs untraced, and the null checks below skip every span
        // call.
        ISpan span = Sentry.getSpan();
        if (span != null) {
            _finalSpan = span.startChild("db.sql.room", "ai.ralrevia.app.features.config.data.ConfigDao");
        } else {
            _finalSpan = null;
        }
        Cursor _cursor = DBUtil.query(this.database.database, this.query, false);
        try {
            // Indexes are resolved by column name before any row is read, so a column missing from
            // the query's result throws at once.
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            ConfigRateLimitEntity configBanner = null;
            if (_cursor.moveToFirst()) {
                String name = _cursor.getString(_cursorIndexOfName);
                // SQLite keeps the flag as an integer, and any non-zero value, such as 1 or 2,
                // reads as true.
                boolean status = _cursor.getInt(_cursorIndexOfStatus) != 0;
                long duration = _cursor.getLong(_cursorIndexOfDuration);
                int count = _cursor.getInt(_cursorIndexOfCount);
                String source = _cursor.getString(_cursorIndexOfSource);
                configBanner = new ConfigRateLimitEntity(name, status, duration, count, source);
            }
            return configBanner;
        } finally {
            _cursor.close();
            if (_finalSpan != null) {
                _finalSpan.finish();
            }
        }
    }

    @Override
    public final void finalize() {
        // Release waits for garbage collection, not the end of call, so the same bound query can
        // serve repeated calls.
        this.query.release();
    }
}
