package melririx;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

/**
 * Runs a statement binding a title and then an id, inside a transaction traced as a Sentry child
 * span.
 */
public final class UpdateTitleByIdCallable implements Callable {

    public final MelririxDaoImpl dao;

    public final String title;

    public final int id;

    public UpdateTitleByIdCallable(MelririxDaoImpl dao, String title, int id) {
        this.dao = dao;
        this.title = title;
        this.id = id;
    }

    @Override
    public final Object call() throws Exception {

        final ISpan tmpTransaction = Sentry.d();
        ISpan _tmpChild = null;
        if (tmpTransaction != null) {
            _tmpChild = tmpTransaction.B("db.sql.room", "ai.ralrevia.app.features.melririx.data.MelririxDao");
        }
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.dao.fileTypeConverter.a();
        int _argIndex = 1;
        // Title at position 1 and id at position 2; swapping them would bind the wrong
        // placeholders.
        _stmt.F(_argIndex,this.title);
        _argIndex = 2;
        _stmt.h0(_argIndex,this.id);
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
            dao.fileTypeConverter.c(_stmt);
        }
    }
}
