/*
 * Runs the dao's shared updateTrackStatement with requestId as its only argument, inside a
 * transaction. It is traced as a child span when a Sentry span is active. This is the only
 * single-argument task here that checks for null: a null id is bound as SQL NULL instead of a
 * string.
 */
package app.quanomex.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class RequestFieldUpdateTask implements Callable<kotlin.Unit> {
    public final QuanomexDaoImpl database;

    /**
     * This may be null, unlike the id fields of the delete tasks.
     */
    public final String requestId;

    public RequestFieldUpdateTask(QuanomexDaoImpl database, String requestId) {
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
        final SupportSQLiteStatement _stmt = database.updateTrackStatement.acquire();
        int _argIndex = 1;
        // Binding SQL NULL keeps a null id from reaching bindString; the statement then runs with
        // NULL in that placeholder.
        if (requestId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, requestId);
        }
        try {
            database.database.beginTransaction();
            try {
                // If the update throws, setTransactionSuccessful is skipped, so endTransaction
                // rolls back and the span ends without an OK status.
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
            // Runs last, so the statement is handed back to the dao after the transaction and span
            // are done.
            database.updateTrackStatement.release(_stmt);
        }
    }
}
