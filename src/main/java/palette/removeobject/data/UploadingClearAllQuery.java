/*
 * Runs the DAO's shared statement from __preparedStmtOfDeleteResults, with no arguments bound,
 * inside one database transaction and returns Unit. When a Sentry span is active, the work is
 * recorded as its child span.
 */
package palette.removeobject.data;

import kotlin.Unit;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

public final class UploadingClearAllQuery implements Callable {
    public final PaletteRemoveObjectDaoImpl dao;

    public UploadingClearAllQuery(PaletteRemoveObjectDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final Object call() throws Exception {
        // A missing parent span leaves span null, and every later span call checks for that.
        ISpan parent = Sentry.getSpan();
        ISpan span;
        if (parent != null) {
            span = parent.startChild("db.sql.room", "ai.ralrevia.app.features.palette.removeObject.data.PaletteRemoveObjectDao");
        }
        else {
            span = null;
        }
        SharedSQLiteStatement sharedStatement = this.dao.__preparedStmtOfDeleteResults;
        RoomDatabase database = this.dao.database;
        // Acquired before the try, so the outer finally releases only an obtained statement, after
        // the transaction has been closed.
        androidx.sqlite.db.SupportSQLiteStatement statement = sharedStatement.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                if (span != null) {
                    span.setStatus(SpanStatus.OK);
                }
                return Unit.INSTANCE;
            } finally {
                // An exception before setTransactionSuccessful means ending the transaction rolls
                // the statement back, and the span finishes with no OK status.
                database.endTransaction();
                if (span != null) {
                    span.finish();
                }
            }
        } finally {
            sharedStatement.release(statement);
        }
    }
}
