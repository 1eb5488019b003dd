package app.config.dao;

import ai.ralrevia.app.utils.data.db.ViraDb_Impl;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SpeakerInsertCallable implements Callable {

    public final ArrayList items;

    public final ConfigDao configDao;

    public SpeakerInsertCallable(ConfigDao configDao, ArrayList items) {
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
            // Index 0 variant of the multi-entity adapter; an exception leaves the transaction
            // uncommitted.
            dao.multiEntityInsertAdapter.f(this.items);
            database.n();
            if (childSpan != null) {
                childSpan.c(SpanStatus.OK);
            }
            return Za.Unit.INSTANCE;
        } finally {
            // Always ends the transaction, committing only if n ran.
            database.j();
            if (childSpan != null) {
                childSpan.finish();
            }
        }
    }
}
