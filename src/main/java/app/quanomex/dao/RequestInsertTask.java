/*
 * Writes one QuanomexRequestEntity through the dao's requestInsertAdapter inside a transaction.
 * When a Sentry span is active, the write is traced as a child span. The column binding for this
 * insert is done by RequestInsertionAdapter.
 */
package app.quanomex.dao;

import app.state4.QuanomexRequestEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class RequestInsertTask implements Callable<kotlin.Unit> {
    public final QuanomexDaoImpl database;

    /**
     * The entity written on each call; the task does not change it.
     */
    public final QuanomexRequestEntity request;

    public RequestInsertTask(QuanomexDaoImpl database, QuanomexRequestEntity request) {
        this.database = database;
        this.request = request;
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
            // A throw here skips setTransactionSuccessful, so endTransaction rolls back and the
            // span is finished without a status.
            database.requestInsertAdapter.insert(request);
            database.database.setTransactionSuccessful();
            if (_span != null) {
                _span.setStatus(SpanStatus.OK);
            }
            return kotlin.Unit.INSTANCE;
        } finally {
            // Commits only if setTransactionSuccessful ran, and runs on both the success and the
            // exception paths.
            database.database.endTransaction();
            if (_span != null) {
                _span.finish();
            }
        }
    }
}
