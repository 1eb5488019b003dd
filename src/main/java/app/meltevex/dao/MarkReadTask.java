/*
 * Sets a fixed value through the pooled statement held in __preparedStmtOfRateMessage for one key,
 * inside a transaction, and returns Unit. A Sentry child span records the work when a current span
 * exists. The statement is returned to its pool after the transaction has ended.
 */
package app.meltevex.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;
import kotlin.Unit;

import java.util.concurrent.Callable;

final class MarkReadTask implements Callable<Unit> {
    private final MeltevexDaoImpl database;

    private final String key;

    MarkReadTask(MeltevexDaoImpl database, String key) {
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
        final SupportSQLiteStatement _stmt = database.__preparedStmtOfRateMessage.acquire();
        int _argIndex = 1;
        // The first placeholder always receives the constant 1. Only the second one varies, and it
        // takes the key.
        _stmt.bindLong(_argIndex, 1);
        _argIndex = 2;
        _stmt.bindString(_argIndex, key);
        try {
            database.__db.beginTransaction();
            try {
                // Any row count is discarded. If this throws, the commit flag is skipped and the
                // change is rolled back.
                _stmt.executeUpdateDelete();
                database.__db.setTransactionSuccessful();
                if (_span != null) {
                    _span.finish(SpanStatus.OK);
                }
                return Unit.INSTANCE;
            } finally {
                database.__db.endTransaction();
                if (_span != null) {
                    _span.finish();
                }
            }
        } finally {
            database.__preparedStmtOfRateMessage.release(_stmt);
        }
    }
}
