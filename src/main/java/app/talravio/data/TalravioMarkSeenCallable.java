/*
 * Runs the DAO's shared markAsSeenStatement with one file id bound, as an update/delete inside a
 * transaction and an optional Sentry span, then returns Kotlin's Unit.
 */
package app.talravio.data;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class TalravioMarkSeenCallable implements Callable {
    public final TalravioDaoImpl dao;
    public final int fileId;

    public TalravioMarkSeenCallable(TalravioDaoImpl talravioDaoImpl, int fileId) {
        this.dao = talravioDaoImpl;
        this.fileId = fileId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ISpan span = Sentry.getSpan();
        ISpan _sentrySpan = null;
        if (span != null) {
            _sentrySpan = span.startChild("db.sql.room", "ai.ralrevia.app.features.talravio.data.TalravioDao");
        }
        androidx.room.SharedSQLiteStatement roomSharedStatement = this.dao.markAsSeenStatement;
        androidx.room.RoomDatabase roomDatabase = this.dao.database;
        // acquire() lends the reusable compiled statement; the outer finally gives it back with
        // release() after the transaction and span are done.
        androidx.sqlite.db.SupportSQLiteStatement acquire = roomSharedStatement.acquire();
        // The int id is widened to long for binding, so an id of 42 binds as 42L at parameter 1.
        acquire.bindLong(1, this.fileId);
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Commit is marked only after a successful execute; an exception skips this and
                // endTransaction rolls back.
                roomDatabase.setTransactionSuccessful();
                if (_sentrySpan != null) {
                    _sentrySpan.setStatus(SpanStatus.OK);
                }
                return kotlin.Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
                if (_sentrySpan != null) {
                    _sentrySpan.finish();
                }
            }
        } finally {
            roomSharedStatement.release(acquire);
        }
    }
}
