/*
 * Runs the parameterless statement kept in the DAO's trackingDeleteAdapter inside one database
 * transaction, wrapped in a Sentry child span when a parent span is active. The shared statement
 * is acquired once, executed, and released in the outer finally. The transaction commits on
 * success, and any failure rolls it back and is rethrown to the caller.
 */
package palette.stylization.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteAllProcessedCallable implements Callable {
    public final PaletteStylizationDaoImpl $database;

    public DeleteAllProcessedCallable(PaletteStylizationDaoImpl paletteStylizationDaoImpl) {
        this.$database = paletteStylizationDaoImpl;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ISpan parentSpan = Sentry.getSpan();
        // With no active parent span, span stays null and every later span call is skipped.
        ISpan span = parentSpan != null ? parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.palette.stylization.data.PaletteStylizationDao") : null;
        PaletteStylizationDaoImpl paletteStylizationDaoImpl = this.$database;
        RoomDatabase roomDatabase = paletteStylizationDaoImpl.database;
        SharedSQLiteStatement sharedStatement = paletteStylizationDaoImpl.trackingDeleteAdapter;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Marking success before endTransaction is what makes the change commit, and only
                // this path sets the span status to OK.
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
                roomDatabase.endTransaction();
                if (span != null) {
                    span.finish();
                }
                throw th;
            }
        } finally {
            // Runs after both the normal return and a rethrow, so the shared statement is always
            // handed back.
            sharedStatement.release(statement);
        }
    }
}
