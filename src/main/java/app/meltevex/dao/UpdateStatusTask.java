/*
 * Runs the pooled statement held in __preparedStmtOfDeleteSyncEntities for a single key in a
 * transaction and returns Unit. A Sentry child span wraps the call when a current span exists. The
 * statement returns to its pool after the transaction has closed, whether it committed or rolled
 * back.
 */
package app.meltevex.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;
import kotlin.Unit;

import java.util.concurrent.Callable;

final class UpdateStatusTask implements Callable<Unit> {
    private final MeltevexDaoImpl database;

    private final String key;

    UpdateStatusTask(MeltevexDaoImpl database, String key) {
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
        final SupportSQLiteStatement _stmt = database.__preparedStmtOfDeleteSyncEntities.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, key);
        try {
            database.__db.beginTransaction();
            try {
                // The row count is not used, so matching zero rows is still a normal completion.
                _stmt.executeUpdateDelete();
                database.__db.setTransactionSuccessful();
                if (_span != null) {
                    _span.finish(SpanStatus.OK);
                }
                return Unit.INSTANCE;
            } finally {
                // Commits on the success path. On an exception it rolls back, and the span is then
                // finished without an explicit status.
                database.__db.endTransaction();
                if (_span != null) {
                    _span.finish();
                }
            }
        } finally {
            database.__preparedStmtOfDeleteSyncEntities.release(_stmt);
        }
    }
}
