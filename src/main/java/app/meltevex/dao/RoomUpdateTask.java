/*
 * Runs the dao's sync update statement once with a number and an id bound, inside a transaction.
 * When a Sentry span is active, the work is recorded as its child span.
 */
package app.meltevex.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class RoomUpdateTask implements Callable {
    public final MeltevexDaoImpl dao;
    public final long value;
    public final String id;

    public RoomUpdateTask(MeltevexDaoImpl dao, long value, String id) {
        this.dao = dao;
        this.value = value;
        this.id = id;
    }

    @Override
    public final Object call() throws Exception {
        MeltevexDaoImpl dao = this.dao;
        long value = this.value;
        String id = this.id;
        ISpan parentSpan = Sentry.getSpan();
        ISpan span = null;
        if (parentSpan != null) {
            span = parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.meltevex.data.MeltevexDao");
        }
        SharedSQLiteStatement sharedStatement = dao.syncUpdateAdapter;
        RoomDatabase database = dao.database;
        androidx.sqlite.db.SupportSQLiteStatement statement = sharedStatement.acquire();
        // Binding follows the statement's placeholders: value goes to the first and id to the
        // second. The acquire happens before the try, so the outer finally returns the statement
        // after the transaction part.
        statement.bindLong(1, value);
        statement.bindString(2, id);
        try {
            database.beginTransaction();
            try {
                // A throw skips setTransactionSuccessful, so endTransaction rolls the change back;
                // on success the result is Kotlin's Unit.
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                if (span != null) {
                    span.finish(SpanStatus.OK);
                }
                return kotlin.Unit.INSTANCE;
            } finally {
                database.endTransaction();
                // This finish also runs after a failure, where no OK status was set.
                if (span != null) {
                    span.finish();
                }
            }
        } finally {
            sharedStatement.release(statement);
        }
    }
}
