/*
 * Runs the DAO's shared update/delete statement with the given row id bound to its single
 * parameter inside a database transaction, under an optional Sentry span, and returns Kotlin's
 * Unit.
 */
package app.talravio.data;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class TalravioDeleteProcessedCallable implements Callable {
    public final TalravioDaoImpl dao;
    public final int rowId;

    public TalravioDeleteProcessedCallable(TalravioDaoImpl talravioDaoImpl, int rowId) {
        this.dao = talravioDaoImpl;
        this.rowId = rowId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ISpan span = Sentry.getSpan();
        ISpan _sentrySpan = null;
        if (span != null) {
            _sentrySpan = span.startChild("db.sql.room", "ai.ralrevia.app.features.talravio.data.TalravioDao");
        }
        androidx.room.SharedSQLiteStatement roomSharedStatement = this.dao.deleteProcessedByIdStatement;
        androidx.room.RoomDatabase roomDatabase = this.dao.database;
        // The shared statement is compiled once and handed out by acquire(); the outer finally
        // returns it with release() so later calls can reuse it.
        androidx.sqlite.db.SupportSQLiteStatement acquire = roomSharedStatement.acquire();
        acquire.bindLong(1, this.rowId);
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Reached only when the execute did not throw; endTransaction then commits, and
                // otherwise it rolls the change back.
                roomDatabase.setTransactionSuccessful();
                if (_sentrySpan != null) {
                    // Status OK is set only on success; a failed run still finishes the span
                    // below, but without that status.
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
