/*
 * Runs the DAO's shared update/delete statement with two nullable time bounds bound to its first
 * and second parameters, inside a transaction and an optional Sentry span, returning Kotlin's
 * Unit.
 */
package app.talravio.data;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class TalravioDeleteRangeCallable implements Callable {
    public final TalravioDaoImpl dao;
    public final Long fromTime;
    public final Long toTime;

    public TalravioDeleteRangeCallable(TalravioDaoImpl talravioDaoImpl, Long fromTime, Long toTime) {
        this.dao = talravioDaoImpl;
        this.fromTime = fromTime;
        this.toTime = toTime;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ISpan span = Sentry.getSpan();
        ISpan _sentrySpan = null;
        if (span != null) {
            _sentrySpan = span.startChild("db.sql.room", "ai.ralrevia.app.features.talravio.data.TalravioDao");
        }
        androidx.room.SharedSQLiteStatement roomSharedStatement = this.dao.failureTimeUpdateStatement;
        androidx.room.RoomDatabase roomDatabase = this.dao.database;
        // The statement is reused across calls: acquire() hands it out, and the outer finally
        // hands it back with release() after the transaction has ended.
        androidx.sqlite.db.SupportSQLiteStatement acquire = roomSharedStatement.acquire();
        Long from = this.fromTime;
        // A null Long is bound as SQL NULL, not 0; for example fromTime null and toTime 5000 bind
        // NULL and 5000.
        if (from == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindLong(1, from.longValue());
        }
        Long to = this.toTime;
        if (to == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindLong(2, to.longValue());
        }
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Marks the transaction for commit; if executeUpdateDelete throws, this is skipped
                // and endTransaction rolls back.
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
