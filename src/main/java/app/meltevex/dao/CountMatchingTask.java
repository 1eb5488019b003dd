/*
 * Binds two strings into the pooled statement held in __preparedStmtOfUpdateConversationTitle,
 * runs it in its own transaction and returns how many rows changed. A Sentry child span covers the
 * work when a current span exists. Statement order is acquire, bind, begin, execute, commit flag,
 * end, then release back to the pool.
 */
package app.meltevex.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

final class CountMatchingTask implements Callable<Integer> {
    private final MeltevexDaoImpl database;

    private final String key;

    private final String value;

    CountMatchingTask(MeltevexDaoImpl database, String key, String value) {
        this.database = database;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Integer call() throws Exception {
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
            _span = _parent.startChild("db.sql.room", "ai.ralrevia.app.features.meltevex.data.MeltevexDao");
        } else {
            _span = null;
        }
        final SupportSQLiteStatement _stmt = database.__preparedStmtOfUpdateConversationTitle.acquire();
        int _argIndex = 1;
        // key fills placeholder 1 and value fills placeholder 2. Passing them in the other order
        // would bind each to the other's slot.
        _stmt.bindString(_argIndex, key);
        _argIndex = 2;
        _stmt.bindString(_argIndex, value);
        try {
            database.__db.beginTransaction();
            try {
                // The row count is returned as-is, so a result of 0 means the statement matched no
                // rows but still committed.
                final Integer _result = _stmt.executeUpdateDelete();
                database.__db.setTransactionSuccessful();
                if (_span != null) {
                    _span.finish(SpanStatus.OK);
                }
                return _result;
            } finally {
                database.__db.endTransaction();
                if (_span != null) {
                    _span.finish();
                }
            }
        } finally {
            // Returning the statement to its pool only after endTransaction keeps it bound until
            // the transaction is fully closed.
            database.__preparedStmtOfUpdateConversationTitle.release(_stmt);
        }
    }
}
