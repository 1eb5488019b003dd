/*
 * Runs the DAO's updateRequestAdapter statement for one request id inside a Room transaction and
 * returns Kotlin's Unit. When a Sentry span is active, the work is wrapped in a child span.
 */
package app.proto;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteByIdCallable implements Callable {
  public final PaletteChangeBackgroundDaoImpl database;
  public final String requestId;

  public DeleteByIdCallable(PaletteChangeBackgroundDaoImpl database, String requestId) {
    super();
    this.database = database;
    this.requestId = requestId;
  }

  @Override
  public final Object call() throws Exception {
    ISpan parentSpan = Sentry.getSpan();
    ISpan span;
    // A child span is opened only under an active span; otherwise span stays null and each span
    // call is skipped.
    if(parentSpan != null) {
      span = parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.palette.changeBackground.data.PaletteChangeBackgroundDao");
    }
    else {
      span = null;
    }

    SharedSQLiteStatement sharedStatement = this.database.updateRequestAdapter;
    RoomDatabase roomDatabase = this.database.database;
    SupportSQLiteStatement statement = sharedStatement.acquire();
    // Binds the request id to the first placeholder of the acquired statement before it runs.
    statement.bindString(1, this.requestId);
    Unit result;
    try {
      roomDatabase.beginTransaction();
      try {
        statement.executeUpdateDelete();
        roomDatabase.setTransactionSuccessful();
        if(span != null) {
          span.setStatus(SpanStatus.OK);
        }

        result = Unit.INSTANCE;
      }
      finally {
        // Rolls back unless the success mark was set, and finishes the span on both paths; the
        // span is marked OK only on success.
        roomDatabase.endTransaction();
        if(span != null) {
          span.finish();
        }
      }
    }
    finally {
      // Returns the statement to the shared adapter whatever happened in the transaction.
      sharedStatement.release(statement);
    }

    return result;
  }
}
