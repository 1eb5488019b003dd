/*
 * Binds a single key into the pooled statement held in __preparedStmtOfDeleteUserMessages and runs
 * it in a transaction of its own, returning Unit. A Sentry child span is opened only when there is
 * a current span to hang it from. The statement is released back to its pool after the transaction
 * has closed.
 */
package app.meltevex.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;
import kotlin.Unit;

import java.util.concurrent.Callable;

final class DeleteForKeyTask implements Callable<Unit> {
    private final MeltevexDaoImpl database;

    private final String key;

    DeleteForKeyTask(MeltevexDaoImpl database, String key) {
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
        final SupportSQLiteStatement _stmt = database.__preparedStmtOfDeleteUserMessages.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, key);
        try {
            database.__db.beginTransaction();
            try {
                // The number of rows affected is not returned. Zero matching rows still counts as
                // success.
                _stmt.executeUpdateDelete();
                database.__db.setTransactionSuccessful();
                if (_span != null) {
                    _span.finish(SpanStatus.OK);
                }
                return Unit.INSTANCE;
            } finally {
                // Runs on both paths: it commits after setTransactionSuccessful and rolls back
                // after an exception.
                database.__db.endTransaction();
                if (_span != null) {
                    _span.finish();
                }
            }
        } finally {
            database.__preparedStmtOfDeleteUserMessages.release(_stmt);
        }
    }
}
