package melririx;

import app.files.model.TrackingFileEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

/**
 * Inserts one tracking-file row in its own transaction, traced as a Sentry child span when one is
 * active.
 */
public final class InsertProcessCallable implements Callable {

    public final MelririxDaoImpl dao;

    public final TrackingFileEntity entity;

    public InsertProcessCallable(MelririxDaoImpl dao, TrackingFileEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() throws Exception {

        final ISpan tmpTransaction = Sentry.d();
        ISpan _tmpChild = null;
        if (tmpTransaction != null) {
            _tmpChild = tmpTransaction.B("db.sql.room", "ai.ralrevia.app.features.melririx.data.MelririxDao");
        }
        this.dao.db.c();
        try {
            dao.insertionAdapterOfTrackingFileEntity.g(entity);
            // Reached only after a successful insert; a thrown insert leaves the transaction
            // unmarked.
            this.dao.db.n();
            if (_tmpChild != null) {
                _tmpChild.c(SpanStatus.OK);
            }
            return  kotlin.Unit.INSTANCE;
        } finally {
            // Always ends the transaction and finishes the span, whatever the insert did.
            this.dao.db.j();
            if (_tmpChild != null) {
                _tmpChild.p();
            }
        }
    }
}
