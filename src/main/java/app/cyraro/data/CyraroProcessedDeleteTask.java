/*
 * A Callable that runs the processedDeleteAdapter statement for one id, on behalf of
 * CyraroDaoImpl.fetchTaskStatus. The statement is acquired and bound before the transaction
 * starts. The inner finally ends the transaction and the optional Sentry span, and the outer
 * finally releases the statement in every case.
 */
package app.cyraro.data;

import io.sentry.SpanStatus;
import io.sentry.Sentry;

import java.util.concurrent.Callable;

public final class CyraroProcessedDeleteTask implements Callable<kotlin.Unit> {
  public final CyraroDaoImpl dao;

  public final String id;

  public CyraroProcessedDeleteTask(final CyraroDaoImpl dao, final String id) {
    this.dao = dao;
    this.id = id;
  }

  @Override
  public kotlin.Unit call() throws Exception {
    final io.sentry.ISpan _sentrySpan = io.sentry.Sentry.getSpan();
    final io.sentry.ISpan _sentryTransaction = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "ai.ralrevia.app.features.cyraro.data.CyraroDao") : null;
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = dao.processedDeleteAdapter.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, id);
    try {
      dao.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        dao.database.setTransactionSuccessful();
        // The span is marked OK only on the success path; after an exception it is still finished
        // in the finally, but without this status.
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
    } finally {
      dao.processedDeleteAdapter.release(_stmt);
    }
  }
}
