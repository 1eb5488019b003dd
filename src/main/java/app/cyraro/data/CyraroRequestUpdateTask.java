/*
 * Applies requestUpdateAdapter.handle to one ArchiveEntry inside a transaction, as the Callable
 * behind CyraroDaoImpl.saveNsfw. The transaction commits only if handle returns normally. The
 * optional Sentry child span is marked OK on success and is finished in the finally on every path.
 */
package app.cyraro.data;


import io.sentry.SpanStatus;
import io.sentry.Sentry;

import java.util.concurrent.Callable;

public final class CyraroRequestUpdateTask implements Callable<kotlin.Unit> {
  public final CyraroDaoImpl dao;

  public final ArchiveEntry request;

  public CyraroRequestUpdateTask(final CyraroDaoImpl dao, final ArchiveEntry request) {
    this.dao = dao;
    this.request = request;
  }

  @Override
  public kotlin.Unit call() throws Exception {
    final io.sentry.ISpan _sentrySpan = io.sentry.Sentry.getSpan();
    final io.sentry.ISpan _sentryTransaction = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "ai.ralrevia.app.features.cyraro.data.CyraroDao") : null;
    dao.database.beginTransaction();
    try {
      dao.requestUpdateAdapter.handle(request);
      dao.database.setTransactionSuccessful();
      if (_sentryTransaction != null) {
        _sentryTransaction.setStatus(SpanStatus.OK);
      }
      return kotlin.Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
      if (_sentryTransaction != null) {
        _sentryTransaction.finish();
      }
    }
  }
}
