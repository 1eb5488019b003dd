/*
 * Inserts one processed-file entity through the DAO's processed-file adapter inside its own
 * transaction, under a Sentry child span when a parent span exists. The Unit.INSTANCE result fits
 * the DAO's suspend insertProcessedFile, which hands this callable to CoroutinesRoom.execute.
 */
package app.talravio.data;

import kotlin.Unit;

import androidx.room.RoomDatabase;

import app.entity.ProcessedFileEntity;

import io.sentry.SpanStatus;
import io.sentry.Sentry;
import io.sentry.ISpan;

import java.util.concurrent.Callable;

public final class ProcessedFileInsertCallable implements Callable {

    public final TalravioDaoImpl dao;

    public final ProcessedFileEntity entity;

    public ProcessedFileInsertCallable(TalravioDaoImpl dao, ProcessedFileEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ISpan parentSpan = Sentry.getSpan();
        // With no current span nothing is started, so each span call below is null-checked.
        ISpan span = parentSpan != null ? parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.talravio.data.TalravioDao") : null;
        TalravioDaoImpl talravioDaoImpl = this.dao;
        RoomDatabase roomDatabase = talravioDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            talravioDaoImpl.processedFileInsertAdapter.insert(this.entity);
            // Without this mark the finally's endTransaction rolls the insert back, which is what
            // happens when insert throws.
            roomDatabase.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            if (span != null) {
                // Runs on both paths; only a successful insert has set OK first.
                span.finish();
            }
        }
    }
}
