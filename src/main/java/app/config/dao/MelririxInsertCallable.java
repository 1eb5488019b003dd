/*
 * Inserts the items through melririxInsertionAdapter in a single transaction for
 * ConfigDao.replaceVersions and returns kotlin Unit. A Sentry child span wraps the work when a
 * parent span exists.
 */
package app.config.dao;

import androidx.room.RoomDatabase;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MelririxInsertCallable implements Callable {

    public final ArrayList items;

    public final ConfigDao configDao;

    public MelririxInsertCallable(ConfigDao configDao, ArrayList items) {
        this.configDao = configDao;
        this.items = items;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // With no active Sentry span, childSpan is null and the checks below skip every span call.
        ISpan span = Sentry.getSpan();
        ISpan childSpan = null;
        if (span != null) {
            childSpan = span.startChild("db.sql.room", "ai.ralrevia.app.features.config.data.ConfigDao");
        }
        ConfigDao dao = this.configDao;
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            // This runs inside the transaction, so either all items commit or, if the insert
            // throws, none do.
            dao.melririxInsertionAdapter.insert(this.items);
            database.setTransactionSuccessful();
            if (childSpan != null) {
                childSpan.setStatus(SpanStatus.OK);
            }
            return kotlin.Unit.INSTANCE;
        } finally {
            // Closing here commits when success was marked and rolls back otherwise; the span then
            // finishes on both paths.
            database.endTransaction();
            if (childSpan != null) {
                childSpan.finish();
            }
        }
    }
}
