package app.meltevex.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the delete statement with two bound strings inside a transaction and reports it as a child
 * tracing span when a parent span is active.
 */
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
        ISpan parentSpan = Sentry.d();
        if (parentSpan != null) {
            childSpan = parentSpan.B("db.sql.room", "ai.ralrevia.app.features.meltevex.data.MeltevexDao");
        }
        I5.u_2 deleteStatement = database.syncDeleteAdapter;
        RoomDatabase roomDatabase = database.database;
        // The statement is borrowed from the adapter and must go back through c in the outer
        // finally, even if binding or execution throws.
        SupportSQLiteStatement statement = deleteStatement.a();
        statement.F(1, firstArg);
        statement.F(2, secondArg);
        try {
            roomDatabase.c();
            try {
                statement.N();
                // Marks the transaction successful; if N throws, j ends it without commit.
                roomDatabase.n();
                if (childSpan != null) {
                    // The span is marked OK only on success, but finished in every case.
                    childSpan.c(SpanStatus.OK);
                }
                return Unit.INSTANCE;
            } finally {
                roomDatabase.j();
                if (childSpan != null) {
                    childSpan.p();
                }
            }
        } finally {
            deleteStatement.c(statement);
        }
    }
}
