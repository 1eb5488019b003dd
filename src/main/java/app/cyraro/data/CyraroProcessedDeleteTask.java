package app.cyraro.data;

import io.sentry.K1_2;
import io.sentry.O0_2;

import java.util.concurrent.Callable;

public final class CyraroProcessedDeleteTask implements Callable<Za.z_2> {
  public final CyraroDaoImpl dao;

  public final String id;

  public CyraroProcessedDeleteTask(final CyraroDaoImpl dao, final String id) {
    this.dao = dao;
    this.id = id;
  }

  @Override
  public Za.z_2 call() throws Exception {
    final io.sentry.ISpan _sentrySpan = O0_2.d();
    final io.sentry.ISpan _sentryTransaction = _sentrySpan != null ? _sentrySpan.B("db.sql.room", "ai.ralrevia.app.features.cyraro.data.CyraroDao") : null;
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = dao.processedDeleteAdapter.a();
    int _argIndex = 1;
    _stmt.F(_argIndex, id);
    try {
      dao.database.c();
      try {
        _stmt.N();
        dao.database.n();
        if (_sentryTransaction != null) {
          _sentryTransaction.c(K1_2.OK);
        }
        return kotlin.Unit.INSTANCE;
      } finally {
        dao.database.j();
        if (_sentryTransaction != null) {
          _sentryTransaction.p();
        }
      }
    } finally {
      // The release always runs, so a pooled statement is never left held after a failure.
      dao.processedDeleteAdapter.c(_stmt);
    }
  }
}
