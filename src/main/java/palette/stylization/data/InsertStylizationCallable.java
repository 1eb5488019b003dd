/*
 * Inserts one ProcessedItem through the DAO's processedInsertAdapter inside a database
 * transaction, with a Sentry child span recording the work when a parent span is active. The
 * adapter runs the insert statement itself, so this callable only manages the transaction and the
 * span. A normal return commits, and any throwable rolls back and propagates.
 */
package palette.stylization.data;

import androidx.room.RoomDatabase;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import kotlin.Unit;

import palette.stylization.model.ProcessedItem;

import java.util.concurrent.Callable;

public final class InsertStylizationCallable implements Callable {
    public final ProcessedItem $entity;
    public final PaletteStylizationDaoImpl $database;

    public InsertStylizationCallable(PaletteStylizationDaoImpl paletteStylizationDaoImpl, ProcessedItem processedItem) {
        this.$database = paletteStylizationDaoImpl;
        this.$entity = processedItem;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ISpan parentSpan = Sentry.getSpan();
        // Stays null when no parent span exists, and every span call below is guarded for that.
        ISpan span = parentSpan != null ? parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.palette.stylization.data.PaletteStylizationDao") : null;
        PaletteStylizationDaoImpl paletteStylizationDaoImpl = this.$database;
        RoomDatabase roomDatabase = paletteStylizationDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            paletteStylizationDaoImpl.processedInsertAdapter.insert(this.$entity);
            // Marks the transaction for commit at the endTransaction that follows.
            roomDatabase.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
            Unit unit = Unit.INSTANCE;
            roomDatabase.endTransaction();
            if (span != null) {
                span.finish();
            }
            return unit;
        } catch (Throwable th) {
            // Rolls back because the success mark was never set; the span is closed before
            // rethrowing.
            roomDatabase.endTransaction();
            if (span != null) {
                span.finish();
            }
            throw th;
        }
    }
}
