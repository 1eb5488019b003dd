/*
 * Inserts one ArchiveEntryDto through the DAO's processedInsertAdapter inside a transaction, as
 * the Callable behind CyraroDaoImpl.insertProcessed. The optional Sentry span is set to OK only
 * after the insert has succeeded, and it is finished in the finally either way.
 */
package app.cyraro.data;


import io.sentry.SpanStatus;
import io.sentry.Sentry;

import java.util.concurrent.Callable;

public final class CyraroRequestInsertTask implements Callable<kotlin.Unit> {
  public final CyraroDaoImpl dao;

  public final ArchiveEntryDto request;

  public CyraroRequestInsertTask(final CyraroDaoImpl dao, final ArchiveEntryDto request) {
    this.dao = dao;
    this.request = request;
  }

  @Override
  public kotlin.Unit call() throws Exception {
    final io.sentry.ISpan _sentrySpan = io.sentry.Sentry.getSpan();
    final io.sentry.ISpan _sentryTransaction = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "ai.ralrevia.app.features.cyraro.data.CyraroDao") : null;
    dao.database.beginTransaction();
    try {
      dao.processedInsertAdapter.insert(request);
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
