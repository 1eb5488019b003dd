/*
 * Runs the pooled one-parameter statement held in __preparedStmtOfDeleteConversation for a single
 * key inside a transaction, and returns Unit once it has committed. A Sentry child span wraps the
 * work when a current span exists.
 */
package app.meltevex.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;
import kotlin.Unit;

import java.util.concurrent.Callable;

final class DeleteByKeyTask implements Callable<Unit> {
    private final MeltevexDaoImpl database;

    private final String key;

    DeleteByKeyTask(MeltevexDaoImpl database, String key) {
        this.database = database;
        this.key = key;
    }

    @Override
    public final Unit call() throws Exception {
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
            _span = _parent.startChild("db.sql.room", "ai.ralrevia.app.features.meltevex.data.MeltevexDao");
        } else {
            _span = null;
        }
        final SupportSQLiteStatement _stmt = database.__preparedStmtOfDeleteConversation.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, key);
        try {
            database.__db.beginTransaction();
            try {
                // The affected-row count is discarded, so this method's result is the same whether
                // or not any row matched.
                _stmt.executeUpdateDelete();
                database.__db.setTransactionSuccessful();
                if (_span != null) {
                    _span.finish(SpanStatus.OK);
                }
                return Unit.INSTANCE;
            } finally {
                // Commits only when setTransactionSuccessful was reached. Otherwise the change is
                // rolled back and the exception propagates to the caller of call().
                database.__db.endTransaction();
                if (_span != null) {
                    _span.finish();
                }
            }
        } finally {
            database.__preparedStmtOfDeleteConversation.release(_stmt);
        }
    }
}
