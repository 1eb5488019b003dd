/*
 * Executes the database's __deletionAdapterOfPaletteEnhancementTrackingEntity statement with no
 * arguments inside a Room transaction, returning Unit.INSTANCE. The statement is acquired before
 * the transaction begins and released in the outer finally once the transaction has ended, whether
 * or not execution succeeded. Tracing through a Sentry child span happens only when a parent span
 * is present.
 */
package app.palette.data;

import kotlin.Unit;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PaletteEnhancementClearCallable implements Callable {
    public final PaletteEnhancementDatabase database;

    public PaletteEnhancementClearCallable(PaletteEnhancementDatabase paletteEnhancementDatabase) {
        this.database = paletteEnhancementDatabase;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RoomDatabase roomDatabase;
        PaletteEnhancementDatabase paletteEnhancementDatabase;
        SharedSQLiteStatement statement;
        ISpan parentSpan = Sentry.getSpan();
        // Status OK is set only when the update succeeds, yet the span is always finished, so
        // failures show up as a span without OK.
        ISpan span = parentSpan != null ? parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.palette.enhancement.data.PaletteEnhancementDao") : null;
        paletteEnhancementDatabase = this.database;
        statement = paletteEnhancementDatabase.__deletionAdapterOfPaletteEnhancementTrackingEntity;
        roomDatabase = paletteEnhancementDatabase.__db;
        SupportSQLiteStatement sqlStatement = statement.acquire();
        Unit unit;
        try {
            roomDatabase.beginTransaction();
            try {
                // The affected-row count is not used.
                sqlStatement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                if (span != null) {
                    span.setStatus(SpanStatus.OK);
                }
                unit = Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
                if (span != null) {
                    span.finish();
                }
            }
        } finally {
            statement.release(sqlStatement);
        }
        return unit;
    }
}
