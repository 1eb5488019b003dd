package app.cyraro.data;

import entities.ArchiveEntryDto;

import io.sentry.K1_2;
import io.sentry.O0_2;

import java.util.concurrent.Callable;

public final class CyraroRequestInsertTask implements Callable<Za.z_2> {
  public final CyraroDaoImpl dao;

  public final ArchiveEntryDto request;

  public CyraroRequestInsertTask(final CyraroDaoImpl dao, final ArchiveEntryDto request) {
    this.dao = dao;
    this.request = request;
  }

  @Override
  public Za.z_2 call() throws Exception {
    final io.sentry.ISpan _sentrySpan = O0_2.d();
    final io.sentry.ISpan _sentryTransaction = _sentrySpan != null ? _sentrySpan.B("db.sql.room", "ai.ralrevia.app.features.cyraro.data.CyraroDao") : null;
    dao.database.c();
    try {
      dao.processedInsertAdapter.g(request);
      // Without this call, ending the transaction in finally rolls the insert back.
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
