/*
 * Inserts one QuanomexItemEntity through the dao's processedInsertAdapter in its own transaction.
 * When a Sentry span is active, the insert is recorded as a child span of it.
 */
package app.quanomex.dao;

import app.state4.QuanomexItemEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class ItemInsertTask implements Callable<kotlin.Unit> {
    public final QuanomexDaoImpl database;

    /**
     * The entity that every call writes; calling twice inserts the same object again.
     */
    public final QuanomexItemEntity item;

    public ItemInsertTask(QuanomexDaoImpl database, QuanomexItemEntity item) {
        this.database = database;
        this.item = item;
    }

    @Override
    public kotlin.Unit call() throws Exception {
        final ISpan parent = Sentry.getSpan();
        final ISpan _span;
        if (parent != null) {
            _span = parent.startChild("db.sql.room","ai.ralrevia.app.features.quanomex.data.QuanomexDao");
        } else {
            _span = null;
        }
        database.database.beginTransaction();
        try {
            // A throw here skips setTransactionSuccessful, so endTransaction rolls the insert back
            // and the span is finished with no status set.
            database.processedInsertAdapter.insert(item);
            database.database.setTransactionSuccessful();
            if (_span != null) {
                _span.setStatus(SpanStatus.OK);
            }
            return kotlin.Unit.INSTANCE;
        } finally {
            // endTransaction commits only when setTransactionSuccessful has run, and it runs on
            // both the success and the exception paths.
            database.database.endTransaction();
            if (_span != null) {
                _span.finish();
            }
        }
    }
}
