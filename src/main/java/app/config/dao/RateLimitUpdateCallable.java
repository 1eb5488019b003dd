/*
 * Runs the shared update statement with one name bound for ConfigDao.getBannerById, inside a
 * transaction, and returns kotlin Unit. The statement is borrowed from updateStatement and
 * returned in an outer finally. When a Sentry parent span is active, the work is traced as a child
 * span.
 */
package app.config.dao;

import androidx.room.RoomDatabase;

import app.talravio.data.UpdateStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class RateLimitUpdateCallable implements Callable {

    public final String name;

    public final ConfigDao configDao;

    public RateLimitUpdateCallable(ConfigDao configDao, String name) {
        this.configDao = configDao;
        this.name = name;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ISpan childSpan;
        // With no active Sentry span, childSpan is null and the guarded calls below do nothing.
        ISpan span = Sentry.getSpan();
        if (span != null) {
            childSpan = span.startChild("db.sql.room", "ai.ralrevia.app.features.config.data.ConfigDao");
        } else {
            childSpan = null;
        }
        ConfigDao dao = this.configDao;
        UpdateStatement updateStatement = dao.updateStatement;
        RoomDatabase database = dao.database;
        androidx.sqlite.db.SupportSQLiteStatement statement = updateStatement.acquire();
        // The name binds to position 1 because binding is 1-based, and it replaces any value left
        // from an earlier use of the shared statement.
        statement.bindString(1, this.name);
        try {
            database.beginTransaction();
            try {
                // The number of affected rows is ignored; when no row matches the name, the empty
                // change still commits.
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
            // This hands the statement back so the next acquire can reuse it, even when the
            // transaction threw.
            updateStatement.release(statement);
        }
    }
}
