/*
 * Binds a token string to the DAO's shared update/delete statement and runs it once in a
 * transaction, with an optional Sentry child span, returning Kotlin's Unit.
 */
package app.talravio.data;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class TalravioDeleteTrackingCallable implements Callable {
    public final TalravioDaoImpl dao;
    public final String token;

    public TalravioDeleteTrackingCallable(TalravioDaoImpl talravioDaoImpl, String token) {
        this.dao = talravioDaoImpl;
        this.token = token;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ISpan span = Sentry.getSpan();
        ISpan _sentrySpan = null;
        if (span != null) {
            _sentrySpan = span.startChild("db.sql.room", "ai.ralrevia.app.features.talravio.data.TalravioDao");
        }
        // acquire() hands out the DAO's reusable compiled statement, and release() in the outer
        // finally returns it even when the update throws.
        androidx.room.SharedSQLiteStatement roomSharedStatement = this.dao.deleteTrackingByTokenStatement;
        androidx.room.RoomDatabase roomDatabase = this.dao.database;
        androidx.sqlite.db.SupportSQLiteStatement acquire = roomSharedStatement.acquire();
        acquire.bindString(1, this.token);
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Commit happens only if execution reaches this line; an exception leaves the
                // transaction unmarked and endTransaction rolls it back.
                roomDatabase.setTransactionSuccessful();
                if (_sentrySpan != null) {
                    _sentrySpan.setStatus(SpanStatus.OK);
                }
                return kotlin.Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
                // The span is finished in the inner finally, so it closes on success and on
                // failure alike.
                if (_sentrySpan != null) {
                    _sentrySpan.finish();
                }
            }
        } finally {
            roomSharedStatement.release(acquire);
        }
    }
}
