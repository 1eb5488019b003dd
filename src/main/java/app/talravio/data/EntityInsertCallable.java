package app.talravio.data;

import Za.z_2;

import I5.o_2;

import app.entity.UploadingFileEntity;

import io.sentry.K1_2;
import io.sentry.O0_2;
import io.sentry.ISpan;

import java.util.concurrent.Callable;

public final class EntityInsertCallable implements Callable {

    public final TalravioDaoImpl dao;

    public final UploadingFileEntity entity;

    public EntityInsertCallable(TalravioDaoImpl dao, UploadingFileEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    /**
     * Inserts the uploading entity in its own transaction, traced as a child span only when a
     * parent span exists.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        T_2 parentSpan = O0_2.d();
        T_2 span = parentSpan != null ? parentSpan.B("db.sql.room", "ai.ralrevia.app.features.talravio.data.TalravioDao") : null;
        TalravioDaoImpl talravioDaoImpl = this.dao;
        o_2 roomDatabase = talravioDaoImpl.database;
        roomDatabase.c();
        try {
            talravioDaoImpl.uploadingFileInsertAdapter.g(this.entity);
            // Reached only if the insert did not throw, so a failed insert is rolled back when the
            // transaction ends.
            roomDatabase.n();
            if (span != null) {
                span.c(K1_2.OK);
            }
            return z_2.a;
        } finally {
            roomDatabase.j();
            // The span is finished even when the insert throws; it is then left without an OK
            // status.
            if (span != null) {
                span.p();
            }
        }
    }
}
