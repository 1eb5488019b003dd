/*
 * Deletes rows by id. call binds itemId as the only argument of the dao's shared
 * deleteRequestStatement and runs it inside a transaction. The work is traced as a child of
 * whatever Sentry span is active at that moment. The statement is borrowed from the dao and handed
 * back after each run, so the same task can be called again.
 */
package app.quanomex.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class ItemDeleteTask implements Callable<kotlin.Unit> {
    public final QuanomexDaoImpl database;

    public final String itemId;

    public ItemDeleteTask(QuanomexDaoImpl database, String itemId) {
        this.database = database;
        this.itemId = itemId;
    }

    @Override
    public kotlin.Unit call() throws Exception {
        // With no active span there is no tracing, and every later span use checks for null.
        final ISpan parent = Sentry.getSpan();
        final ISpan _span;
        if (parent != null) {
            _span = parent.startChild("db.sql.room","ai.ralrevia.app.features.quanomex.data.QuanomexDao");
        } else {
            _span = null;
        }
        final SupportSQLiteStatement _stmt = database.deleteRequestStatement.acquire();
        int _argIndex = 1;
        // The id is bound with bindString and has no null branch, unlike RequestFieldUpdateTask,
        // so callers pass a non-null id.
        _stmt.bindString(_argIndex, itemId);
        try {
            database.database.beginTransaction();
            try {
                // If this throws, setTransactionSuccessful is skipped, so endTransaction rolls the
                // delete back and the span finishes with no OK status.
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
            // This outer finally runs after the inner one, so the statement goes back to the dao
            // only after the transaction has ended, on success or failure.
            database.deleteRequestStatement.release(_stmt);
        }
    }
}
