/*
 * Executes the DAO's pooled two-parameter statement held in
 * __preparedStmtOfUpdateConversationRealId inside a transaction and returns the number of rows it
 * changed. The work is recorded as a Sentry child span when a parent span is active. The shared
 * statement is acquired and bound before the transaction opens, and it is released only after the
 * transaction has ended.
 */
package app.meltevex.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

final class CountByKeysTask implements Callable<Integer> {
    private final MeltevexDaoImpl database;

    private final String key;

    private final String value;

    CountByKeysTask(MeltevexDaoImpl database, String key, String value) {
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
        final SupportSQLiteStatement _stmt = database.__preparedStmtOfUpdateConversationRealId.acquire();
        // Placeholders are 1-based: key goes to the first and value to the second.
        int _argIndex = 1;
        _stmt.bindString(_argIndex, key);
        _argIndex = 2;
        _stmt.bindString(_argIndex, value);
        try {
            database.__db.beginTransaction();
            try {
                // The affected-row count becomes the result, for example 0 when nothing matched.
                // If this throws, the commit flag below is never set and the update is rolled
                // back.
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
            database.__preparedStmtOfUpdateConversationRealId.release(_stmt);
        }
    }
}
