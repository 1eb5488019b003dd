/*
 * Runs the DAO's resetRetry: it binds the constant 0 and an id to the shared trackingStatement and
 * executes it in a transaction. A Sentry child span wraps the work when a parent span exists, and
 * Unit.INSTANCE is returned for the suspend caller.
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

public final class UpdateRetryCallable implements Callable {

    public final TalravioDaoImpl dao;

    public final int id;

    public UpdateRetryCallable(TalravioDaoImpl dao, int id) {
        this.dao = dao;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ISpan parentSpan = Sentry.getSpan();
        ISpan span = parentSpan != null ? parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.talravio.data.TalravioDao") : null;
        TalravioDaoImpl talravioDaoImpl = this.dao;
        // The DAO built this statement as TrackingUpdateStatement with kind 0, so its SQL comes
        // from that class.
        SharedSQLiteStatement roomSharedStatement = talravioDaoImpl.trackingStatement;
        RoomDatabase roomDatabase = talravioDaoImpl.database;
        androidx.sqlite.db.SupportSQLiteStatement statement = roomSharedStatement.acquire();
        // The first placeholder gets the literal 0 and the second the row id, in that order.
        statement.bindLong(1, 0);
        statement.bindLong(2, this.id);
        try {
            roomDatabase.beginTransaction();
            try {
                // The changed-row count is discarded; an id with no row still commits.
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                if (span != null) {
                    span.setStatus(SpanStatus.OK);
                }
                return Unit.INSTANCE;
            } finally {
                // If executeUpdateDelete throws, no success mark was set and this rolls the update
                // back.
                roomDatabase.endTransaction();
                if (span != null) {
                    span.finish();
                }
            }
        } finally {
            // Runs after the transaction and span are closed, so the statement goes back to Room
            // for reuse on success and failure alike.
            roomSharedStatement.release(statement);
        }
    }
}
