package app.meltevex.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;
import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Runs the pooled statement, which takes no parameters, in a transaction. Any rows it changes are
 * committed together.
 */
final class ClearAllTask implements Callable<Unit> {
    private final MeltevexDaoImpl database;

    ClearAllTask(MeltevexDaoImpl database) {
        this.database = database;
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
        // The statement is shared and has no arguments to bind; it must still be released after
        // every run.
        final SupportSQLiteStatement _stmt = database.__preparedStmtOfClearAllVoiceConversations.acquire();
        try {
            database.__db.beginTransaction();
            try {
                // The row count is ignored, so an already empty target returns normally.
                _stmt.executeUpdateDelete();
                database.__db.setTransactionSuccessful();
                if (_span != null) {
                    _span.finish(SpanStatus.OK);
                }
                return Unit.INSTANCE;
            } finally {
                // The commit happens here only if setTransactionSuccessful ran first.
                database.__db.endTransaction();
                if (_span != null) {
                    _span.finish();
                }
            }
        } finally {
            database.__preparedStmtOfClearAllVoiceConversations.release(_stmt);
        }
    }
}
