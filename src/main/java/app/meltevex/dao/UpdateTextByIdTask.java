/*
 * Binds an int and a string into the pooled statement held in
 * __preparedStmtOfUpdateVoiceChatTitleCounter and executes it in a transaction, returning Unit. A
 * Sentry child span records the work when a parent span exists. The statement is released back to
 * its pool after the transaction ends.
 */
package app.meltevex.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;
import kotlin.Unit;

import java.util.concurrent.Callable;

final class UpdateTextByIdTask implements Callable<Unit> {
    private final MeltevexDaoImpl database;

    private final int id;

    private final String text;

    UpdateTextByIdTask(MeltevexDaoImpl database, int id, String text) {
        this.database = database;
        this.id = id;
        this.text = text;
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
        final SupportSQLiteStatement _stmt = database.__preparedStmtOfUpdateVoiceChatTitleCounter.acquire();
        int _argIndex = 1;
        // The int id is widened to long for binding: 7 binds as 7L and -1 as -1L. The text goes
        // into the second placeholder.
        _stmt.bindLong(_argIndex, id);
        _argIndex = 2;
        _stmt.bindString(_argIndex, text);
        try {
            database.__db.beginTransaction();
            try {
                // The affected-row count is discarded. If this throws, the commit flag is skipped
                // and endTransaction rolls back.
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
            database.__preparedStmtOfUpdateVoiceChatTitleCounter.release(_stmt);
        }
    }
}
