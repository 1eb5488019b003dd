/*
 * Executes the DAO's trackingFileDeletionAdapter statement for one file path as a single
 * transaction. The write is timed as a Sentry child span when a span is already active. The
 * statement comes from a reusable adapter owned by the DAO, so it is borrowed, bound, run and
 * always handed back.
 */
package melririx;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class DeleteByFilePathCallable implements Callable {

    public final MelririxDao_Impl dao;

    public final String filePath;

    public DeleteByFilePathCallable(MelririxDao_Impl dao, String filePath) {
        this.dao = dao;
        this.filePath = filePath;
    }

    @Override
    public final Object call() throws Exception {

        final ISpan tmpTransaction = Sentry.getSpan();
        ISpan _tmpChild = null;
        if (tmpTransaction != null) {
            _tmpChild = tmpTransaction.startChild("db.sql.room", "ai.ralrevia.app.features.melririx.data.MelririxDao");
        }
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.dao.trackingFileDeletionAdapter.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex,this.filePath);
        try {
            this.dao.db.beginTransaction();
            try {
                // The affected-row count is discarded, and the call returns Unit whether zero or
                // many rows matched.
                _stmt.executeUpdateDelete();
                this.dao.db.setTransactionSuccessful();
                if (_tmpChild != null) {
                    _tmpChild.setStatus(SpanStatus.OK);
                }
                return kotlin.Unit.INSTANCE;
            } finally {
                // Without the success mark above, ending the transaction rolls the write back, so
                // a failed execute changes nothing.
                this.dao.db.endTransaction();
                if (_tmpChild != null) {
                    _tmpChild.finish();
                }
            }
        } finally {
            dao.trackingFileDeletionAdapter.release(_stmt);
        }
    }
}
