/*
 * Runs the dao's shared setSeenStatement with two string arguments in a single transaction. Each
 * argument becomes SQL NULL when it is null and a bound string otherwise. When a Sentry span is
 * active, the update is traced as a child span.
 */
package app.quanomex.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class RequestNullableUpdateTask implements Callable<kotlin.Unit> {
    public final QuanomexDaoImpl database;

    /**
     * Bound to placeholder 1; may be null.
     */
    public final String firstValue;

    /**
     * Bound to placeholder 2; may be null.
     */
    public final String secondValue;

    public RequestNullableUpdateTask(QuanomexDaoImpl database, String firstValue, String secondValue) {
        this.database = database;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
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
        final SupportSQLiteStatement _stmt = database.setSeenStatement.acquire();
        int _argIndex = 1;
        // Each value is null-checked on its own, so for example (null, "a") binds NULL then "a".
        if (firstValue == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, firstValue);
        }
        // The index is set to 2 directly; the order of the two fields must match the placeholder
        // order in setSeenStatement.
        _argIndex = 2;
        if (secondValue == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, secondValue);
        }
        try {
            database.database.beginTransaction();
            try {
                // A throw skips setTransactionSuccessful, so endTransaction rolls back and the
                // span gets no OK status.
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
            // The statement is returned only after the transaction and span are finished, whatever
            // the outcome.
            database.setSeenStatement.release(_stmt);
        }
    }
}
