/*
 * Inserts the given PaletteEnhancementUploadingEntity through the database's
 * __insertionAdapterOfPaletteEnhancementUploadingEntity inside a Room transaction, and returns
 * Unit.INSTANCE. Whether an existing row is replaced depends on that adapter's conflict strategy.
 * A Sentry child span wraps the insert when a parent span is active.
 */
package app.palette.data;

import kotlin.Unit;

import data.palette.PaletteEnhancementUploadingEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

public final class PaletteEnhancementUpsertCallable implements Callable {
    public final PaletteEnhancementDatabase database;
    public final PaletteEnhancementUploadingEntity entity;

    public PaletteEnhancementUpsertCallable(PaletteEnhancementDatabase paletteEnhancementDatabase, PaletteEnhancementUploadingEntity paletteEnhancementUploadingEntity) {
        this.database = paletteEnhancementDatabase;
        this.entity = paletteEnhancementUploadingEntity;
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
            // An exception here leaves the transaction unmarked, so endTransaction rolls it back
            // and the span finishes without OK.
            paletteEnhancementDatabase.__insertionAdapterOfPaletteEnhancementUploadingEntity.insert(this.entity);
            roomDatabase.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
            // Returned before the finally runs, so the caller gets it only after the transaction
            // has ended.
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }
}
