/*
 * Executes the DAO's uploadingUpdateAdapter statement with this callable's id bound to its only
 * placeholder, inside one database transaction. The work is traced as a Sentry child span when a
 * parent span is active. The statement is acquired and bound before the transaction starts and
 * released in the outer finally. A failure rolls the transaction back and is rethrown, and success
 * commits and returns Unit.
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

public final class DeleteProcessedByIdCallable implements Callable {
    public final String $id;
    public final PaletteStylizationDaoImpl $database;

    public DeleteProcessedByIdCallable(PaletteStylizationDaoImpl paletteStylizationDaoImpl, String str) {
        this.$database = paletteStylizationDaoImpl;
        this.$id = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ISpan parentSpan = Sentry.getSpan();
        // Null when no parent span exists, in which case every span call below is skipped.
        ISpan span = parentSpan != null ? parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.palette.stylization.data.PaletteStylizationDao") : null;
        PaletteStylizationDaoImpl paletteStylizationDaoImpl = this.$database;
        SharedSQLiteStatement sharedStatement = paletteStylizationDaoImpl.uploadingUpdateAdapter;
        RoomDatabase roomDatabase = paletteStylizationDaoImpl.database;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // Binding happens before beginTransaction, so the id is fixed for this execution; a
        // different id needs a new callable instance.
        statement.bindString(1, this.$id);
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // The commit depends on this mark being set before endTransaction runs.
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
                // Without the success mark, endTransaction rolls back the change; the span
                // finishes without a status and the error propagates.
                roomDatabase.endTransaction();
                if (span != null) {
                    span.finish();
                }
                throw th;
            }
        } finally {
            sharedStatement.release(statement);
        }
    }
}
