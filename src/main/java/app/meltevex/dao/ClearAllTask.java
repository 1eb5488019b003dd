/*
 * Runs a fixed list of pooled Room statements against the DAO's database and reports completion
 * with Unit, traced as a Sentry child span when a current span exists. All statements are acquired
 * before the transaction starts and run strictly in the order passed to the constructor. They go
 * back to their pools in the outer finally, after the transaction has ended and the span has been
 * closed.
 */
package app.meltevex.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;
import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Runs the pooled statements, which take no parameters, in one transaction. Any rows they change are
 * committed together.
 */
final class ClearAllTask implements Callable<Unit> {
    private final MeltevexDaoImpl database;

    /**
     * Kept in constructor order. An empty array still opens and commits a transaction that changes
     * nothing.
     */
    private final SharedSQLiteStatement[] statements;

    ClearAllTask(MeltevexDaoImpl database, SharedSQLiteStatement... statements) {
        this.database = database;
        this.statements = statements;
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
        // Each acquired statement is stored at its source's index, so the release loop can hand
        // _stmts[i] back to statements[i].
        final SupportSQLiteStatement[] _stmts = new SupportSQLiteStatement[statements.length];
        for (int i = 0; i < statements.length; i++) {
            _stmts[i] = statements[i].acquire();
        }
        try {
            database.__db.beginTransaction();
            try {
                for (SupportSQLiteStatement _stmt : _stmts) {
                    _stmt.executeUpdateDelete();
                }
                // Reached only if every statement ran without throwing. Otherwise endTransaction
                // also rolls back the changes made by the statements that had already run.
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
            for (int i = 0; i < statements.length; i++) {
                statements[i].release(_stmts[i]);
            }
        }
    }
}
