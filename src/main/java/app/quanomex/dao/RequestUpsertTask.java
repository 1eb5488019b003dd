/*
 * Passes one QuanomexRequestEntity to the dao's requestUpdateAdapter inside a transaction. When a
 * Sentry span is active, the work is traced as a child span. What the adapter writes is defined by
 * the adapter, not here.
 */
package app.quanomex.dao;

import app.state4.QuanomexRequestEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class RequestUpsertTask implements Callable<kotlin.Unit> {
    public final QuanomexDaoImpl database;

    /**
     * The entity handed to the adapter on each call; the task does not change it.
     */
    public final QuanomexRequestEntity request;

    public RequestUpsertTask(QuanomexDaoImpl database, QuanomexRequestEntity request) {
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
            // A throw here skips setTransactionSuccessful, so endTransaction rolls back whatever
            // the adapter changed.
            database.requestUpdateAdapter.handle(request);
            database.database.setTransactionSuccessful();
            if (_span != null) {
                _span.setStatus(SpanStatus.OK);
            }
            return kotlin.Unit.INSTANCE;
        } finally {
            // Commits only when setTransactionSuccessful ran, and runs on every path, as does the
            // span finish after it.
            database.database.endTransaction();
            if (_span != null) {
                _span.finish();
            }
        }
    }
}
