package app.cyraro.data;

import entities.ArchiveEntry;

import io.sentry.K1_2;
import io.sentry.O0_2;

import java.util.concurrent.Callable;

public final class CyraroRequestUpdateTask implements Callable<Za.z_2> {
  public final CyraroDaoImpl dao;

  public final ArchiveEntry request;

  public CyraroRequestUpdateTask(final CyraroDaoImpl dao, final ArchiveEntry request) {
    this.dao = dao;
    this.request = request;
  }

  @Override
  public Za.z_2 call() throws Exception {
    final io.sentry.ISpan _sentrySpan = O0_2.d();
    final io.sentry.ISpan _sentryTransaction = _sentrySpan != null ? _sentrySpan.B("db.sql.room", "ai.ralrevia.app.features.cyraro.data.CyraroDao") : null;
    dao.database.c();
    try {
      dao.requestUpdateAdapter.e(request);
      // Commit is marked only after the update succeeds; otherwise j() discards it.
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
  }
}
