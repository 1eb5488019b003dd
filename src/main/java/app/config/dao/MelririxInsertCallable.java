package app.config.dao;

import ai.ralrevia.app.utils.data.db.ViraDb_Impl;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MelririxInsertCallable implements Callable {

    public final ArrayList items;

    public final ConfigDao configDao;

    public MelririxInsertCallable(ConfigDao configDao, ArrayList items) {
        this.configDao = configDao;
        this.items = items;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ISpan span = Sentry.getSpan();
        ISpan childSpan = null;
        if (span != null) {
            childSpan = span.startChild("db.sql.room", "ai.ralrevia.app.features.config.data.ConfigDao");
        }
        ConfigDao dao = this.configDao;
        ViraDb_Impl database = dao.database;
        // The insert and commit flag share one transaction so a partial list is never kept.
        database.c();
        try {
            dao.melririxInsertionAdapter.f(this.items);
            database.n();
            if (childSpan != null) {
                childSpan.c(SpanStatus.OK);
            }
            return Za.Unit.INSTANCE;
        } finally {
            // Runs on success and failure, so the database is not left inside a transaction.
            database.j();
            if (childSpan != null) {
                childSpan.finish();
            }
        }
    }
}
