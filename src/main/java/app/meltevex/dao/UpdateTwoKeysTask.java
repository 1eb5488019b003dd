/*
 * Executes the pooled two-parameter statement held in __preparedStmtOfUpdateUserMessageRealId
 * inside a transaction and returns Unit. A Sentry child span is opened when there is a current
 * span. The steps run as acquire and bind, then begin, execute and commit flag, then end, then
 * release the statement back to its pool.
 */
package app.meltevex.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;
import kotlin.Unit;

import java.util.concurrent.Callable;

final class UpdateTwoKeysTask implements Callable<Unit> {
    private final MeltevexDaoImpl database;

    private final String key;

    private final String value;

    UpdateTwoKeysTask(MeltevexDaoImpl database, String key, String value) {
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
        final SupportSQLiteStatement _stmt = database.__preparedStmtOfUpdateUserMessageRealId.acquire();
        int _argIndex = 1;
        // key is bound to placeholder 1 and value to placeholder 2. Both are Strings, so swapping
        // them would still compile.
        _stmt.bindString(_argIndex, key);
        _argIndex = 2;
        _stmt.bindString(_argIndex, value);
        try {
            database.__db.beginTransaction();
            try {
                // No row count is returned, so matching no rows completes the same way as an
                // update that changed rows.
                _stmt.executeUpdateDelete();
                database.__db.setTransactionSuccessful();
                if (_span != null) {
                    _span.finish(SpanStatus.OK);
                }
                return Unit.INSTANCE;
            } finally {
                // Ends the transaction on both paths, committing only if setTransactionSuccessful
                // was reached.
                database.__db.endTransaction();
                if (_span != null) {
                    _span.finish();
                }
            }
        } finally {
            database.__preparedStmtOfUpdateUserMessageRealId.release(_stmt);
        }
    }
}
