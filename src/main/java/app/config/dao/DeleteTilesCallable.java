package app.config.dao;

import ai.ralrevia.app.utils.data.db.ViraDb_Impl;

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
        ViraDb_Impl database = dao.database;
        // The shared statement is acquired before the transaction and released in the outer
        // finally, so it is returned even if the transaction fails.
        N5.SupportSQLiteStatement statement = sqlStatement.acquire();
        try {
            database.c();
            try {
                // Executes the delete inside the transaction; n commits only if it succeeds.
                statement.N();
                database.n();
                if (childSpan != null) {
                    childSpan.c(SpanStatus.OK);
                }
                return Za.Unit.INSTANCE;
            } finally {
                database.j();
                if (childSpan != null) {
                    childSpan.finish();
                }
            }
        } finally {
            sqlStatement.release(statement);
        }
    }
}
