/*
 * Runs the DAO's uploadingFileUpdateAdapter statement with a constant 0 as the first argument and
 * a token as the second. It runs in one transaction and under a Sentry child span when tracing is
 * active. The adapter's statement is borrowed for the call and returned afterward.
 */
package melririx;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class UpdateFileByTokenCallable implements Callable {

    public final MelririxDao_Impl dao;

    public final String token;

    public UpdateFileByTokenCallable(MelririxDao_Impl dao, String token) {
        this.dao = dao;
        this.token = token;
    }

    @Override
    public final Object call() throws Exception {

        final ISpan tmpTransaction = Sentry.getSpan();
        ISpan _tmpChild = null;
        if (tmpTransaction != null) {
            _tmpChild = tmpTransaction.startChild("db.sql.room", "ai.ralrevia.app.features.melririx.data.MelririxDao");
        }
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.dao.uploadingFileUpdateAdapter.acquire();
        int _argIndex = 1;
        // The first argument is fixed at 0 by this callable; only the token varies between calls.
        _stmt.bindLong(_argIndex,0);
        _argIndex = 2;
        _stmt.bindString(_argIndex,this.token);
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
                this.dao.db.endTransaction();
                if (_tmpChild != null) {
                    _tmpChild.finish();
                }
            }
        } finally {
            // The release follows endTransaction, so the statement is never returned while it is
            // still in use.
            dao.uploadingFileUpdateAdapter.release(_stmt);
        }
    }
}
