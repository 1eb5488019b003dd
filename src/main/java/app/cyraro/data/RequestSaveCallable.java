/*
 * Inserts one ArchiveEntry through the DAO's request insert adapter inside a Room transaction and
 * returns Unit. When a Sentry span is active, the work runs inside a child span. That span is
 * marked OK only after the insert succeeds, and it is finished in every case.
 */
package app.cyraro.data;

import androidx.room.RoomDatabase;


import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class RequestSaveCallable implements Callable<Unit> {
    public final CyraroDaoImpl dao;
    public final ArchiveEntry request;

    public RequestSaveCallable(CyraroDaoImpl dao, ArchiveEntry request) {
        this.dao = dao;
        this.request = request;
    }

    @Override
    public final Unit call() throws Exception {
        ISpan span;
        ISpan _sentryTrace = Sentry.getSpan();
        if (_sentryTrace != null) {
            span = _sentryTrace.startChild("db.sql.room", "ai.ralrevia.app.features.cyraro.data.CyraroDao");
        } else {
            span = null;
        }
        RoomDatabase __db = this.dao.database;
        __db.beginTransaction();
        try {
            this.dao.requestInsertAdapter.insert(this.request);
            // Marking the transaction successful before endTransaction is what commits the insert.
            // If insert throws, this step is skipped, endTransaction rolls back, and the span is
            // finished with no status set.
            __db.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
            return Unit.INSTANCE;
        } finally {
            __db.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }
}
