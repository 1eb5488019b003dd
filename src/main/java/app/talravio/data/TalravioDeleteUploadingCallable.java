/*
 * Runs the DAO's shared statement held in markSuccessStatement with one request id bound, as an
 * update/delete inside a transaction, under an optional Sentry span, and returns Kotlin's Unit.
 */
package app.talravio.data;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class TalravioDeleteUploadingCallable implements Callable {
    public final TalravioDaoImpl dao;
    public final String requestId;

    public TalravioDeleteUploadingCallable(TalravioDaoImpl talravioDaoImpl, String requestId) {
        this.dao = talravioDaoImpl;
        this.requestId = requestId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ISpan span = Sentry.getSpan();
        ISpan _sentrySpan = null;
        if (span != null) {
            _sentrySpan = span.startChild("db.sql.room", "ai.ralrevia.app.features.talravio.data.TalravioDao");
        }
        androidx.room.SharedSQLiteStatement roomSharedStatement = this.dao.markSuccessStatement;
        androidx.room.RoomDatabase roomDatabase = this.dao.database;
        androidx.sqlite.db.SupportSQLiteStatement acquire = roomSharedStatement.acquire();
        // The request id is the statement's only parameter, at index 1 because SQLite parameters
        // count from 1.
        acquire.bindString(1, this.requestId);
        try {
            roomDatabase.beginTransaction();
            try {
                // executeUpdateDelete returns the affected row count, which is dropped here, so a
                // request id matching no row still completes normally.
                acquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                if (_sentrySpan != null) {
                    _sentrySpan.setStatus(SpanStatus.OK);
                }
                return kotlin.Unit.INSTANCE;
            } finally {
                // endTransaction commits only if setTransactionSuccessful ran; it runs before the
                // span finishes and before the statement is released.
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
