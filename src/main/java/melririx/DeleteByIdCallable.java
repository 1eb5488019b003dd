/*
 * Runs the statement held by the DAO's processedFileInsertionAdapter with a single integer id
 * bound, through executeUpdateDelete inside one transaction. It is traced as a Sentry child span
 * when tracing is active. The statement is shared through the adapter, so it is released in the
 * outer finally after the transaction has ended.
 */
package melririx;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class DeleteByIdCallable implements Callable {

    public final MelririxDao_Impl dao;

    public final int id;

    public DeleteByIdCallable(MelririxDao_Impl dao, int id) {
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
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.dao.processedFileInsertionAdapter.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex,this.id);
        try {
            this.dao.db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.dao.db.setTransactionSuccessful();
                if (_tmpChild != null) {
                    _tmpChild.setStatus(SpanStatus.OK);
                }
              return  kotlin.Unit.INSTANCE;
            } finally {
                this.dao.db.endTransaction();
                if (_tmpChild != null) {
                    _tmpChild.finish();
                }
            }
        } finally {
            // Releasing in the outer finally returns the statement to the adapter even when
            // beginTransaction or the execute throws.
            dao.processedFileInsertionAdapter.release(_stmt);
        }
    }
}
