/*
 * Runs the dao's shared updateProcessedStatement with two string arguments in one transaction,
 * traced as a child span when a Sentry span is active. Both values are bound with bindString and
 * have no null branch, unlike RequestNullableUpdateTask.
 */
package app.quanomex.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class RequestTwoFieldUpdateTask implements Callable<kotlin.Unit> {
    public final QuanomexDaoImpl database;

    /**
     * Bound to placeholder 1 of updateProcessedStatement.
     */
    public final String firstValue;

    /**
     * Bound to placeholder 2 of updateProcessedStatement.
     */
    public final String secondValue;

    public RequestTwoFieldUpdateTask(QuanomexDaoImpl database, String firstValue, String secondValue) {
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
        final SupportSQLiteStatement _stmt = database.updateProcessedStatement.acquire();
        int _argIndex = 1;
        // The order of the two fields must match the placeholder order of the shared statement;
        // swapping them swaps their roles in the SQL.
        _stmt.bindString(_argIndex, firstValue);
        _argIndex = 2;
        _stmt.bindString(_argIndex, secondValue);
        try {
            database.database.beginTransaction();
            try {
                // If this throws, setTransactionSuccessful is skipped, so endTransaction rolls
                // back and no OK status is set.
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
            // Returns the statement only after the transaction has ended, whether it committed or
            // rolled back.
            database.updateProcessedStatement.release(_stmt);
        }
    }
}
