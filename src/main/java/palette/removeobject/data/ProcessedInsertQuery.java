/*
 * Inserts one processed entity through the DAO's insertion adapter inside a single database
 * transaction and returns Unit. When a Sentry span is active, the insert is recorded as a child
 * span.
 */
package palette.removeobject.data;

import kotlin.Unit;

import app.palette.removeobject.PaletteRemoveObjectProcessedEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class ProcessedInsertQuery implements Callable {
    public final PaletteRemoveObjectDaoImpl dao;
    public final PaletteRemoveObjectProcessedEntity entity;

    public ProcessedInsertQuery(PaletteRemoveObjectDaoImpl dao, PaletteRemoveObjectProcessedEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() throws Exception {
        ISpan parent = Sentry.getSpan();
        ISpan span;
        if (parent != null) {
            span = parent.startChild("db.sql.room", "ai.ralrevia.app.features.palette.removeObject.data.PaletteRemoveObjectDao");
        }
        else {
            span = null;
        }
        PaletteRemoveObjectDaoImpl dao = this.dao;
        RoomDatabase database = dao.database;
        // No shared statement is acquired here, because the adapter manages its own statement.
        database.beginTransaction();
        try {
            dao.__insertionAdapterOfPaletteRemoveObjectProcessedEntity.insert(this.entity);
            database.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
            return Unit.INSTANCE;
        } finally {
            // A failed insert skips setTransactionSuccessful, so endTransaction rolls it back and
            // the span finishes with no status set.
            database.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }
}
