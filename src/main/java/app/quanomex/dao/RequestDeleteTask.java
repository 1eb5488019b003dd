/*
 * Runs the dao's shared clearProcessedStatement with requestId as its only argument, inside a
 * transaction. When a Sentry span is active, the work is traced as a child span of it. The
 * statement is borrowed and returned on each call, so the task can be run again.
 */
package app.quanomex.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class RequestDeleteTask implements Callable<kotlin.Unit> {
    public final QuanomexDaoImpl database;

    /**
     * The value bound to the first placeholder of clearProcessedStatement on each call.
     */
    public final String requestId;

    public RequestDeleteTask(QuanomexDaoImpl database, String requestId) {
        this.database = database;
        this.requestId = requestId;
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
        final SupportSQLiteStatement _stmt = database.clearProcessedStatement.acquire();
        int _argIndex = 1;
        // Bound with bindString and without a null branch, so a null id is not turned into SQL
        // NULL here.
        _stmt.bindString(_argIndex, requestId);
        try {
            database.database.beginTransaction();
            try {
                // A throw skips setTransactionSuccessful, so endTransaction rolls the change back
                // and the span keeps no OK status.
                _stmt.executeUpdateDelete();
                database.database.setTransactionSuccessful();
                if (_span != null) {
                    _span.setStatus(SpanStatus.OK);
                }
                return kotlin.Unit.INSTANCE;
            } finally {
                database.database.endTransaction();
                if (_span != null) {
                    _span.finish();
                }
            }
        } finally {
            // The statement is returned only after the transaction has ended, whether it committed
            // or rolled back.
            database.clearProcessedStatement.release(_stmt);
        }
    }
}
