/*
 * Inserts the items through multiEntityInsertAdapter in one transaction for
 * ConfigDao.saveVersionItems and returns kotlin Unit. A Sentry child span covers the work when a
 * parent span is active.
 */
package app.config.dao;

import androidx.room.RoomDatabase;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SpeakerInsertCallable implements Callable {

    public final ArrayList items;

    public final ConfigDao configDao;

    public SpeakerInsertCallable(ConfigDao configDao, ArrayList items) {
        this.configDao = configDao;
        this.items = items;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // If no Sentry span is current, childSpan stays null and nothing is traced.
        ISpan span = Sentry.getSpan();
        ISpan childSpan = null;
        if (span != null) {
            childSpan = span.startChild("db.sql.room", "ai.ralrevia.app.features.config.data.ConfigDao");
        }
        ConfigDao dao = this.configDao;
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            // The batch is atomic: a throw here leaves the success mark unset, so the finally
            // block rolls back every row.
            dao.multiEntityInsertAdapter.insert(this.items);
            database.setTransactionSuccessful();
            if (childSpan != null) {
                childSpan.setStatus(SpanStatus.OK);
            }
            return kotlin.Unit.INSTANCE;
        } finally {
            // The transaction ends on both paths, and only then is the span finished.
            database.endTransaction();
            if (childSpan != null) {
                childSpan.finish();
            }
        }
    }
}
