package app.talravio.data;

import Za.z_2;

import I5.o_2;

import app.entity.TrackingFileEntity;

import io.sentry.K1_2;
import io.sentry.O0_2;
import io.sentry.ISpan;

import java.util.concurrent.Callable;

public final class TrackingInsertCallable implements Callable {

    public final TalravioDaoImpl dao;

    public final TrackingFileEntity entity;

    public TrackingInsertCallable(TalravioDaoImpl dao, TrackingFileEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    /**
     * Inserts the tracking entity in a transaction, with an optional child span for tracing.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        T_2 parentSpan = O0_2.d();
        T_2 span = parentSpan != null ? parentSpan.B("db.sql.room", "ai.ralrevia.app.features.talravio.data.TalravioDao") : null;
        TalravioDaoImpl talravioDaoImpl = this.dao;
        o_2 roomDatabase = talravioDaoImpl.database;
        roomDatabase.c();
        try {
            talravioDaoImpl.trackingFileInsertAdapter.g(this.entity);
            // Skipped on an exception, so the finally block ends the transaction without
            // committing it.
            roomDatabase.n();
            if (span != null) {
                span.c(K1_2.OK);
            }
            return z_2.a;
        } finally {
            roomDatabase.j();
            // The span is always finished; its status is set to OK only when the insert succeeds.
            if (span != null) {
                span.p();
            }
        }
    }
}
