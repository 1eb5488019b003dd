/*
 * Runs the DAO's shared clearTableStatement as a Callable inside one database transaction and
 * returns Unit, discarding the affected-row count. A child of any active tracing span covers the
 * transaction and is marked OK only when the statement succeeds.
 */
package app.config.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteBannerTransaction implements Callable {
    public final ConfigDao database;

    public DeleteBannerTransaction(ConfigDao database) {
        this.database = database;
    }

    @Override
    public final Object call() throws Exception {
        ISpan _finalSpan;
        ConfigDao configDao = this.database;
        ISpan span = Sentry.getSpan();
        if (span != null) {
            _finalSpan = span.startChild("db.sql.room", "ai.ralrevia.app.features.config.data.ConfigDao");
        } else {
            _finalSpan = null;
        }
        SharedSQLiteStatement sharedStatement = configDao.clearTableStatement;
        RoomDatabase roomDatabase = this.database.database;
        // The acquired statement must go back through release in the outer finally, even on
        // failure, so the shared statement can be handed out again.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        Unit result;
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Success is marked before endTransaction so the change commits; if
                // executeUpdateDelete throws, this line is skipped and endTransaction rolls back.
                roomDatabase.setTransactionSuccessful();
                if (_finalSpan != null) {
                    _finalSpan.setStatus(SpanStatus.OK);
                }
                result = Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
                if (_finalSpan != null) {
                    _finalSpan.finish();
                }
            }
        } finally {
            sharedStatement.release(statement);
        }
        return result;
    }
}
