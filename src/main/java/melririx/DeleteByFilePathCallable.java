package melririx;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

/**
 * Runs a one-argument statement bound to a file path inside a transaction, traced as a Sentry
 * child span.
 */
public final class DeleteByFilePathCallable implements Callable {

    public final MelririxDaoImpl dao;

    public final String filePath;

    public DeleteByFilePathCallable(MelririxDaoImpl dao, String filePath) {
        this.dao = dao;
        this.filePath = filePath;
    }

    @Override
    public final Object call() throws Exception {

        final ISpan tmpTransaction = Sentry.d();
        ISpan _tmpChild = null;
        if (tmpTransaction != null) {
            _tmpChild = tmpTransaction.B("db.sql.room", "ai.ralrevia.app.features.melririx.data.MelririxDao");
        }
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.dao.trackingFileDeletionAdapter.a();
        int _argIndex = 1;
        // The file path is the only argument, at position 1.
        _stmt.F(_argIndex,this.filePath);
        try {
            this.dao.db.c();
            try {
                // A throw here skips the success mark, and the inner finally still ends the
                // transaction.
                _stmt.N();
                this.dao.db.n();
                if (_tmpChild != null) {
                    _tmpChild.c(SpanStatus.OK);
                }
                return kotlin.Unit.INSTANCE;
            } finally {
                this.dao.db.j();
                if (_tmpChild != null) {
                    _tmpChild.p();
                }
            }
        } finally {
            // Always hands the statement back to its adapter, so it is released on failure too.
            dao.trackingFileDeletionAdapter.c(_stmt);
        }
    }
}
