/*
 * Writes a single TrackingFileEntity through the DAO's matching insertion adapter inside one
 * transaction, opening a Sentry child span only when a current span exists.
 */
package melririx;

import app.files.model.TrackingFileEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class InsertProcessCallable implements Callable {

    public final MelririxDao_Impl dao;

    public final TrackingFileEntity entity;

    public InsertProcessCallable(MelririxDao_Impl dao, TrackingFileEntity entity) {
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
        // The transaction begins before the try, so a failure to start it never reaches the
        // finally or endTransaction.
        this.dao.db.beginTransaction();
        try {
            dao.insertionAdapterOfTrackingFileEntity.insert(entity);
            this.dao.db.setTransactionSuccessful();
            if (_tmpChild != null) {
                _tmpChild.setStatus(SpanStatus.OK);
            }
            // Returns Unit rather than a row id, so the inserted row's key is not reported back.
            return  kotlin.Unit.INSTANCE;
        } finally {
            this.dao.db.endTransaction();
            if (_tmpChild != null) {
                _tmpChild.finish();
            }
        }
    }
}
