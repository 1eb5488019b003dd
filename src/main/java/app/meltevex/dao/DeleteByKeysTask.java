/*
 * Executes the pooled two-parameter statement held in __preparedStmtOfUpdateBotMessageRealId in
 * one transaction and returns Unit. The work is wrapped in a Sentry child span when tracing is
 * active. The steps run as acquire, bind, execute, end transaction, release, so the statement goes
 * back to its pool last, after the transaction and span are closed.
 */
package app.meltevex.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;
import kotlin.Unit;

import java.util.concurrent.Callable;

final class DeleteByKeysTask implements Callable<Unit> {
    private final MeltevexDaoImpl database;

    private final String key;

    private final String value;

    DeleteByKeysTask(MeltevexDaoImpl database, String key, String value) {
        this.database = database;
        this.key = key;
        this.value = value;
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
        final SupportSQLiteStatement _stmt = database.__preparedStmtOfUpdateBotMessageRealId.acquire();
        int _argIndex = 1;
        // key is bound to the first placeholder and value to the second.
        _stmt.bindString(_argIndex, key);
        _argIndex = 2;
        _stmt.bindString(_argIndex, value);
        try {
            database.__db.beginTransaction();
            try {
                // Its row count is ignored, so matching no row is treated as success too.
                _stmt.executeUpdateDelete();
                database.__db.setTransactionSuccessful();
                if (_span != null) {
                    _span.finish(SpanStatus.OK);
                }
                return Unit.INSTANCE;
            } finally {
                // If an exception was thrown, the commit flag was never set and endTransaction
                // rolls back. The span is then finished without an explicit status.
                database.__db.endTransaction();
                if (_span != null) {
                    _span.finish();
                }
            }
        } finally {
            database.__preparedStmtOfUpdateBotMessageRealId.release(_stmt);
        }
    }
}
