package app.cyraro.data;

import entities.ImazhPromptHistoryItem;

import io.sentry.K1_2;
import io.sentry.O0_2;

import java.util.concurrent.Callable;

public final class CyraroHistoryInsertTask implements Callable<Za.z_2> {
  public final CyraroDaoImpl dao;

  public final ImazhPromptHistoryItem history;

  public CyraroHistoryInsertTask(final CyraroDaoImpl dao, final ImazhPromptHistoryItem history) {
    this.dao = dao;
    this.history = history;
  }

  @Override
  public Za.z_2 call() throws Exception {
    final io.sentry.ISpan _sentrySpan = O0_2.d();
    final io.sentry.ISpan _sentryTransaction = _sentrySpan != null ? _sentrySpan.B("db.sql.room", "ai.ralrevia.app.features.cyraro.data.CyraroDao") : null;
    dao.database.c();
    try {
      dao.historyInsertAdapter.g(history);
      // If the insert throws, this line is skipped and j() rolls the insert back.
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
