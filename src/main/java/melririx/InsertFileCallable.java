/*
 * Inserts one ProcessedFileEntity through the DAO's insertion adapter within an explicit
 * transaction, traced as a Sentry child span when a parent span exists. Unlike the statement-based
 * writes, no statement is acquired here; the adapter manages its own.
 */
package melririx;

import app.files.model.ProcessedFileEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class InsertFileCallable implements Callable {

    public final MelririxDao_Impl dao;

    public final ProcessedFileEntity entity;

    public InsertFileCallable(MelririxDao_Impl dao, ProcessedFileEntity entity) {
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
            // If the insert throws, the success mark is skipped and endTransaction in the finally
            // rolls the insert back.
            dao.insertionAdapterOfProcessedFileEntity.insert(entity);
            this.dao.db.setTransactionSuccessful();
            if (_tmpChild != null) {
                _tmpChild.setStatus(SpanStatus.OK);
            }
          return  kotlin.Unit.INSTANCE;
        } finally {
            this.dao.db.endTransaction();
            if (_tmpChild != null) {
                _tmpChild.finish();
            }
        }
    }
}
