/*
 * Empties the enhancement tracking table inside one Room transaction and reports the work as a
 * Sentry child span when a parent span is active. The database object supplies both the shared
 * statement and the Room database. The statement is acquired before the transaction opens and is
 * released in the outer finally, so it goes back to the database even if beginTransaction or the
 * delete throws.
 */
package app.palette.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteAllPaletteEnhancementTransaction implements Callable<Unit> {
    public final PaletteEnhancementDatabase paletteEnhancementDatabase;

    public DeleteAllPaletteEnhancementTransaction(PaletteEnhancementDatabase paletteEnhancementDatabase) {
        this.paletteEnhancementDatabase = paletteEnhancementDatabase;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() throws Exception {
        ISpan span;
        ISpan span2 = Sentry.getSpan();
        if (span2 != null) {
            // With no active parent span none is created, and each later finish call is guarded by
            // a null check.
            span = span2.startChild("db.sql.room", "ai.ralrevia.app.features.palette.enhancement.data.PaletteEnhancementDao");
        } else {
            span = null;
        }
        PaletteEnhancementDatabase paletteEnhancementDatabase = this.paletteEnhancementDatabase;
        SharedSQLiteStatement deleteAllStatement = paletteEnhancementDatabase.__updateAdapterOfPaletteEnhancementTrackingEntity;
        RoomDatabase roomDatabase = paletteEnhancementDatabase.__db;
        SupportSQLiteStatement stmt = deleteAllStatement.acquire();
        try {
            roomDatabase.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                // Marking success before endTransaction is what commits the delete. If
                // executeUpdateDelete throws, this step is skipped and endTransaction rolls the
                // delete back.
                roomDatabase.setTransactionSuccessful();
                if (span != null) {
                    span.finish(SpanStatus.OK);
                }
                return Unit.INSTANCE;
            } finally {
                // Runs on success and on failure, and closes the transaction before the outer
                // finally releases the statement.
                roomDatabase.endTransaction();
                if (span != null) {
                    span.finish();
                }
            }
        } finally {
            deleteAllStatement.release(stmt);
        }
    }
}
