/*
 * Implements the remove-object DAO over Room; the constructor builds each insertion adapter and
 * shared statement once against the given database. The suspend-style methods hand a work object,
 * which receives this DAO, to CoroutinesRoom.execute together with the caller's continuation. The
 * observe methods acquire a pooled query and wrap it in a Flow that re-runs its Callable whenever
 * the named table changes, leaving the statement's release to that Callable. findUploadingFile
 * blocks the calling thread, while findTutorialByUrl is a one-shot suspending read whose query
 * object releases its statement after running.
 */
package palette.removeobject.data;

import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.palette.data.ClearTableStatement;
import app.palette.data.ConversationTitleStatement;
import app.palette.data.PaletteSqlStatement;

import app.palette.removeobject.PaletteRemoveObjectProcessedEntity;
import app.palette.removeobject.PaletteRemoveObjectTrackingEntity;
import app.palette.removeobject.PaletteRemoveObjectUploadingEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;

import kotlin.coroutines.Continuation;

import converter.CollectionHelpers;

/**
 * Room-style DAO for the remove-object tables; write methods run through CoroutinesRoom.execute with a
 * continuation, and observe methods return streams keyed on table names.
 */
public final class PaletteRemoveObjectDaoImpl implements PaletteRemoveObjectDao {
  public final CollectionHelpers converters = new CollectionHelpers();

  /**
   * The Room database shared by every adapter, statement and query object built here; the query
   * classes reach it as database.database.
   */
  public final RoomDatabase database;

  public final TrackingInsertionAdapter __insertionAdapterOfPaletteRemoveObjectUploadingEntity;

  /**
   * Kind 0 of PaletteInsertionAdapter, so it accepts only PaletteRemoveObjectTrackingEntity items.
   */
  public final PaletteInsertionAdapter __insertionAdapterOfPaletteRemoveObjectTrackingEntity;

  public final ProcessedEntityInsertionAdapter __insertionAdapterOfPaletteRemoveObjectProcessedEntity;

  public final ClearTableStatement __preparedStmtOfDeleteUploadingFiles;

  public final ConversationTitleStatement __preparedStmtOfDeleteResults;

  public final PaletteSqlStatement __preparedStmtOfUpdateTracking;

  /**
   * Kind 0 of EntityCleanupQuery, which deletes every row of PaletteRemoveObjectTrackingEntity
   * with no WHERE clause.
   */
  public final EntityCleanupQuery __preparedStmtOfDeleteTracking;

  /**
   * Kind 0 of MarkSuccessQuery, which sets markedForSuccessOperation to 1 on the processed row
   * whose id is bound at position 1.
   */
  public final MarkSuccessQuery __preparedStmtOfMarkForSuccessOperation;

  public final TrackingUpdateAdapter __preparedStmtOfDeleteResultByImageId;

  /**
   * Each adapter and statement is created once here and reused for the DAO's lifetime. The kind
   * number given to each fixes which SQL it compiles, so changing a number changes the statement
   * that the matching field runs.
   */
  public PaletteRemoveObjectDaoImpl(RoomDatabase database) {
    this.database = database;
    this.__insertionAdapterOfPaletteRemoveObjectUploadingEntity = new TrackingInsertionAdapter(database, 0);
    this.__insertionAdapterOfPaletteRemoveObjectTrackingEntity = new PaletteInsertionAdapter(database, 0);
    this.__insertionAdapterOfPaletteRemoveObjectProcessedEntity = new ProcessedEntityInsertionAdapter(this, database);
    this.__preparedStmtOfDeleteUploadingFiles = new ClearTableStatement(database, 1);
    this.__preparedStmtOfDeleteResults = new ConversationTitleStatement(database, 1);
    this.__preparedStmtOfUpdateTracking = new PaletteSqlStatement(database, 1);
    // created but never kept
    new EntityUpdateQuery(database, 0);
    this.__preparedStmtOfDeleteTracking = new EntityCleanupQuery(database, 0);
    this.__preparedStmtOfMarkForSuccessOperation = new MarkSuccessQuery(database, 0);
    this.__preparedStmtOfDeleteResultByImageId = new TrackingUpdateAdapter(database, 0);
  }

  @Override
  public Object insertUploadingFile(PaletteRemoveObjectUploadingEntity paletteRemoveObjectUploadingEntity,
      Continuation arg1) {
    // Returns the result of CoroutinesRoom.execute, which takes the database, the work object and the
    // continuation.
    return CoroutinesRoom.execute(database, true, new TrackingInsertionUpsert(this, paletteRemoveObjectUploadingEntity), arg1);
  }

  @Override
  public Object insertTutorial(PaletteRemoveObjectTrackingEntity paletteRemoveObjectTrackingEntity,
      Continuation arg1) {
    // true makes CoroutinesRoom.execute run the work inside a database transaction; every write
    // method here passes the same flag.
    return CoroutinesRoom.execute(database, true, new TrackingRowInsertQuery(this, paletteRemoveObjectTrackingEntity), arg1);
  }

  @Override
  public Object insertResult(PaletteRemoveObjectProcessedEntity paletteRemoveObjectProcessedEntity,
      Continuation arg1) {
    return CoroutinesRoom.execute(database, true, new ProcessedInsertQuery(this, paletteRemoveObjectProcessedEntity), arg1);
  }

  @Override
  public Object deleteUploadingFiles(Continuation arg0) {
    return CoroutinesRoom.execute(database, true, new UploadingClearAllQuery(this), arg0);
  }

  @Override
  public Object deleteResults(Continuation arg0) {
    return CoroutinesRoom.execute(database, true, new ProcessedClearQuery(this), arg0);
  }

  @Override
  public Object deleteTutorials(Continuation arg0) {
    return CoroutinesRoom.execute(database, true, new ProcessedClearAllQuery(this), arg0);
  }

  @Override
  public Object deleteTracking(String imageId, Continuation arg1) {
    return CoroutinesRoom.execute(database, true, new TrackingDeleteByIdQuery(this, imageId), arg1);
  }

  @Override
  public Object markProcessedForSuccessOperation(String id, Continuation arg1) {
    return CoroutinesRoom.execute(database, true, new UploadingDeleteByIdQuery(this, id), arg1);
  }

  @Override
  public Object deleteUploadingFile(String processedId, Continuation arg1) {
    return CoroutinesRoom.execute(database, true, new UserMessageDeleteQuery(this, processedId), arg1);
  }

  @Override
  public kotlinx.coroutines.flow.Flow observeUploadingFiles() {
    // The Flow queries only when collected, and this zero-parameter statement is not released
    // here. UploadingEntityListQuery releases it in finalize, because the Flow re-runs the same
    // Callable on each change to the listed table.
    final String _sql = "SELECT * FROM PaletteRemoveObjectUploadingEntity ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the query outside a transaction. The table name array is what Room's invalidation
    // tracker watches, so writes to other tables do not re-emit.
    return CoroutinesRoom.createFlow(database, false, new String[] {"PaletteRemoveObjectUploadingEntity"}, new UploadingEntityListQuery(this, _statement));
  }

  @Override
  public PaletteRemoveObjectUploadingEntity findUploadingFile(String processedId) {
    // Sentry.getSpan gives the active span or null; a child span is opened only when one exists
    // and is finished in the finally block.
    final ISpan _sentry_tracer = Sentry.getSpan();
    PaletteRemoveObjectUploadingEntity _result = null;
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "ai.ralrevia.app.features.palette.removeObject.data.PaletteRemoveObjectDao") : null;
    final String _sql = "SELECT * FROM PaletteRemoveObjectUploadingEntity WHERE id =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, processedId);
    // Room's check throws if this blocking read is made inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    // Column positions are looked up by name below, so the column order of SELECT * does not
    // matter; a missing column throws.
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTargetHeight = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "targetHeight");
      final int _cursorIndexOfTargetWidth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "targetWidth");
      final int _cursorIndexOfMode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfInputImagePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "inputImagePath");
      final int _cursorIndexOfInputMaskPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "inputMaskPath");
      final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      // LIMIT 1 and moveToFirst mean at most one row is mapped; with no match _result stays null
      // and null is returned.
      if (_cursor.moveToFirst()) {
        final String _tmpId = _cursor.getString(_cursorIndexOfId);
        final int _tmpTargetHeight = _cursor.getInt(_cursorIndexOfTargetHeight);
        final int _tmpTargetWidth = _cursor.getInt(_cursorIndexOfTargetWidth);
        final String _tmpMode = _cursor.getString(_cursorIndexOfMode);
        final String _tmpInputImagePath = _cursor.getString(_cursorIndexOfInputImagePath);
        final String _tmpInputMaskPath = _cursor.getString(_cursorIndexOfInputMaskPath);
        final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result = new PaletteRemoveObjectUploadingEntity(_tmpId,_tmpTargetHeight,_tmpTargetWidth,_tmpMode,_tmpInputImagePath,_tmpInputMaskPath,_tmpCreatedAt);
      }
    } finally {
      // The finally block closes the cursor before the pooled statement goes back to
      // RoomSQLiteQuery, and it runs even when a column lookup throws.
      _cursor.close();
      if (_sentry_span != null) {
          _sentry_span.finish();
      }
      _statement.release();
    }
    return _result;
  }

  @Override
  public kotlinx.coroutines.flow.Flow observeTutorials() {
    // Rows come largest insertSystemTime first; TrackingEntityListQuery releases this statement in
    // its finalize.
    final String _sql = "SELECT * FROM PaletteRemoveObjectTrackingEntity ORDER BY insertSystemTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(database, false, new String[] {"PaletteRemoveObjectTrackingEntity"}, new TrackingEntityListQuery(this, _statement));
  }

  @Override
  public kotlinx.coroutines.flow.Flow observeResults() {
    // Rows come largest createdAt first; the list is rebuilt from scratch on every change to
    // PaletteRemoveObjectProcessedEntity.
    final String _sql = "SELECT * FROM PaletteRemoveObjectProcessedEntity ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(database, false, new String[] {"PaletteRemoveObjectProcessedEntity"}, new ProcessedEntityListQuery(this, _statement));
  }

  @Override
  public Object findTutorialByUrl(String id,
      Continuation arg1) {
    // Matches on the id column and yields null when no row exists; rows after the first are
    // ignored.
    final String _sql = "SELECT * FROM PaletteRemoveObjectTrackingEntity WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The new cancellation signal is passed to CoroutinesRoom.execute, and the single-use query releases the
    // statement after it runs.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new TrackingEntityByIdQuery(this, _statement), arg1);
  }
}
