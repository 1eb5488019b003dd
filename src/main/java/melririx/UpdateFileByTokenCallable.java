package melririx;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

/**
 * Runs a statement binding a fixed 0 and then a token, inside a transaction traced as a Sentry
 * child span.
 */
public final class UpdateFileByTokenCallable implements Callable {

    public final MelririxDaoImpl dao;

    public final String token;

    public UpdateFileByTokenCallable(MelririxDaoImpl dao, String token) {
        this.dao = dao;
        this.token = token;
    }

    @Override
    public final Object call() throws Exception {

        final ISpan tmpTransaction = Sentry.d();
        ISpan _tmpChild = null;
        if (tmpTransaction != null) {
            _tmpChild = tmpTransaction.B("db.sql.room", "ai.ralrevia.app.features.melririx.data.MelririxDao");
        }
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.dao.uploadingFileUpdateAdapter.a();
        int _argIndex = 1;
        // The first argument is always the constant 0; only the token comes from the caller.
        _stmt.h0(_argIndex,0);
        _argIndex = 2;
        _stmt.F(_argIndex,this.token);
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
            // Always hands the statement back to its adapter, even on failure.
            dao.uploadingFileUpdateAdapter.c(_stmt);
        }
    }
}
