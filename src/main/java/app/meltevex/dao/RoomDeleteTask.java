/*
 * Runs the dao's shared statement once with a single id bound, inside a transaction. When a Sentry
 * span is active, the work is recorded as its child span.
 */
package app.meltevex.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class RoomDeleteTask implements Callable {
    public final MeltevexDaoImpl dao;
    public final String id;

    public RoomDeleteTask(MeltevexDaoImpl dao, String id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object call() throws Exception {
        MeltevexDaoImpl dao = this.dao;
        String id = this.id;
        ISpan parentSpan = Sentry.getSpan();
        ISpan span = null;
        if (parentSpan != null) {
            span = parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.meltevex.data.MeltevexDao");
        }
        SharedSQLiteStatement sharedStatement = dao.sharedStatement;
        RoomDatabase database = dao.database;
        // The statement is acquired before the try, and the outer finally returns it to the shared
        // pool once the transaction part has run, even on failure.
        androidx.sqlite.db.SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindString(1, id);
        try {
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so
            // endTransaction in the finally rolls the change back.
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                if (span != null) {
                    span.finish(SpanStatus.OK);
                }
                return kotlin.Unit.INSTANCE;
            } finally {
                database.endTransaction();
                // This finish also covers the failure path, where no OK status was set.
                if (span != null) {
                    span.finish();
                }
            }
        } finally {
            sharedStatement.release(statement);
        }
    }
}
