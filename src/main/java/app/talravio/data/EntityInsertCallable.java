/*
 * Inserts one uploading-file entity in its own Room transaction, timed by a Sentry child span when
 * a span is active. It returns Unit.INSTANCE so the DAO can hand it to CoroutinesRoom.execute for
 * a suspend function returning Unit.
 */
package app.talravio.data;

import kotlin.Unit;

import androidx.room.RoomDatabase;

import app.entity.UploadingFileEntity;

import io.sentry.SpanStatus;
import io.sentry.Sentry;
import io.sentry.ISpan;

import java.util.concurrent.Callable;

public final class EntityInsertCallable implements Callable {

    public final TalravioDaoImpl dao;

    public final UploadingFileEntity entity;

    public EntityInsertCallable(TalravioDaoImpl dao, UploadingFileEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ISpan parentSpan = Sentry.getSpan();
        // A child span is started only under an existing span; otherwise span stays null and every
        // later span call is guarded.
        ISpan span = parentSpan != null ? parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.talravio.data.TalravioDao") : null;
        TalravioDaoImpl talravioDaoImpl = this.dao;
        RoomDatabase roomDatabase = talravioDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            talravioDaoImpl.uploadingFileInsertAdapter.insert(this.entity);
            // Marking success before endTransaction lets the insert commit; if insert throws,
            // endTransaction runs without the mark and the insert is rolled back.
            roomDatabase.setTransactionSuccessful();
            if (span != null) {
                // OK is set only on the success path, so a failed insert still finishes the span
                // but without that status.
                span.setStatus(SpanStatus.OK);
            }
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }
}
