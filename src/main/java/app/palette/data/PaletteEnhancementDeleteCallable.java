/*
 * Inserts the given PaletteEnhancementProcessedEntity through the database's
 * __insertionAdapterOfPaletteEnhancementProcessedEntity inside a Room transaction, and returns
 * Unit.INSTANCE. No shared statement is acquired here; the insertion adapter handles its own
 * statement. A Sentry child span covers the insert when a parent span exists.
 */
package app.palette.data;

import kotlin.Unit;

import data.palette.PaletteEnhancementProcessedEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

public final class PaletteEnhancementDeleteCallable implements Callable {
    public final PaletteEnhancementDatabase database;
    public final PaletteEnhancementProcessedEntity entity;

    public PaletteEnhancementDeleteCallable(PaletteEnhancementDatabase paletteEnhancementDatabase, PaletteEnhancementProcessedEntity paletteEnhancementProcessedEntity) {
        this.database = paletteEnhancementDatabase;
        this.entity = paletteEnhancementProcessedEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RoomDatabase roomDatabase;
        PaletteEnhancementDatabase paletteEnhancementDatabase;
        ISpan parentSpan = Sentry.getSpan();
        ISpan span = parentSpan != null ? parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.palette.enhancement.data.PaletteEnhancementDao") : null;
        paletteEnhancementDatabase = this.database;
        roomDatabase = paletteEnhancementDatabase.__db;
        roomDatabase.beginTransaction();
        try {
            // The conflict behaviour of this insert is set by the insertion adapter, not here.
            paletteEnhancementDatabase.__insertionAdapterOfPaletteEnhancementProcessedEntity.insert(this.entity);
            roomDatabase.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
            // Returning from inside the try still runs the finally, so the transaction ends and
            // the span finishes before the caller receives Unit.INSTANCE.
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }
}
