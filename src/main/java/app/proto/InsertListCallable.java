/*
 * Hands the whole list to the DAO's upsertSampleAdapter inside one Room transaction and returns
 * Kotlin's Unit. When a Sentry span is active, the work is wrapped in a child span.
 */
package app.proto;

import androidx.room.RoomDatabase;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;
import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertListCallable implements Callable {
  public final PaletteChangeBackgroundDaoImpl database;
  public final List entities;

  public InsertListCallable(PaletteChangeBackgroundDaoImpl database, List entities) {
    super();
    this.database = database;
    this.entities = entities;
  }

  @Override
  public final Object call() throws Exception {
    ISpan parentSpan = Sentry.getSpan();
    ISpan span;
    if(parentSpan != null) {
      span = parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.palette.changeBackground.data.PaletteChangeBackgroundDao");
    }
    else {
      span = null;
    }

    RoomDatabase roomDatabase = this.database.database;
    roomDatabase.beginTransaction();
    try {
      // Runs inside the transaction, so a failure partway through the list leaves none of its rows
      // written.
      this.database.upsertSampleAdapter.insert(this.entities);
      roomDatabase.setTransactionSuccessful();
      if(span != null) {
        span.setStatus(SpanStatus.OK);
      }

      return Unit.INSTANCE;
    }
    finally {
      // Rolls back unless the success mark was set; the span is closed on both paths.
      roomDatabase.endTransaction();
      if(span != null) {
        span.finish();
      }
    }
  }
}
