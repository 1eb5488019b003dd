/*
 * Binds one key into the pooled statement held in __preparedStmtOfDeleteBotMessages, runs it in
 * its own transaction and returns Unit. A Sentry child span covers the work when a parent span
 * exists. The statement is given back to its pool only after the transaction has ended.
 */
package app.meltevex.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;
import kotlin.Unit;

import java.util.concurrent.Callable;

final class RemoveByKeyTask implements Callable<Unit> {
    private final MeltevexDaoImpl database;

    private final String key;

    RemoveByKeyTask(MeltevexDaoImpl database, String key) {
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
        final SupportSQLiteStatement _stmt = database.__preparedStmtOfDeleteBotMessages.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, key);
        try {
            database.__db.beginTransaction();
            try {
                // The count of affected rows is dropped, so a key that matches nothing still
                // completes normally.
                _stmt.executeUpdateDelete();
                database.__db.setTransactionSuccessful();
                if (_span != null) {
                    _span.finish(SpanStatus.OK);
                }
                return Unit.INSTANCE;
            } finally {
                // Commits if setTransactionSuccessful ran. Otherwise it rolls back and the
                // exception continues upward.
                database.__db.endTransaction();
                if (_span != null) {
                    _span.finish();
                }
            }
        } finally {
            database.__preparedStmtOfDeleteBotMessages.release(_stmt);
        }
    }
}
