package app.talravio.data;

import Za.z_2;

import I5.o_2;
import I5.u_2;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.K1_2;
import io.sentry.O0_2;
import io.sentry.ISpan;

import java.util.concurrent.Callable;

public final class UpdateRetryCallable implements Callable {

    public final TalravioDaoImpl dao;

    public final int id;

    public UpdateRetryCallable(TalravioDaoImpl dao, int id) {
        this.dao = dao;
        this.id = id;
    }

    /**
     * Runs the shared trackingStatement with 0 and the id bound, inside a transaction with
     * optional tracing.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        T_2 parentSpan = O0_2.d();
        T_2 span = parentSpan != null ? parentSpan.B("db.sql.room", "ai.ralrevia.app.features.talravio.data.TalravioDao") : null;
        TalravioDaoImpl talravioDaoImpl = this.dao;
        u_2 roomSharedStatement = talravioDaoImpl.trackingStatement;
        o_2 roomDatabase = talravioDaoImpl.database;
        e_2 statement = roomSharedStatement.a();
        // The first parameter is always bound to the constant 0; the caller only supplies the id.
        statement.h0(1, 0);
        statement.h0(2, this.id);
        try {
            roomDatabase.c();
            try {
                statement.N();
                // Commit marker; an exception from the execution skips it, so ending the
                // transaction rolls back.
                roomDatabase.n();
                if (span != null) {
                    span.c(K1_2.OK);
                }
                return z_2.a;
            } finally {
                roomDatabase.j();
                if (span != null) {
                    span.p();
                }
            }
        } finally {
            // Returns the shared statement for reuse, whether or not the update succeeded.
            roomSharedStatement.c(statement);
        }
    }
}
