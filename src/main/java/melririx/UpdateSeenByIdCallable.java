/*
 * Runs the statement held by the DAO's checkingFileDeletionAdapter with a constant 1 and an
 * integer id bound. The change is committed as one transaction and traced as a Sentry child span
 * when a parent span exists.
 */
package melririx;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class UpdateSeenByIdCallable implements Callable {

    public final MelririxDao_Impl dao;

    public final int id;

    public UpdateSeenByIdCallable(MelririxDao_Impl dao, int id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object call() throws Exception {

        final ISpan tmpTransaction = Sentry.getSpan();
        ISpan _tmpChild = null;
        if (tmpTransaction != null) {
            _tmpChild = tmpTransaction.startChild("db.sql.room", "ai.ralrevia.app.features.melririx.data.MelririxDao");
        }
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.dao.checkingFileDeletionAdapter.acquire();
        int _argIndex = 1;
        // Position 1 always receives 1; only the id at position 2 comes from the caller.
        _stmt.bindLong(_argIndex,1);
        _argIndex = 2;
        _stmt.bindLong(_argIndex,this.id);
        try {
            this.dao.db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.dao.db.setTransactionSuccessful();
                if (_tmpChild != null) {
                    _tmpChild.setStatus(SpanStatus.OK);
                }
                return kotlin.Unit.INSTANCE;
            } finally {
                // If the execute threw, success was never marked, so ending the transaction rolls
                // the change back.
                this.dao.db.endTransaction();
                if (_tmpChild != null) {
                    _tmpChild.finish();
                }
            }
        } finally {
            dao.checkingFileDeletionAdapter.release(_stmt);
        }
    }
}
