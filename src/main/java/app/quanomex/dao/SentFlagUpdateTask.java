/*
 * Runs the dao's shared clearRequestStatement in a transaction, with the constant 1 as its first
 * argument and requestId as its second. When a Sentry span is active, the work is traced as a
 * child span. The statement is borrowed and returned on each call.
 */
package app.quanomex.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class SentFlagUpdateTask implements Callable<kotlin.Unit> {
    public final QuanomexDaoImpl database;

    /**
     * Bound to placeholder 2, with no null branch.
     */
    public final String requestId;

    public SentFlagUpdateTask(QuanomexDaoImpl database, String requestId) {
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
        final SupportSQLiteStatement _stmt = database.clearRequestStatement.acquire();
        int _argIndex = 1;
        // the flag is stored as 1 (true)
        _stmt.bindLong(_argIndex, 1);
        // The id comes second, so its position must match the placeholder order of
        // clearRequestStatement.
        _argIndex = 2;
        _stmt.bindString(_argIndex, requestId);
        try {
            database.database.beginTransaction();
            try {
                // A throw skips setTransactionSuccessful, so endTransaction rolls back and the
                // span is finished with no OK status.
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
            // Runs after the transaction has ended, returning the statement to the dao on both the
            // success and the failure paths.
            database.clearRequestStatement.release(_stmt);
        }
    }
}
