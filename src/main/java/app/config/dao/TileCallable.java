package app.config.dao;

import ai.ralrevia.app.utils.data.db.ViraDb_Impl;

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
     * 0 means the argument is an ArrayList to insert; any other value means it is a
     * RoomSQLiteQuery to read.
     */
    public final int kind;

    public final ConfigDao configDao;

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
                // Tracing is optional; with no active span no child is created and every span call
                // is guarded.
                ISpan span = Sentry.getSpan();
                if (span != null) {
                    childSpan = span.startChild("db.sql.room", "ai.ralrevia.app.features.config.data.ConfigDao");
                } else {
                    childSpan = null;
                }
                ConfigDao dao = this.configDao;
                ViraDb_Impl database = dao.database;
                // The insert runs between c and n so all items are written together; j in finally
                // ends the transaction even on failure.
                database.c();
                try {
                    dao.tileInsertionAdapter.f((ArrayList) this.argument);
                    database.n();
                    if (childSpan != null) {
                        // OK is set only after n succeeds; an exception skips it and the span
                        // finishes without status.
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
                // Runs on the caller's thread without a transaction, as the false flag requests.
                Cursor cursor = K5.DBUtil.query(database, query, false);
                try {
                    int categoryIndex = K5.CursorUtil.b(cursor, "category");
                    int lastUpdatedIndex = K5.CursorUtil.b(cursor, "lastUpdated");
                    int smallImageIdIndex = K5.CursorUtil.b(cursor, "smallImageId");
                    int largeImageIdIndex = K5.CursorUtil.b(cursor, "largeImageId");
                    // Sized from the row count so the list need not grow; an empty result returns
                    // an empty list, never null.
                    ArrayList images = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String category = cursor.getString(categoryIndex);
                        long lastUpdated = cursor.getLong(lastUpdatedIndex);
                        String smallImageId = cursor.getString(smallImageIdIndex);
                        String largeImageId = cursor.getString(largeImageIdIndex);
                        // Column values are read as non-null; no isNull check is made for any
                        // column.
                        images.add(new ConfigPaletteChangeBackgroundGalleryImageEntity(lastUpdated, category, smallImageId, largeImageId));
                    }
                    return images;
                } finally {
                    cursor.close();
                    if (childSpan != null) {
                        childSpan.finish();
                    }
                    // Releases the query after a single read, so this kind cannot be re-run with
                    // the same query.
                    query.g();
                }
            }
        }
    }
}
