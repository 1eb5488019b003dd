/*
 * Runs the statement from the DAO's fileTypeConverter adapter with a new title and an integer id
 * bound. It runs in a single transaction under a Sentry child span when tracing is active. The
 * adapter lends the prepared statement for this call and gets it back in the outer finally.
 */
package melririx;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class UpdateTitleByIdCallable implements Callable {

    public final MelririxDao_Impl dao;

    public final String title;

    public final int id;

    public UpdateTitleByIdCallable(MelririxDao_Impl dao, String title, int id) {
        this.dao = dao;
        this.title = title;
        this.id = id;
    }

    @Override
    public final Object call() throws Exception {

        final ISpan tmpTransaction = Sentry.getSpan();
        ISpan _tmpChild = null;
        if (tmpTransaction != null) {
            _tmpChild = tmpTransaction.startChild("db.sql.room", "ai.ralrevia.app.features.melririx.data.MelririxDao");
        }
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.dao.fileTypeConverter.acquire();
        int _argIndex = 1;
        // The title fills position 1 and the id position 2; for example, the title "Notes" with id
        // 7 binds "Notes" and then 7L.
        _stmt.bindString(_argIndex,this.title);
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
                this.dao.db.endTransaction();
                if (_tmpChild != null) {
                    _tmpChild.finish();
                }
            }
        } finally {
            // The statement is returned whether the execute succeeded, failed, or was rolled back.
            dao.fileTypeConverter.release(_stmt);
        }
    }
}
