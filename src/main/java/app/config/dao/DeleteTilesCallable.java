/*
 * Empties ConfigTileEntity inside one transaction by running the shared statement that
 * SqlStatement builds for index 0. When a parent Sentry span is active it records a child span,
 * marking it OK only on success. It returns kotlin Unit once the delete commits.
 */
package app.config.dao;

import androidx.room.RoomDatabase;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class DeleteTilesCallable implements Callable {

    public final ConfigDao configDao;

    public DeleteTilesCallable(ConfigDao configDao) {
        this.configDao = configDao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ISpan childSpan;
        ISpan span = Sentry.getSpan();
        if (span != null) {
            childSpan = span.startChild("db.sql.room", "ai.ralrevia.app.features.config.data.ConfigDao");
        } else {
            childSpan = null;
        }
        ConfigDao dao = this.configDao;
        SqlStatement sqlStatement = dao.sqlStatement;
        RoomDatabase database = dao.database;
        // acquire borrows the shared compiled statement. The outer finally returns it with release
        // even when the transaction throws, so later calls can reuse it.
        androidx.sqlite.db.SupportSQLiteStatement statement = sqlStatement.acquire();
        try {
            database.beginTransaction();
            try {
                // The count of deleted rows is discarded; zero rows deleted still commits.
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                if (childSpan != null) {
                    childSpan.setStatus(SpanStatus.OK);
                }
                return kotlin.Unit.INSTANCE;
            } finally {
                database.endTransaction();
                if (childSpan != null) {
                    childSpan.finish();
                }
            }
        } finally {
            sqlStatement.release(statement);
        }
    }
}
