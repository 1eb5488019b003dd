package app.config.dao;

import ai.ralrevia.app.utils.data.db.ViraDb_Impl;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FileCheckInsertCallable implements Callable {

    public final ArrayList items;

    public final ConfigDao configDao;

    public FileCheckInsertCallable(ConfigDao configDao, ArrayList items) {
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
        database.c();
        try {
            // Inserts the whole list atomically through the tracking banner adapter.
            dao.trackingBannerInsertionAdapter.f(this.items);
            database.n();
            if (childSpan != null) {
                childSpan.c(SpanStatus.OK);
            }
            return Za.Unit.INSTANCE;
        } finally {
            // Ending the transaction in finally commits only when n was reached.
            database.j();
            if (childSpan != null) {
                childSpan.finish();
            }
        }
    }
}
