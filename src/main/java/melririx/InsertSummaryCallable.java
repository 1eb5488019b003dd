/*
 * Stores one UploadingFileEntity using the DAO's insertion adapter inside a transaction, with
 * optional Sentry tracing tied to whatever span is current.
 */
package melririx;

import app.files.model.UploadingFileEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class InsertSummaryCallable implements Callable {

    public final MelririxDao_Impl dao;

    public final UploadingFileEntity entity;

    public InsertSummaryCallable(MelririxDao_Impl dao, UploadingFileEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() throws Exception {

        final ISpan tmpTransaction = Sentry.getSpan();
        ISpan _tmpChild = null;
        if (tmpTransaction != null) {
            _tmpChild = tmpTransaction.startChild("db.sql.room", "ai.ralrevia.app.features.melririx.data.MelririxDao");
        }
        this.dao.db.beginTransaction();
        try {
            dao.insertionAdapterOfUploadingFileEntity.insert(entity);
            this.dao.db.setTransactionSuccessful();
            // OK is recorded only after the insert and the success mark have both completed
            // without throwing.
            if (_tmpChild != null) {
                _tmpChild.setStatus(SpanStatus.OK);
            }
          return  kotlin.Unit.INSTANCE;
        } finally {
            this.dao.db.endTransaction();
            // Finishing the span after endTransaction makes its duration cover the commit as well.
            if (_tmpChild != null) {
                _tmpChild.finish();
            }
        }
    }
}
