/*
 * Inserts one tracking-file entity with the DAO's tracking adapter in its own transaction, under a
 * Sentry child span when a parent span is active, and returns Unit.INSTANCE for the DAO's suspend
 * insertTrackingFile.
 */
package app.talravio.data;

import kotlin.Unit;

import androidx.room.RoomDatabase;

import app.entity.TrackingFileEntity;

import io.sentry.SpanStatus;
import io.sentry.Sentry;
import io.sentry.ISpan;

import java.util.concurrent.Callable;

public final class TrackingInsertCallable implements Callable {

    public final TalravioDaoImpl dao;

    public final TrackingFileEntity entity;

    public TrackingInsertCallable(TalravioDaoImpl dao, TrackingFileEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ISpan parentSpan = Sentry.getSpan();
        // The child span exists only if Sentry reports a current span; a null span turns every
        // later span call into a no-op.
        ISpan span = parentSpan != null ? parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.talravio.data.TalravioDao") : null;
        TalravioDaoImpl talravioDaoImpl = this.dao;
        RoomDatabase roomDatabase = talravioDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            talravioDaoImpl.trackingFileInsertAdapter.insert(this.entity);
            // Commit needs this mark before endTransaction; if insert throws, the mark is skipped
            // and the row is rolled back.
            roomDatabase.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            if (span != null) {
                // Always runs, so the span is closed on failure too, just without the OK status.
                span.finish();
            }
        }
    }
}
