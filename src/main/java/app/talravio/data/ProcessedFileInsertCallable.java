package app.talravio.data;

import Za.z_2;

import I5.o_2;

import app.entity.ProcessedFileEntity;

import io.sentry.K1_2;
import io.sentry.O0_2;
import io.sentry.ISpan;

import java.util.concurrent.Callable;

public final class ProcessedFileInsertCallable implements Callable {

    public final TalravioDaoImpl dao;

    public final ProcessedFileEntity entity;

    public ProcessedFileInsertCallable(TalravioDaoImpl dao, ProcessedFileEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    /**
     * Inserts inside one transaction and traces it as a child span only when a parent span is
     * active.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        T_2 parentSpan = O0_2.d();
        T_2 span = parentSpan != null ? parentSpan.B("db.sql.room", "ai.ralrevia.app.features.talravio.data.TalravioDao") : null;
        TalravioDaoImpl talravioDaoImpl = this.dao;
        o_2 roomDatabase = talravioDaoImpl.database;
        roomDatabase.c();
        try {
            talravioDaoImpl.processedFileInsertAdapter.g(this.entity);
            // Marks the transaction successful; if the insert throws, this is skipped and ending
            // it rolls the insert back.
            roomDatabase.n();
            if (span != null) {
                // The span is marked OK only on success, but it is finished on every path below.
                span.c(K1_2.OK);
            }
            return z_2.a;
        } finally {
            roomDatabase.j();
            if (span != null) {
                span.p();
            }
        }
    }
}
