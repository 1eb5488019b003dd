package app.talravio.data;

import Za.z_2;

import I5.o_2;
import I5.u_2;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.K1_2;
import io.sentry.O0_2;
import io.sentry.ISpan;

import java.util.concurrent.Callable;

public final class UpdateStringIntCallable implements Callable {

    public final TalravioDaoImpl dao;

    public final String value;

    public final int id;

    public UpdateStringIntCallable(TalravioDaoImpl dao, String value, int id) {
        this.dao = dao;
        this.value = value;
        this.id = id;
    }

    /**
     * Binds the value and the id to the shared statement, then executes it in a transaction with
     * an optional span.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        T_2 parentSpan = O0_2.d();
        T_2 span = parentSpan != null ? parentSpan.B("db.sql.room", "ai.ralrevia.app.features.talravio.data.TalravioDao") : null;
        TalravioDaoImpl talravioDaoImpl = this.dao;
        u_2 roomSharedStatement = talravioDaoImpl.updateFilePathStatement;
        o_2 roomDatabase = talravioDaoImpl.database;
        // The statement object is shared; it is acquired here and must be released on every path.
        e_2 statement = roomSharedStatement.a();
        // Index 1 is the string value and index 2 is the id; the SQL selected by kind must take
        // them in this order.
        statement.F(1, this.value);
        statement.h0(2, this.id);
        try {
            roomDatabase.c();
            try {
                statement.N();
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
            // The statement is released only after the transaction has ended, and this happens
            // even when binding or executing throws.
            roomSharedStatement.c(statement);
        }
    }
}
