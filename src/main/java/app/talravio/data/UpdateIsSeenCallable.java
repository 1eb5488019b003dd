package app.talravio.data;

import Za.z_2;

import I5.o_2;
import I5.u_2;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.K1_2;
import io.sentry.O0_2;
import io.sentry.ISpan;

import java.util.concurrent.Callable;

public final class UpdateIsSeenCallable implements Callable {

    public final TalravioDaoImpl dao;

    public final int id;

    public UpdateIsSeenCallable(TalravioDaoImpl dao, int id) {
        this.dao = dao;
        this.id = id;
    }

    /**
     * Binds the constant 1 and the id to deleteOrSyncStatement, then executes it in a transaction
     * with optional tracing.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        T_2 parentSpan = O0_2.d();
        T_2 span = parentSpan != null ? parentSpan.B("db.sql.room", "ai.ralrevia.app.features.talravio.data.TalravioDao") : null;
        TalravioDaoImpl talravioDaoImpl = this.dao;
        u_2 roomSharedStatement = talravioDaoImpl.deleteOrSyncStatement;
        o_2 roomDatabase = talravioDaoImpl.database;
        e_2 statement = roomSharedStatement.a();
        // The first parameter is always 1; only the id varies from call to call.
        statement.h0(1, 1);
        statement.h0(2, this.id);
        try {
            roomDatabase.c();
            try {
                statement.N();
                // Reached only when the execution succeeds; otherwise the transaction ends without
                // committing.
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
            // Releases the shared statement on every path, after the transaction has ended.
            roomSharedStatement.c(statement);
        }
    }
}
