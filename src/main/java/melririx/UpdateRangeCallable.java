/*
 * Runs the DAO's processedFileUpdateAdapter statement with two optional time bounds, binding SQL
 * NULL for any bound that is absent. It runs inside a single transaction, traced as a Sentry child
 * span when a parent exists.
 */
package melririx;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class UpdateRangeCallable implements Callable {

    public final MelririxDao_Impl dao;

    /**
     * The bound is boxed so that null can be passed; a null is bound as SQL NULL rather than as a
     * number.
     */
    public final Long startTime;

    public final Long endTime;

    public UpdateRangeCallable(MelririxDao_Impl dao, Long startTime, Long endTime) {
        this.dao = dao;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final Object call() throws Exception {
        final ISpan tmpTransaction = Sentry.getSpan();
        ISpan _tmpChild = null;
        if (tmpTransaction != null) {
            _tmpChild = tmpTransaction.startChild("db.sql.room", "ai.ralrevia.app.features.melririx.data.MelririxDao");
        }
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.dao.processedFileUpdateAdapter.acquire();
        int _argIndex = 1;
        // For example, a null startTime with an endTime of 1000 binds NULL at position 1 and 1000
        // at position 2.
        if (this.startTime == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex,this.startTime);
        }
        _argIndex = 2;
        if (this.endTime == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex,this.endTime);
        }
        try {
            this.dao.db.beginTransaction();
            try {
                // The number of rows changed is ignored; Unit is returned once the transaction is
                // marked successful.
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
            dao.processedFileUpdateAdapter.release(_stmt);
        }
    }
}
