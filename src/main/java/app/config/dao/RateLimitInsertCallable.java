/*
 * Inserts the given list through configSpeakerInsertAdapter for ConfigDao.savePaletteColors, all
 * in one transaction, and returns kotlin Unit. A Sentry child span records the write when a parent
 * span is active.
 */
package app.config.dao;

import androidx.room.RoomDatabase;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RateLimitInsertCallable implements Callable {

    public final ArrayList items;

    public final ConfigDao configDao;

    public RateLimitInsertCallable(ConfigDao configDao, ArrayList items) {
        this.configDao = configDao;
        this.items = items;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // Tracing is optional: with no parent span, childSpan is null and every use below is
        // guarded.
        ISpan span = Sentry.getSpan();
        ISpan childSpan = null;
        if (span != null) {
            childSpan = span.startChild("db.sql.room", "ai.ralrevia.app.features.config.data.ConfigDao");
        }
        ConfigDao dao = this.configDao;
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            // A failure during this batch skips the success mark, so the finally block discards
            // all of the batch's rows.
            dao.configSpeakerInsertAdapter.insert(this.items);
            database.setTransactionSuccessful();
            if (childSpan != null) {
                // OK is set only on the path that reached setTransactionSuccessful.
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
