/*
 * Runs one of two Room jobs for ConfigDao, chosen by kind. Kind 0 inserts an ArrayList through
 * tileInsertionAdapter in one transaction for insertTiles and returns kotlin Unit. Any other kind
 * runs a RoomSQLiteQuery once for saveLastUpdate, turns every row into a
 * ConfigPaletteChangeBackgroundGalleryImageEntity, and then releases the query. Both branches
 * trace through a Sentry child span when a parent span is active.
 */
package app.config.dao;

import androidx.room.RoomDatabase;

import android.database.Cursor;

import app.config.entity.ConfigPaletteChangeBackgroundGalleryImageEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Kind 0 inserts tiles; any other kind reads the palette background gallery images. */
public final class TileCallable implements Callable {

    /**
     * A value of 0 selects the insert branch, and every other value selects the one-shot read
     * branch.
     */
    public final int kind;

    public final ConfigDao configDao;

    /**
     * Holds an ArrayList for kind 0 and a RoomSQLiteQuery otherwise; a mismatch fails with
     * ClassCastException at the cast in call.
     */
    public final Object argument;

    public TileCallable(ConfigDao configDao, Object argument, int kind) {
        this.kind = kind;
        this.configDao = configDao;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ISpan childSpan;
        switch (this.kind) {
            case 0: {
                // With no active Sentry span, childSpan is null and each span call below is
                // skipped.
                ISpan span = Sentry.getSpan();
                if (span != null) {
                    childSpan = span.startChild("db.sql.room", "ai.ralrevia.app.features.config.data.ConfigDao");
                } else {
                    childSpan = null;
                }
                ConfigDao dao = this.configDao;
                RoomDatabase database = dao.database;
                // The insert runs between beginTransaction and setTransactionSuccessful so all items are
                // written together; endTransaction in finally ends the transaction even on failure.
                database.beginTransaction();
                try {
                    dao.tileInsertionAdapter.insert((ArrayList) this.argument);
                    database.setTransactionSuccessful();
                    if (childSpan != null) {
                        // OK is set only after setTransactionSuccessful succeeds; an exception skips it and the span
                        // finishes without status.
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
                    // Each column index is looked up by name, and getColumnIndexOrThrow fails at
                    // once if the query lacks one of the four columns.
                    int categoryIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int lastUpdatedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
                    int smallImageIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "smallImageId");
                    int largeImageIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "largeImageId");
                    // The list is presized to the row count, for example 12 rows gives capacity
                    // 12, so it does not grow while filling.
                    ArrayList images = new ArrayList(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row in
                    // query order; with no rows the loop is skipped and an empty list is returned,
                    // never null.
                    while (cursor.moveToNext()) {
                        String category = cursor.getString(categoryIndex);
                        // lastUpdated is read as a long with no null check, unlike the string
                        // columns.
                        long lastUpdated = cursor.getLong(lastUpdatedIndex);
                        String smallImageId = cursor.getString(smallImageIdIndex);
                        String largeImageId = cursor.getString(largeImageIdIndex);
                        images.add(new ConfigPaletteChangeBackgroundGalleryImageEntity(category, lastUpdated, smallImageId, largeImageId));
                    }
                    return images;
                } finally {
                    cursor.close();
                    if (childSpan != null) {
                        childSpan.finish();
                    }
                    // The query is released after its single run because execute calls this
                    // callable once, unlike the Flow that reruns BannerCallable.
                    query.release();
                }
            }
        }
    }
}
