package app.config.dao;

import ai.ralrevia.app.utils.data.db.ViraDb_Impl;

import android.database.Cursor;

import app.config.entity.ConfigBannerEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Kind 0 inserts banners; any other kind reads the first banner of the query. */
public final class BannerCallable implements Callable {

    public final int kind;

    public final ConfigDao configDao;

    public final Object argument;

    public BannerCallable(ConfigDao configDao, Object argument, int kind) {
        this.kind = kind;
        this.configDao = configDao;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ISpan childSpan;
        switch (this.kind) {
            case 0: {
                ISpan span = Sentry.getSpan();
                if (span != null) {
                    childSpan = span.startChild("db.sql.room", "ai.ralrevia.app.features.config.data.ConfigDao");
                } else {
                    childSpan = null;
                }
                ConfigDao dao = this.configDao;
                ViraDb_Impl database = dao.database;
                database.c();
                try {
                    // Kind 0 inserts through the tracking adapter inside one transaction.
                    dao.trackingInsertionAdapter.f((ArrayList) this.argument);
                    database.n();
                    if (childSpan != null) {
                        childSpan.c(SpanStatus.OK);
                    }
                    return Za.Unit.INSTANCE;
                } finally {
                    database.j();
                    if (childSpan != null) {
                        childSpan.finish();
                    }
                }
            }
            default: {
                ISpan span = Sentry.getSpan();
                if (span != null) {
                    childSpan = span.startChild("db.sql.room", "ai.ralrevia.app.features.config.data.ConfigDao");
                } else {
                    childSpan = null;
                }
                ViraDb_Impl database = this.configDao.database;
                I5.RoomSQLiteQuery query = (I5.RoomSQLiteQuery) this.argument;
                // Query is not released here, since observed reads re-run it; finalize releases it
                // for kind 1.
                Cursor cursor = K5.DBUtil.query(database, query, false);
                try {
                    int nameIndex = K5.CursorUtil.b(cursor, "name");
                    int enableIndex = K5.CursorUtil.b(cursor, "enable");
                    int actionIndex = K5.CursorUtil.b(cursor, "action");
                    int actionDataIndex = K5.CursorUtil.b(cursor, "actionData");
                    int eventIndex = K5.CursorUtil.b(cursor, "event");
                    int imageUrlIndex = K5.CursorUtil.b(cursor, "imageUrl");
                    int lastUpdatedIndex = K5.CursorUtil.b(cursor, "lastUpdated");
                    ConfigBannerEntity configBannerEntity = null;
                    // Only the first row is used; with no rows null is returned.
                    if (cursor.moveToFirst()) {
                        String name = cursor.getString(nameIndex);
                        // Stored as an integer; any non-zero value counts as enabled.
                        boolean enable = cursor.getInt(enableIndex) != 0;
                        String action = cursor.getString(actionIndex);
                        String actionData = cursor.getString(actionDataIndex);
                        // The event column may be null and is checked; the others are read as
                        // non-null.
                        String event = cursor.isNull(eventIndex) ? null : cursor.getString(eventIndex);
                        String imageUrl = cursor.getString(imageUrlIndex);
                        long lastUpdated = cursor.getLong(lastUpdatedIndex);
                        configBannerEntity = new ConfigBannerEntity(lastUpdated, name, action, actionData, event, imageUrl, enable);
                    }
                    return configBannerEntity;
                } finally {
                    cursor.close();
                    if (childSpan != null) {
                        childSpan.finish();
                    }
                }
            }
        }
    }

    @Override // java.lang.Object
    public void finalize() throws Throwable {
        // Only kind 1 owns a query to release; kind 0 holds a list.
        switch (this.kind) {
            case 1:
                ((I5.RoomSQLiteQuery) this.argument).g();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
