/*
 * Runs the DAO's updateFilePath: it binds a path and an id to the shared updateFilePathStatement
 * and executes it inside a transaction, under a Sentry child span when a parent span exists.
 * Unit.INSTANCE is returned so the DAO can hand it to CoroutinesRoom.execute for a suspend
 * function.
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

public final class UpdateStringIntCallable implements Callable {

    public final TalravioDaoImpl dao;

    public final String value;

    public final int id;

    public UpdateStringIntCallable(TalravioDaoImpl dao, String value, int id) {
        this.dao = dao;
        this.value = value;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ISpan parentSpan = Sentry.getSpan();
        ISpan span = parentSpan != null ? parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.talravio.data.TalravioDao") : null;
        TalravioDaoImpl talravioDaoImpl = this.dao;
        // This field is UpdateStatement with kind 1, whose SQL sets filePath for the row with the
        // given id.
        SharedSQLiteStatement roomSharedStatement = talravioDaoImpl.updateFilePathStatement;
        RoomDatabase roomDatabase = talravioDaoImpl.database;
        androidx.sqlite.db.SupportSQLiteStatement statement = roomSharedStatement.acquire();
        // The path fills the first placeholder and the id the second, matching that kind's SQL.
        statement.bindString(1, this.value);
        statement.bindLong(2, this.id);
        try {
            roomDatabase.beginTransaction();
            try {
                // The changed-row count is ignored, so an unknown id still commits and is marked
                // OK.
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                if (span != null) {
                    span.setStatus(SpanStatus.OK);
                }
                return Unit.INSTANCE;
            } finally {
                // Without the success mark, for example when the update throws, this rolls the
                // change back.
                roomDatabase.endTransaction();
                if (span != null) {
                    span.finish();
                }
            }
        } finally {
            // The statement goes back to Room for reuse only after the transaction and span are
            // closed, whether or not the update committed.
            roomSharedStatement.release(statement);
        }
    }
}
