/*
 * Executes the pooled statement held in __preparedStmtOfFailLoadingBotMessages for one key inside
 * a transaction and returns Unit. The work is traced as a Sentry child span when a current span is
 * available. The statement is acquired and bound before the transaction starts, and it is released
 * after the transaction ends.
 */
package app.meltevex.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;
import kotlin.Unit;

import java.util.concurrent.Callable;

final class UpdateOneKeyTask implements Callable<Unit> {
    private final MeltevexDaoImpl database;

    private final String key;

    UpdateOneKeyTask(MeltevexDaoImpl database, String key) {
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
        final SupportSQLiteStatement _stmt = database.__preparedStmtOfFailLoadingBotMessages.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, key);
        try {
            database.__db.beginTransaction();
            try {
                // Any number of affected rows, including none, counts as success.
                _stmt.executeUpdateDelete();
                database.__db.setTransactionSuccessful();
                if (_span != null) {
                    _span.finish(SpanStatus.OK);
                }
                return Unit.INSTANCE;
            } finally {
                // Commits only after setTransactionSuccessful. An exception from the execute call
                // leads to a rollback here instead.
                database.__db.endTransaction();
                if (_span != null) {
                    _span.finish();
                }
            }
        } finally {
            database.__preparedStmtOfFailLoadingBotMessages.release(_stmt);
        }
    }
}
