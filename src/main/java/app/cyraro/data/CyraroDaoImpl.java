/*
 * Implements CyraroDataSource on a RoomDatabase over three tables: CyraroRequestEntity,
 * CyraroProcessedEntity and CyraroHistoryEntity. Each read binds its arguments into a
 * RoomSQLiteQuery and hands it, with a row-mapping callable, to one of two Room calls.
 * CoroutinesRoom.execute gives a one-shot suspend result, and CoroutinesRoom.createFlow gives a
 * stream that queries again when the named table changes. Each write passes a task callable to
 * CoroutinesRoom.execute with the transaction flag set, and the task reaches the database and the
 * adapters through this object's public fields. The static converters at the end turn stored
 * status and error-code strings into enums.
 */
package app.cyraro.data;

import androidx.room.RoomDatabase;

import android.os.CancellationSignal;

import converter.CollectionHelpers;


import io.sentry.SpanStatus;
import io.sentry.Sentry;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class CyraroDaoImpl implements CyraroDataSource {
  /**
   * Shared by every query and task; the task callables reach it through this public field to begin
   * and end their own transactions.
   */
  public final RoomDatabase database;

  /**
   * The write adapters are built once in the constructor, and the insert and update tasks call
   * insert or handle on them inside a transaction.
   */
  public final CyraroRequestInsertAdapter requestInsertAdapter;

  public final ProcessedInsertAdapter processedInsertAdapter;

  public final SwitchedInsertAdapter historyInsertAdapter;

  public final RequestUpdateAdapter requestUpdateAdapter;

  /**
   * These hold the statements for single-statement writes. Each use pairs acquire() with release()
   * in a finally, as clearTasks and the delete tasks do.
   */
  public final ModalDeleteQuery requestDeleteAdapter;

  public final UpdateDeleteQuery processedDeleteAdapter;

  public final ProcessedCleanupQuery historyDeleteAdapter;

  public final HistoryTrimQuery historyClearAdapter;

  public final CollectionHelpers converters = new CollectionHelpers();

  @Override
  public Object loadImages(final Continuation<? super List<ImazhPromptHistoryItem>> $completion) {
    // Returns the history rows whose prompt is not the prompt of any of the five newest rows by
    // createdAt. With seven rows of distinct prompts, the two oldest come back, and with five or
    // fewer rows the list is empty. An older row that repeats a prompt from the newest five is
    // left out as well.
    final String _sql = "\n"
        + "            SELECT * \n"
        + "            FROM CyraroHistoryEntity \n"
        + "            WHERE prompt NOT IN (\n"
        + "                SELECT prompt FROM CyraroHistoryEntity ORDER BY createdAt DESC LIMIT 5\n"
        + "            )\n"
        + "        ";
    // The SQL has no placeholders, so acquire is given zero arguments; this count must match the
    // number of ? marks in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Handed to Room so that the running query can be cancelled when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final CyraroPromptHistoryReleasingQuery _result = new CyraroPromptHistoryReleasingQuery(this,_statement);
    // false runs the read outside a transaction. The declared Object return carries either the
    // suspend result or Kotlin's suspension marker.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, _result, $completion);
  }

  @Override
  public Object uploadRequest(final Continuation<? super Integer> request) {
    // Counts every row of the request table; an empty table gives 0.
    final String _sql = " SELECT COUNT(*) FROM CyraroRequestEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final CyraroCountCallable _result = new CyraroCountCallable(this,_statement);
    return CoroutinesRoom.execute(database, false, _cancellationSignal, _result, request);
  }

  @Override
  public Object deleteTask(final String id, final Continuation<? super ArchiveEntryDto> $completion) {
    // Reads the processed-table row for id, unlike saveVqaTask, which looks up the request table.
    final String _sql = "SELECT * FROM CyraroProcessedEntity WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes start at 1 and match the first ? in the SQL.
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final CyraroRequestSingleQuery _result = new CyraroRequestSingleQuery(this,_statement);
    return CoroutinesRoom.execute(database, false, _cancellationSignal, _result, $completion);
  }

  @Override
  public Flow<ArchiveEntry> observeTask(final String id) {
    final String _sql = "SELECT * FROM CyraroRequestEntity WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // The observation is keyed to the CyraroRequestEntity table, so writes to that table cause the
    // query to run again.
    return CoroutinesRoom.createFlow(database, false, new String[] {"CyraroRequestEntity"},new CyraroRequestEntityUnreleasedQuery(this,_statement));
  }

  @Override
  public Object fetchTaskStatus(final String id, final Continuation<? super Unit> $completion) {
    // true makes Room run the task inside a transaction, and the task's own beginTransaction then
    // nests inside it. The task is CyraroProcessedDeleteTask, which runs processedDeleteAdapter's
    // statement bound to id.
    return CoroutinesRoom.execute(database, true, new CyraroProcessedDeleteTask(this, id),$completion);
  }

  @Override
  public Object fetchVqaResult(final String id, final Continuation<? super Unit> $completion) {
    // Runs requestDeleteAdapter's statement bound to id, through CyraroRequestDeleteTask, in a
    // Room transaction.
    return CoroutinesRoom.execute(database, true, new CyraroRequestDeleteTask(this, id),$completion);
  }

  @Override
  public Object insertProcessed(final ArchiveEntryDto request, final Continuation<? super Unit> $completion) {
    // Inserts the DTO through processedInsertAdapter by way of CyraroRequestInsertTask.
    return CoroutinesRoom.execute(database, true, new CyraroRequestInsertTask(this, request),$completion);
  }

  @Override
  public Flow<ArchiveEntryDto> observeImage(final String id) {
    final String _sql = "SELECT * FROM CyraroProcessedEntity WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // This is the same row lookup as deleteTask, but it is observed and re-emitted whenever
    // CyraroProcessedEntity changes.
    return CoroutinesRoom.createFlow(database, false, new String[] {"CyraroProcessedEntity"},new CyraroRequestSingleLenientQuery(this,_statement));
  }

  @Override
  public Flow<List<ImazhPromptHistoryItem>> observeTasks() {
    // Emits the five newest history rows and emits again whenever CyraroHistoryEntity changes.
    // Together with loadImages it splits the history table, except where prompts repeat: with rows
    // A to F, newest first, and F sharing B's prompt, this gives A to E while loadImages gives
    // nothing.
    final String _sql = "SELECT * FROM CyraroHistoryEntity ORDER BY createdAt DESC LIMIT 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(database, false, new String[] {"CyraroHistoryEntity"},new CyraroPromptHistoryQuery(this,_statement));
  }

  @Override
  public void clearTasks() {
    // Unlike the other writes, this runs synchronously on the calling thread rather than through
    // CoroutinesRoom. A child Sentry span is opened only when a span is already active.
    final io.sentry.ISpan _sentrySpan = io.sentry.Sentry.getSpan();
    final io.sentry.ISpan _sentryTransaction = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "ai.ralrevia.app.features.cyraro.data.CyraroDao") : null;
    // Room's check that this blocking call is not made from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    // Acquired before the try so that the outer finally can always hand it back with release, even
    // when beginTransaction throws.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = historyClearAdapter.acquire();
    try {
      // The statement runs inside a transaction; setTransactionSuccessful marks it successful, and
      // endTransaction ends it, rolling back if that mark was not reached.
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
        if (_sentryTransaction != null) {
          _sentryTransaction.setStatus(SpanStatus.OK);
        }
      } finally {
        database.endTransaction();
        if (_sentryTransaction != null) {
          _sentryTransaction.finish();
        }
      }
    } finally {
      historyClearAdapter.release(_stmt);
    }
  }

  @Override
  public Object saveNsfwResult(final ArchiveEntry entry,
      final Continuation<? super Unit> $completion) {
    // Runs RequestSaveCallable with entry inside a Room transaction.
    return CoroutinesRoom.execute(database, true, new RequestSaveCallable(this, entry),$completion);
  }

  @Override
  public Object updateTask(final String id, final Continuation<? super Unit> $completion) {
    // Runs historyDeleteAdapter's statement bound to id, through CyraroHistoryDeleteTask.
    return CoroutinesRoom.execute(database, true, new CyraroHistoryDeleteTask(this, id),$completion);
  }

  @Override
  public Flow<List<ArchiveEntryDto>> observeResults() {
    // Emits every processed row, newest createdAt first, and emits again after each change to
    // CyraroProcessedEntity.
    final String _sql = "SELECT * FROM CyraroProcessedEntity ORDER BY createdAt desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(database, false, new String[] {"CyraroProcessedEntity"},new CyraroProcessedListQuery(this,_statement));
  }

  @Override
  public Object saveImage(final ImazhPromptHistoryItem history,
      final Continuation<? super Unit> $completion) {
    // Inserts the history item through historyInsertAdapter by way of CyraroHistoryInsertTask.
    return CoroutinesRoom.execute(database, true, new CyraroHistoryInsertTask(this, history),$completion);
  }

  @Override
  public Object getTrackNsfw(final String imagePath,
      final Continuation<? super Integer> $completion) {
    // Counts the rows whose inputImagePath equals imagePath across all three tables. UNION ALL
    // keeps every match, but the history part keeps only the five newest matches. One processed
    // match, no request match and seven history matches give 1 + 0 + 5 = 6.
    final String _sql = "\n"
        + "        SELECT COUNT(*) FROM (\n"
        + "            SELECT inputImagePath FROM CyraroProcessedEntity WHERE inputImagePath = ?\n"
        + "            UNION ALL\n"
        + "            SELECT inputImagePath FROM CyraroRequestEntity WHERE inputImagePath = ?\n"
        + "            UNION ALL\n"
        + "            SELECT inputImagePath FROM (\n"
        + "                SELECT inputImagePath \n"
        + "                FROM CyraroHistoryEntity\n"
        + "                WHERE inputImagePath = ?\n"
        + "                ORDER BY createdAt DESC\n"
        + "                LIMIT 5\n"
        + "            )\n"
        + "        )\n"
        + "       ";
    // There are three placeholders, and each is bound to the same imagePath, at indexes 1, 2 and 3
    // in SQL order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, imagePath);
    _argIndex = 2;
    _statement.bindString(_argIndex, imagePath);
    _argIndex = 3;
    _statement.bindString(_argIndex, imagePath);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final CyraroRequestCountQuery _result = new CyraroRequestCountQuery(this,_statement);
    return CoroutinesRoom.execute(database, false, _cancellationSignal, _result, $completion);
  }

  @Override
  public Object saveVqaTask(final String id, final Continuation<? super ArchiveEntry> $completion) {
    // One-shot counterpart of observeTask: the same request-table lookup by id, read once through
    // CyraroRequestEntityByIdQuery.
    final String _sql = "SELECT * FROM CyraroRequestEntity WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final CyraroRequestEntityByIdQuery _result = new CyraroRequestEntityByIdQuery(this,_statement);
    return CoroutinesRoom.execute(database, false, _cancellationSignal, _result, $completion);
  }

  @Override
  public Object saveTask(final Continuation<? super List<ArchiveEntry>> banner) {
    // Loads every request row, newest insertedAt first. CyraroRequestListQuery maps the rows and
    // then releases this statement.
    final String _sql = "SELECT * FROM CyraroRequestEntity ORDER BY insertedAt desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final CyraroRequestListQuery _result = new CyraroRequestListQuery(this,_statement);
    return CoroutinesRoom.execute(database, false, _cancellationSignal, _result, banner);
  }

  @Override
  public Object saveNsfw(final ArchiveEntry item,
      final Continuation<? super Unit> $completion) {
    // Passes item to requestUpdateAdapter.handle through CyraroRequestUpdateTask, inside a Room
    // transaction.
    return CoroutinesRoom.execute(database, true, new CyraroRequestUpdateTask(this, item),$completion);
  }

  /**
   * Builds every adapter once per DAO. The task callables that each method creates reuse these
   * adapters through the public fields and do not make their own.
   */
  public CyraroDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.requestInsertAdapter = new CyraroRequestInsertAdapter(this,database);
    this.processedInsertAdapter = new ProcessedInsertAdapter(this,database);
    this.historyInsertAdapter = new SwitchedInsertAdapter(database, 0);
    this.requestUpdateAdapter = new RequestUpdateAdapter(this,database);
    this.requestDeleteAdapter = new ModalDeleteQuery(database, 0);
    this.processedDeleteAdapter = new UpdateDeleteQuery(database, 0);
    this.historyDeleteAdapter = new ProcessedCleanupQuery(database, 0);
    this.historyClearAdapter = new HistoryTrimQuery(database, 0);
  }

  /**
   * Maps each of the eight status constants to its own constant name, which makes it the inverse
   * of stringToStatus: Vqa becomes "Vqa" and converts back to Vqa. Any other value reaches the
   * default and throws IllegalArgumentException, and a null value makes the enum switch throw
   * NullPointerException.
   */
  public static String statusToString(final CyraroDaoImpl dao, final ArchiveEntry.CyraroStatus _value) {
    String _result;
    switch (_value) {
      case TextToImage: {
        _result = "TextToImage";
      }
      break;
      case TextToImageTrack: {
        _result = "TextToImageTrack";
      }
      break;
      case Download: {
        _result = "Download";
      }
      break;
      case Vqa: {
        _result = "Vqa";
      }
      break;
      case VqaTrack: {
        _result = "VqaTrack";
      }
      break;
      case RateLimit: {
        _result = "RateLimit";
      }
      break;
      case TextNsfw: {
        _result = "TextNsfw";
      }
      break;
      case TextNsfwTrack: {
        _result = "TextNsfwTrack";
      }
      break;
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
    return _result;
  }

  /**
   * Matching is exact and case-sensitive: "VqaTrack" gives VqaTrack, while "vqatrack" throws
   * IllegalArgumentException. CyraroRequestListQuery calls this for every row's step column, so
   * one unknown string fails the whole list.
   */
  public static ArchiveEntry.CyraroStatus stringToStatus(final CyraroDaoImpl dao, final String _value) {
    final ArchiveEntry.CyraroStatus _result;
    switch (_value) {
      case "TextToImage": {
        _result = ArchiveEntry.CyraroStatus.TextToImage;
      }
      break;
      case "TextToImageTrack": {
        _result = ArchiveEntry.CyraroStatus.TextToImageTrack;
      }
      break;
      case "Download": {
        _result = ArchiveEntry.CyraroStatus.Download;
      }
      break;
      case "Vqa": {
        _result = ArchiveEntry.CyraroStatus.Vqa;
      }
      break;
      case "VqaTrack": {
        _result = ArchiveEntry.CyraroStatus.VqaTrack;
      }
      break;
      case "RateLimit": {
        _result = ArchiveEntry.CyraroStatus.RateLimit;
      }
      break;
      case "TextNsfw": {
        _result = ArchiveEntry.CyraroStatus.TextNsfw;
      }
      break;
      case "TextNsfwTrack": {
        _result = ArchiveEntry.CyraroStatus.TextNsfwTrack;
      }
      break;
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
    return _result;
  }

  /**
   * Accepts only the eight error-code names exactly as written and throws IllegalArgumentException
   * for anything else. As with the status converter, a null string makes the switch throw
   * NullPointerException.
   */
  public static ArchiveEntryDto.CyraroErrorCode stringToErrorCode(final CyraroDaoImpl dao, final String _value) {
    final ArchiveEntryDto.CyraroErrorCode _result;
    switch (_value) {
      case "ErrorUnknown": {
        _result = ArchiveEntryDto.CyraroErrorCode.ErrorUnknown;
      }
      break;
      case "FailedToGenerate": {
        _result = ArchiveEntryDto.CyraroErrorCode.FailedToGenerate;
      }
      break;
      case "Finished": {
        _result = ArchiveEntryDto.CyraroErrorCode.Finished;
      }
      break;
      case "ErrorUngeneratablePrompt": {
        _result = ArchiveEntryDto.CyraroErrorCode.ErrorUngeneratablePrompt;
      }
      break;
      case "NotFound": {
        _result = ArchiveEntryDto.CyraroErrorCode.NotFound;
      }
      break;
      case "ImageNsfw": {
        _result = ArchiveEntryDto.CyraroErrorCode.ImageNsfw;
      }
      break;
      case "PromptNsfw": {
        _result = ArchiveEntryDto.CyraroErrorCode.PromptNsfw;
      }
      break;
      case "ErrorNoFaceDetected": {
        _result = ArchiveEntryDto.CyraroErrorCode.ErrorNoFaceDetected;
      }
      break;
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
    return _result;
  }
}
