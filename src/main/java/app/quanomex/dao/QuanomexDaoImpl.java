/*
 * Stores and reads requests and processed items in a Room database, across the
 * QuanomexRequestEntity and QuanomexProcessedEntity tables. The constructor creates the insert and
 * update adapters and the other helper objects once, and each write method creates a task object
 * with this DAO passed in. Suspending methods hand a Callable and the caller's Continuation to
 * CoroutinesRoom.execute, while the observe methods return Flows that Room re-runs when their
 * table changes. The static converters store enum values as their names and map names back when
 * rows are read.
 */
package app.quanomex.dao;

import androidx.room.RoomDatabase;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;

import androidx.room.RoomSQLiteQuery;

import app.cyraro.data.ModalDeleteQuery;

import app.cyraro.data.UpdateDeleteQuery;

import app.cyraro.data.ProcessedCleanupQuery;

import app.cyraro.data.HistoryTrimQuery;

import app.talravio.data.DeleteAndUpdateStatement;

import app.state4.QuanomexItemEntity;

import app.state4.QuanomexRequestEntity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Database access object: every write runs through CoroutinesRoom.execute with a task object, and observe
 * methods return streams tied to the listed table names.
 */
public final class QuanomexDaoImpl implements QuanomexDao {
  /**
   * Read by the query objects through their dao reference, as FinishedProcessedQuery does before
   * opening its cursor.
   */
  public final RoomDatabase database;

  public final RequestInsertionAdapter requestInsertAdapter;

  public final ProcessedInsertAdapter processedInsertAdapter;

  public final RequestUpdateAdapter requestUpdateAdapter;

  public final ClearProcessedStatement clearProcessedStatement;

  public final ModalDeleteQuery deleteRequestStatement;

  public final UpdateDeleteQuery clearRequestStatement;

  public final ProcessedCleanupQuery updateTrackStatement;

  public final HistoryTrimQuery updateProcessedStatement;

  public final DeleteAndUpdateStatement setSeenStatement;

  public QuanomexDaoImpl(RoomDatabase database) {
    this.database = database;
    this.requestInsertAdapter = new RequestInsertionAdapter(this, database);
    this.processedInsertAdapter = new ProcessedInsertAdapter(this, database);
    this.requestUpdateAdapter = new RequestUpdateAdapter(this, database);
    this.clearProcessedStatement = new ClearProcessedStatement(database, 3);
    this.deleteRequestStatement = new ModalDeleteQuery(database, 4);
    this.clearRequestStatement = new UpdateDeleteQuery(database, 4);
    this.updateTrackStatement = new ProcessedCleanupQuery(database, 5);
    this.updateProcessedStatement = new HistoryTrimQuery(database, 5);
    this.setSeenStatement = new DeleteAndUpdateStatement(database, 5);
  }

  /**
   * Turns a request step into the text stored in its column, one name per constant; any other
   * value throws IllegalArgumentException and a null value throws NullPointerException from the
   * switch. stringToRequestType is its inverse, so a new constant must be added to both.
   */
  public static String requestTypeToString(QuanomexDaoImpl __dao, QuanomexRequestEntity.RequestType value) {
    String _tmpServerId;
    switch (value) {
      case ValidateRequest: {
        _tmpServerId = "ValidateRequest";
      } break;
      case LongRequest: {
        _tmpServerId = "LongRequest";
      } break;
      case ShortRequest: {
        _tmpServerId = "ShortRequest";
      } break;
      case Track: {
        _tmpServerId = "Track";
      } break;
      case Cache: {
        _tmpServerId = "Cache";
      } break;
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
      }
    }
    return _tmpServerId;
  }

  /**
   * Reverse of requestTypeToString: an exact, case-sensitive match is required, so "track" throws
   * while "Track" gives Track.
   */
  public static QuanomexRequestEntity.RequestType stringToRequestType(QuanomexDaoImpl __dao,
      String value) {
    switch (value) {
      case "ValidateRequest": {
        return QuanomexRequestEntity.RequestType.ValidateRequest;
      }
      case "LongRequest": {
        return QuanomexRequestEntity.RequestType.LongRequest;
      }
      case "ShortRequest": {
        return QuanomexRequestEntity.RequestType.ShortRequest;
      }
      case "Track": {
        return QuanomexRequestEntity.RequestType.Track;
      }
      case "Cache": {
        return QuanomexRequestEntity.RequestType.Cache;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
      }
    }
  }

  /**
   * Used by FinishedProcessedQuery for each row's type column; it must accept every name
   * ProcessedInsertAdapter writes, or rows saved by it can no longer be read.
   */
  public static QuanomexItemEntity.ItemType stringToProcessState(QuanomexDaoImpl __dao, String value) {
    switch (value) {
      case "Finished": {
        return QuanomexItemEntity.ItemType.Finished;
      }
      case "Unknown": {
        return QuanomexItemEntity.ItemType.Unknown;
      }
      case "NotFound": {
        return QuanomexItemEntity.ItemType.NotFound;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
      }
    }
  }

  @Override
  public Object insertFile(final String filePath, final String title,
      final Continuation processedInfoList) {
    // The true flag makes Room run the task inside a transaction; the Continuation resumes the
    // caller when it completes.
    return CoroutinesRoom.execute(database, true, new RequestTwoFieldUpdateTask(this,filePath, title), processedInfoList);
  }

  @Override
  public Flow observeRequest(final String id) {
    final String _sql = "SELECT * FROM QuanomexProcessedEntity WHERE id=?";
    // Acquired from Room's shared pool with one argument slot, matching the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex,id);
    // The Flow emits a fresh result each time QuanomexProcessedEntity is written through this
    // database; changes to other tables do not trigger a re-run.
    return CoroutinesRoom.createFlow(database, false, new String[]{"QuanomexProcessedEntity"}, new ItemQuery(this,_statement));
  }

  @Override
  public Object deleteRequest(final String filePath, final Continuation continuation) {
    return CoroutinesRoom.execute(database, true, new RequestFieldUpdateTask(this,filePath), continuation);
  }

  @Override
  public Object insertPendingRequest(final QuanomexRequestEntity entity,
      final Continuation continuation) {
    return CoroutinesRoom.execute(database, true, new RequestUpsertTask(this,entity), continuation);
  }

  @Override
  public Object markRequestSeen(final String requestId, final Continuation continuation) {
    return CoroutinesRoom.execute(database, true, new ItemDeleteTask(this,requestId), continuation);
  }

  @Override
  public Flow observeAllRequests() {
    // Newest first: a larger createdAt sorts earlier, so a row stored at 2000 comes before one at
    // 1000.
    final String _sql = "SELECT * FROM QuanomexProcessedEntity ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(database, false, new String[]{"QuanomexProcessedEntity"}, new ItemListQuery(this,_statement));
  }

  @Override
  public Object getRequest(final String filePath, final Continuation continuation) {
    return CoroutinesRoom.execute(database, true, new RequestDeleteTask(this,filePath), continuation);
  }

  @Override
  public Object updateRequest(final String filePath, final Continuation original) {
    return CoroutinesRoom.execute(database, true, new SentFlagUpdateTask(this,filePath), original);
  }

  @Override
  public Flow observeRequestById(final String id) {
    final String _sql = "SELECT * FROM QuanomexRequestEntity WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex,id);
    return CoroutinesRoom.createFlow(database, false, new String[]{"QuanomexRequestEntity"}, new RequestQueryTask(this,_statement));
  }

  @Override
  public Object storeRequest(final QuanomexRequestEntity item,
      final Continuation continuation) {
    return CoroutinesRoom.execute(database, true, new RequestInsertTask(this,item), continuation);
  }

  @Override
  public Object storeProcessedRequest(final QuanomexItemEntity item,
      final Continuation continuation) {
    return CoroutinesRoom.execute(database, true, new ItemInsertTask(this,item), continuation);
  }

  @Override
  public Object updateStatus(final String expectedAads, final Continuation dto) {
    // Matches rows whose title contains the argument anywhere, ignoring ASCII case, and keeps only
    // type Finished; for example "rec" finds "My Record". A % or _ inside the argument acts as a
    // LIKE wildcard.
    final String _sql = "SELECT * FROM QuanomexProcessedEntity WHERE (title LIKE '%' || ? || '%' COLLATE NOCASE) AND type = 'Finished'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex,expectedAads);
    // A read with no transaction; the new CancellationSignal lets Room cancel the running query if
    // the calling coroutine is cancelled.
    return CoroutinesRoom.execute(database, false, new CancellationSignal(), new FinishedProcessedQuery(this,_statement), dto);
  }

  @Override
  public Object clearAll(final Continuation unprocessedItems) {
    // Reads every request, oldest first; createdAT matches the createdAt column because SQLite
    // column names ignore case.
    final String _sql = "SELECT * FROM QuanomexRequestEntity ORDER BY createdAT ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(database, false, new CancellationSignal(), new RequestListQuery(this,_statement), unprocessedItems);
  }

  @Override
  public Object findRequestByPath(final String currentPath, final String targetUrl,
      final Continuation oldPath) {
    return CoroutinesRoom.execute(database, true, new RequestNullableUpdateTask(this,currentPath, targetUrl), oldPath);
  }
}
