/*
 * Inserts one history entity through the DAO's insertSampleAdapter inside a Room transaction and
 * returns Kotlin's Unit. When a Sentry span is active, the work is wrapped in a child span.
 */
package app.proto;

import androidx.room.RoomDatabase;
import palette.background.PaletteChangeBackgroundHistoryEntity;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class InsertOtherEntityCallable implements Callable {
  public final PaletteChangeBackgroundDaoImpl database;
  public final PaletteChangeBackgroundHistoryEntity entity;

  public InsertOtherEntityCallable(PaletteChangeBackgroundDaoImpl database, PaletteChangeBackgroundHistoryEntity entity) {
    super();
    this.database = database;
    this.entity = entity;
  }

  @Override
  public final Object call() throws Exception {
    ISpan parentSpan = Sentry.getSpan();
    ISpan span;
    if(parentSpan != null) {
      // A child span exists only under an active span; otherwise span stays null and each span
      // call checks for it.
      span = parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.palette.changeBackground.data.PaletteChangeBackgroundDao");
    }
    else {
      span = null;
    }

    RoomDatabase roomDatabase = this.database.database;
    roomDatabase.beginTransaction();
    try {
      this.database.insertSampleAdapter.insert(this.entity);
      roomDatabase.setTransactionSuccessful();
      if(span != null) {
        span.setStatus(SpanStatus.OK);
      }

      return Unit.INSTANCE;
    }
    finally {
      // Rolls back unless the success mark was set, and closes the span on both paths.
      roomDatabase.endTransaction();
      if(span != null) {
        span.finish();
      }
    }
  }
}
