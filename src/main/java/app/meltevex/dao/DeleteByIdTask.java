/*
 * Binds one id into the pooled statement held in __preparedStmtOfMarkConversationDeleted, executes
 * it with executeInsert inside a transaction and signals completion with Unit. The work is traced
 * as a Sentry child span when one can be started. The statement goes back to its pool after the
 * transaction ends, whether the call committed or threw.
 */
package app.meltevex.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;
import kotlin.Unit;

import java.util.concurrent.Callable;

final class DeleteByIdTask implements Callable<Unit> {
    private final MeltevexDaoImpl database;

    private final String id;

    DeleteByIdTask(MeltevexDaoImpl database, String id) {
        this.database = database;
        this.id = id;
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
        final SupportSQLiteStatement _stmt = database.__preparedStmtOfMarkConversationDeleted.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, id);
        try {
            database.__db.beginTransaction();
            try {
                // executeInsert returns a row id, which is ignored here. If it throws,
                // setTransactionSuccessful is skipped and endTransaction rolls back.
                _stmt.executeInsert();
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
            database.__preparedStmtOfMarkConversationDeleted.release(_stmt);
        }
    }
}
