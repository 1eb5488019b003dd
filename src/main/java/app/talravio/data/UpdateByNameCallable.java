/*
 * Runs the DAO's updateName: it binds a string and an id to the shared updateOrDeleteStatement and
 * executes it in a transaction, under a Sentry child span when a parent span exists. Unit.INSTANCE
 * is returned for the suspend caller.
 */
package app.talravio.data;

import kotlin.Unit;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.SpanStatus;
import io.sentry.Sentry;
import io.sentry.ISpan;

import java.util.concurrent.Callable;

public final class UpdateByNameCallable implements Callable {

    public final TalravioDaoImpl dao;

    public final String value;

    public final int id;

    public UpdateByNameCallable(TalravioDaoImpl dao, String value, int id) {
        this.dao = dao;
        this.value = value;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ISpan parentSpan = Sentry.getSpan();
        ISpan span = parentSpan != null ? parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.talravio.data.TalravioDao") : null;
        TalravioDaoImpl talravioDaoImpl = this.dao;
        // The statement comes from the DAO, so its SQL is whatever UpdateOrDeleteStatement
        // produces for kind 1.
        SharedSQLiteStatement roomSharedStatement = talravioDaoImpl.updateOrDeleteStatement;
        RoomDatabase roomDatabase = talravioDaoImpl.database;
        androidx.sqlite.db.SupportSQLiteStatement statement = roomSharedStatement.acquire();
        // Index 1 gets the string and index 2 the id; this order must match the placeholders in
        // that SQL.
        statement.bindString(1, this.value);
        statement.bindLong(2, this.id);
        try {
            roomDatabase.beginTransaction();
            try {
                // The changed-row count is ignored, so an id that matches nothing still commits
                // and reports OK.
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                if (span != null) {
                    span.setStatus(SpanStatus.OK);
                }
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
                if (span != null) {
                    span.finish();
                }
            }
        } finally {
            // The outer finally hands the statement back to Room for reuse after the transaction
            // has ended, whether or not it committed.
            roomSharedStatement.release(statement);
        }
    }
}
