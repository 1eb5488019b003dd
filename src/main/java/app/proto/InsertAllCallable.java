/*
 * Writes every entity in the list through the DAO's deleteRequestAdapter inside one Room
 * transaction and returns Kotlin's Unit. When a Sentry span is active, the work is wrapped in a
 * child span.
 */
package app.proto;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class InsertAllCallable implements Callable {
  public final PaletteChangeBackgroundDaoImpl database;
  public final ArrayList entities;

  public InsertAllCallable(PaletteChangeBackgroundDaoImpl database, ArrayList entities) {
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
    // The transaction wraps the whole loop, so after a failure none of the entities' writes are
    // kept; an empty list commits with no change.
    roomDatabase.beginTransaction();
    try {
      GallerySampleDeleteAdapter adapter = this.database.deleteRequestAdapter;
      ArrayList entities = this.entities;
      SupportSQLiteStatement statement = adapter.acquire();
      try {
        // One shared statement, bound and executed once per entity.
        for(Object entity : entities) {
          // bind overwrites the placeholders with this entity's values, replacing those of the
          // previous entity.
          adapter.bind(statement, entity);
          statement.executeUpdateDelete();
        }
      }
      finally {
        // Released before the success mark, so the statement returns to the adapter even if
        // binding or executing an entity throws.
        adapter.release(statement);
      }

      roomDatabase.setTransactionSuccessful();
      if(span != null) {
        span.setStatus(SpanStatus.OK);
      }

      return Unit.INSTANCE;
    }
    finally {
      roomDatabase.endTransaction();
      if(span != null) {
        span.finish();
      }
    }
  }
}
