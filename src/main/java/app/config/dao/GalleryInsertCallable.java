/*
 * Writes the given list through paletteGalleryInsertAdapter for ConfigDao.saveVersionsList. The
 * transaction opened here makes the batch commit together, and the method returns kotlin Unit.
 * When a Sentry parent span is active, the work is recorded as a child span.
 */
package app.config.dao;

import androidx.room.RoomDatabase;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class GalleryInsertCallable implements Callable {

    public final ArrayList items;

    public final ConfigDao configDao;

    public GalleryInsertCallable(ConfigDao configDao, ArrayList items) {
        this.configDao = configDao;
        this.items = items;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // If Sentry has no current span, childSpan remains null and tracing is skipped.
        ISpan span = Sentry.getSpan();
        ISpan childSpan = null;
        if (span != null) {
            childSpan = span.startChild("db.sql.room", "ai.ralrevia.app.features.config.data.ConfigDao");
        }
        ConfigDao dao = this.configDao;
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            // An exception here skips setTransactionSuccessful, so the finally block rolls the
            // whole batch back.
            dao.paletteGalleryInsertAdapter.insert(this.items);
            database.setTransactionSuccessful();
            // The span is marked OK only on the success path.
            if (childSpan != null) {
                childSpan.setStatus(SpanStatus.OK);
            }
            return kotlin.Unit.INSTANCE;
        } finally {
            // Ending the transaction in finally commits only when setTransactionSuccessful was reached.
            database.endTransaction();
            if (childSpan != null) {
                childSpan.finish();
            }
        }
    }
}
