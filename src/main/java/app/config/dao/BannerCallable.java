/*
 * Runs one of two Room jobs for ConfigDao, chosen by kind. Kind 0 inserts an ArrayList through
 * trackingInsertionAdapter inside one transaction and returns kotlin Unit. Any other kind runs a
 * RoomSQLiteQuery and maps its first row to a ConfigBannerEntity, or returns null when there is no
 * row. Both branches open a Sentry child span only when a parent span is active. ConfigDao uses
 * kind 0 for saveTiles and kind 1 for the observeWebAppBanner Flow. That Flow can run the same
 * instance many times, so the query is released in finalize and not after a run.
 */
package app.config.dao;

import androidx.room.RoomDatabase;

import android.database.Cursor;

import app.config.entity.ConfigBannerEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Kind 0 inserts banners; any other kind reads the first banner of the query. */
public final class BannerCallable implements Callable {

    /**
     * A value of 0 selects the insert branch of call, and every other value selects the read
     * branch, but finalize releases the query only when the value is exactly 1.
     */
    public final int kind;

    public final ConfigDao configDao;

    /**
     * Holds an ArrayList of rows for kind 0 and a RoomSQLiteQuery otherwise; the casts in call and
     * finalize throw ClassCastException if the type does not match the kind.
     */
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
                // With no active Sentry span nothing is traced, and the null checks below skip
                // setStatus and finish.
                ISpan span = Sentry.getSpan();
                if (span != null) {
                    childSpan = span.startChild("db.sql.room", "ai.ralrevia.app.features.config.data.ConfigDao");
                } else {
                    childSpan = null;
                }
                ConfigDao dao = this.configDao;
                RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    dao.trackingInsertionAdapter.insert((ArrayList) this.argument);
                    database.setTransactionSuccessful();
                    if (childSpan != null) {
                        childSpan.setStatus(SpanStatus.OK);
                    }
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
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
                RoomDatabase database = this.configDao.database;
                androidx.room.RoomSQLiteQuery query = (androidx.room.RoomSQLiteQuery) this.argument;
                Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);
                try {
                    int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int enableIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "enable");
                    int actionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "action");
                    int actionDataIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "actionData");
                    int eventIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "event");
                    int imageUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    int lastUpdatedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
                    ConfigBannerEntity configBannerEntity = null;
                    // Only the first row is mapped and any further rows are ignored; an empty
                    // result leaves the entity null, so for the web-app query with no match the
                    // Flow emits null.
                    if (cursor.moveToFirst()) {
                        String name = cursor.getString(nameIndex);
                        // The flag is stored as an integer: 0 maps to false and any other value,
                        // such as 1, maps to true.
                        boolean enable = cursor.getInt(enableIndex) != 0;
                        String action = cursor.getString(actionIndex);
                        String actionData = cursor.getString(actionDataIndex);
                        // event is the only column guarded by an isNull check; the other string
                        // columns are read with getString as they are.
                        String event = cursor.isNull(eventIndex) ? null : cursor.getString(eventIndex);
                        String imageUrl = cursor.getString(imageUrlIndex);
                        long lastUpdated = cursor.getLong(lastUpdatedIndex);
                        configBannerEntity = new ConfigBannerEntity(name, enable, action, actionData, event, imageUrl, lastUpdated);
                    }
                    return configBannerEntity;
                } finally {
                    // Only the cursor is closed here; the query stays acquired so the Flow can
                    // rerun this call each time ConfigBannerEntity changes.
                    cursor.close();
                    if (childSpan != null) {
                        childSpan.finish();
                    }
                }
            }
        }
    }

    /**
     * When a kind 1 instance is collected, this releases the RoomSQLiteQuery it held; every other
     * kind goes on to Object's finalize.
     */
    @Override // java.lang.Object
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 1:
                ((androidx.room.RoomSQLiteQuery) this.argument).release();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
