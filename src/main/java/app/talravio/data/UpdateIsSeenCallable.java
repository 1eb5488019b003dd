/*
 * Runs the DAO's updateIsSeen: it binds the constant 1 and an id to the shared
 * deleteOrSyncStatement and executes it in a transaction. A Sentry child span wraps the work when
 * a parent span exists, and Unit.INSTANCE is returned for the suspend caller.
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

public final class UpdateIsSeenCallable implements Callable {

    public final TalravioDaoImpl dao;

    public final int id;

    public UpdateIsSeenCallable(TalravioDaoImpl dao, int id) {
        this.dao = dao;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ISpan parentSpan = Sentry.getSpan();
        ISpan span = parentSpan != null ? parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.talravio.data.TalravioDao") : null;
        TalravioDaoImpl talravioDaoImpl = this.dao;
        // The DAO built this statement as DeleteOrSyncStatement with kind 1, so its SQL comes from
        // that class.
        SharedSQLiteStatement roomSharedStatement = talravioDaoImpl.deleteOrSyncStatement;
        RoomDatabase roomDatabase = talravioDaoImpl.database;
        androidx.sqlite.db.SupportSQLiteStatement statement = roomSharedStatement.acquire();
        // The first placeholder gets the literal 1 and the second the row id, in that order.
        statement.bindLong(1, 1);
        statement.bindLong(2, this.id);
        try {
            roomDatabase.beginTransaction();
            try {
                // How many rows changed is not checked; zero matches still commit.
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                if (span != null) {
                    span.setStatus(SpanStatus.OK);
                }
                return Unit.INSTANCE;
            } finally {
                // With no success mark, for example after executeUpdateDelete throws, this rolls
                // the update back.
                roomDatabase.endTransaction();
                if (span != null) {
                    span.finish();
                }
            }
        } finally {
            // Releasing in the outer finally returns the statement to Room for reuse after the
            // transaction ends, on both paths.
            roomSharedStatement.release(statement);
        }
    }
}
