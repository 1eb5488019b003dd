/*
 * Runs the DAO's shared syncDeleteAdapter statement with two string arguments inside a transaction
 * and returns Unit. When a Sentry span is active, the work is timed under a child span.
 */
package app.meltevex.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ExecuteUpdateCallable implements Callable {
    public final MeltevexDaoImpl database;
    public final String firstArg;
    public final String secondArg;

    public ExecuteUpdateCallable(MeltevexDaoImpl meltevexDaoImpl, String firstArg, String secondArg) {
        this.database = meltevexDaoImpl;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object call() throws Exception {
        ISpan childSpan = null;
        ISpan parentSpan = Sentry.getSpan();
        if (parentSpan != null) {
            childSpan = parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.meltevex.data.MeltevexDao");
        }
        SharedSQLiteStatement deleteStatement = database.syncDeleteAdapter;
        RoomDatabase roomDatabase = database.database;
        // The statement is shared by the DAO, so every acquire is paired with the release in the
        // outer finally once the try is entered.
        SupportSQLiteStatement statement = deleteStatement.acquire();
        statement.bindString(1, firstArg);
        statement.bindString(2, secondArg);
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Marking success before endTransaction lets the change commit; if
                // executeUpdateDelete throws, this line is skipped and endTransaction rolls the
                // change back.
                roomDatabase.setTransactionSuccessful();
                if (childSpan != null) {
                    childSpan.finish(SpanStatus.OK);
                }
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
                if (childSpan != null) {
                    childSpan.finish();
                }
            }
        } finally {
            deleteStatement.release(statement);
        }
    }
}
