package melririx;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

/**
 * Runs a two-argument statement with a fixed first value and the row id second, inside a
 * transaction.
 */
public final class UpdateSeenByIdCallable implements Callable {

    public final MelririxDaoImpl dao;

    public final int id;

    public UpdateSeenByIdCallable(MelririxDaoImpl dao, int id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object call() throws Exception {

        final ISpan tmpTransaction = Sentry.d();
        ISpan _tmpChild = null;
        if (tmpTransaction != null) {
            _tmpChild = tmpTransaction.B("db.sql.room", "ai.ralrevia.app.features.melririx.data.MelririxDao");
        }
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.dao.checkingFileDeletionAdapter.a();
        int _argIndex = 1;
        // The first argument is always the constant 1, not a caller value.
        _stmt.h0(_argIndex,1);
        _argIndex = 2;
        // The id goes to position 2, so the order must match the statement's placeholders.
        _stmt.h0(_argIndex,this.id);
        try {
            this.dao.db.c();
            try {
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
            dao.checkingFileDeletionAdapter.c(_stmt);
        }
    }
}
