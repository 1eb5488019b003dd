package melririx;

import app.files.model.UploadingFileEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

/**
 * Inserts one uploading-file row in its own transaction, traced as a Sentry child span when one is
 * active.
 */
public final class InsertSummaryCallable implements Callable {

    public final MelririxDaoImpl dao;

    public final UploadingFileEntity entity;

    public InsertSummaryCallable(MelririxDaoImpl dao, UploadingFileEntity entity) {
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
            dao.insertionAdapterOfUploadingFileEntity.g(entity);
            // Reached only when the insert did not throw, so a failed insert is never marked
            // successful.
            this.dao.db.n();
            if (_tmpChild != null) {
                _tmpChild.c(SpanStatus.OK);
            }
          return  kotlin.Unit.INSTANCE;
        } finally {
            // Always ends the transaction and finishes the span, even when the insert fails.
            this.dao.db.j();
            if (_tmpChild != null) {
                _tmpChild.p();
            }
        }
    }
}
