/*
 * Implements the DAO over one Room database. Reads are either observed as Flows that re-run when
 * their tables change or run once as suspend calls. Each write is handed to a small Callable that
 * reaches the adapters and shared statements through this object's public fields, so a field and
 * the kind it was built with decide which SQL that callable runs. Writes go through
 * CoroutinesRoom.execute with inTransaction true; one-shot reads pass false and a fresh
 * CancellationSignal so the query stops when the coroutine is cancelled.
 */
package app.talravio.data;

import androidx.room.RoomDatabase;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

import app.entity.ProcessedFileEntity;
import app.entity.TrackingFileEntity;
import app.entity.UploadingFileEntity;

import app.palette.data.DeleteOrSyncStatement;
import app.palette.data.FailureTimeUpdateStatement;
import app.palette.data.MarkSuccessStatement;
import app.palette.data.UpdateOrDeleteStatement;

public final class TalravioDaoImpl implements TalravioDao {
    /**
     * Shared by every adapter, statement and callable; the callables begin their transactions on
     * it.
     */
    public final RoomDatabase database;
    public final TalravioProcessedFileInsertAdapter processedFileInsertAdapter;
    public final TalravioUploadingFileInsertAdapter uploadingFileInsertAdapter;
    public final TalravioTrackingFileInsertAdapter trackingFileInsertAdapter;
    /**
     * Kind 1 sets filePath by id, binding the path first and the id second;
     * UpdateStringIntCallable uses it.
     */
    public final UpdateStatement updateFilePathStatement;
    /**
     * UpdateRetryCallable binds 0 and then the id to this statement.
     */
    public final TrackingUpdateStatement trackingStatement;
    /**
     * UpdateByNameCallable binds the name and then the id to this statement.
     */
    public final UpdateOrDeleteStatement updateOrDeleteStatement;
    /**
     * UpdateIsSeenCallable binds 1 and then the id to this statement.
     */
    public final DeleteOrSyncStatement deleteOrSyncStatement;
    public final FailureTimeUpdateStatement failureTimeUpdateStatement;
    public final MarkSuccessStatement markSuccessStatement;
    /**
     * Kind 0 deletes tracking-file rows whose token equals the single bound value.
     */
    public final DeleteAndUpdateStatement deleteTrackingByTokenStatement;
    /**
     * Kind 0 deletes one processed-file row by id.
     */
    public final UpdateAndDeleteStatement deleteProcessedByIdStatement;
    /**
     * Kind 0 sets isSeen to 1 for one processed-file id, so only the id is bound.
     */
    public final UpdateStatement markAsSeenStatement;

    /**
     * Every adapter and statement is built once here and reused by all later calls; two fields
     * share the UpdateStatement class but compile different SQL because their kinds differ.
     */
    public TalravioDaoImpl(RoomDatabase database) {
        this.database = database;
        processedFileInsertAdapter = new TalravioProcessedFileInsertAdapter(database);
        uploadingFileInsertAdapter = new TalravioUploadingFileInsertAdapter(database);
        trackingFileInsertAdapter = new TalravioTrackingFileInsertAdapter(database);
        updateFilePathStatement = new UpdateStatement(database, 1);
        trackingStatement = new TrackingUpdateStatement(database, 0);
        updateOrDeleteStatement = new UpdateOrDeleteStatement(database, 1);
        deleteOrSyncStatement = new DeleteOrSyncStatement(database, 1);
        failureTimeUpdateStatement = new FailureTimeUpdateStatement(database, 1);
        markSuccessStatement = new MarkSuccessStatement(database, 1);
        deleteTrackingByTokenStatement = new DeleteAndUpdateStatement(database, 0);
        deleteProcessedByIdStatement = new UpdateAndDeleteStatement(database, 0);
        markAsSeenStatement = new UpdateStatement(database, 0);
    }

    @Override
    public final Flow<List<UploadingFileEntity>> observeUploadingFiles() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM TalravioUploadingFileEntity ORDER BY createdAt DESC", 0);
        String[] tables = {"TalravioUploadingFileEntity"};
        TalravioUploadingFilesCallable callable = new TalravioUploadingFilesCallable(this, statement);
        // The table array tells Room which changes re-run the query, so the flow emits a fresh
        // newest-first list whenever the uploading table changes; false means the read is not
        // wrapped in a transaction.
        return CoroutinesRoom.createFlow(database, false, tables, callable);
    }

    @Override
    public final Flow<List<ProcessedFileEntity>> observeProcessedFiles() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM TalravioProcessedFileEntity ORDER BY createdAt DESC", 0);
        String[] tables = {"TalravioProcessedFileEntity"};
        TalravioProcessedFilesCallable callable = new TalravioProcessedFilesCallable(this, statement);
        return CoroutinesRoom.createFlow(database, false, tables, callable);
    }

    @Override
    public final Flow<List<TrackingFileEntity>> observeTrackingFiles() {
        // Ordered by insertSystemTime rather than createdAt like the other two lists.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM TalravioTrackingFileEntity ORDER BY insertSystemTime DESC", 0);
        String[] tables = {"TalravioTrackingFileEntity"};
        TalravioTrackingFilesCallable callable = new TalravioTrackingFilesCallable(this, statement);
        return CoroutinesRoom.createFlow(database, false, tables, callable);
    }

    @Override
    public final Object countPendingFiles(Continuation<? super Integer> continuation) {
        // Adds the two row counts in one query, so 3 tracking rows and 2 uploading rows yield 5.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("\n    SELECT \n        (SELECT COUNT(*) FROM TalravioTrackingFileEntity) + \n        (SELECT COUNT(*) FROM TalravioUploadingFileEntity)\n    ",
                0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        TalravioCountCallable callable = new TalravioCountCallable(this, statement);
        // Room resumes the continuation with the count; cancelling the coroutine cancels the query
        // through the signal.
        return CoroutinesRoom.execute(database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Flow<ProcessedFileEntity> observeProcessedFileById(int id) {
        // One placeholder, so the size is 1, and bind indexes start at 1.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM TalravioProcessedFileEntity WHERE id=?", 1);
        statement.bindLong(1, id);
        String[] tables = {"TalravioProcessedFileEntity"};
        TalravioFirstProcessedCallable callable = new TalravioFirstProcessedCallable(this, statement);
        // Re-emits whenever the processed table changes, even if the change touched other rows.
        return CoroutinesRoom.createFlow(database, false, tables, callable);
    }

    @Override
    public final Object deleteProcessedFile(int id, Continuation<? super Unit> continuation) {
        TalravioDeleteProcessedCallable callable = new TalravioDeleteProcessedCallable(this, id);
        // true makes Room run the callable inside a transaction, and the callable begins its own
        // as well, which nests within it.
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object searchProcessedFilesByName(String query, Continuation<? super List<ProcessedFileEntity>> continuation) {
        // Matches names that contain the query anywhere, ignoring ASCII case, so doc matches
        // Report_DOC.pdf; a % or _ inside the query acts as a LIKE wildcard.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("\n            SELECT * FROM TalravioProcessedFileEntity \n            WHERE fileName LIKE '%' || ? || '%' COLLATE NOCASE\n        ",
                1);
        statement.bindString(1, query);
        CancellationSignal cancellationSignal = new CancellationSignal();
        TalravioProcessedFilesDirectCallable callable = new TalravioProcessedFilesDirectCallable(this, statement);
        return CoroutinesRoom.execute(database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object resetRetry(int id, Continuation<? super Unit> continuation) {
        // UpdateRetryCallable binds 0 and the id to trackingStatement.
        UpdateRetryCallable callable = new UpdateRetryCallable(this, id);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object insertTrackingFile(TrackingFileEntity entity, Continuation<? super Unit> continuation) {
        TrackingInsertCallable callable = new TrackingInsertCallable(this, entity);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object getTrackingFileByToken(String token, Continuation<? super TrackingFileEntity> continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM TalravioTrackingFileEntity WHERE token=?", 1);
        statement.bindString(1, token);
        CancellationSignal cancellationSignal = new CancellationSignal();
        TalravioFirstTrackingCallable callable = new TalravioFirstTrackingCallable(this, statement);
        return CoroutinesRoom.execute(database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object deleteTrackingFile(String token, Continuation<? super Unit> continuation) {
        TalravioDeleteTrackingCallable callable = new TalravioDeleteTrackingCallable(this, token);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object deleteUploadingFile(String token, Continuation<? super Unit> continuation) {
        TalravioDeleteUploadingCallable callable = new TalravioDeleteUploadingCallable(this, token);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object insertProcessedFile(ProcessedFileEntity entity, Continuation<? super Unit> continuation) {
        ProcessedFileInsertCallable callable = new ProcessedFileInsertCallable(this, entity);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object markAsSeen(int id, Continuation<? super Unit> continuation) {
        TalravioMarkSeenCallable callable = new TalravioMarkSeenCallable(this, id);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object deleteRange(Long from, Long until, Continuation<? super Unit> continuation) {
        // from and until are boxed, so either may be null; they are passed to the callable as they
        // are.
        TalravioDeleteRangeCallable callable = new TalravioDeleteRangeCallable(this, from, until);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object updateFilePath(int id, String filePath, Continuation<? super Unit> continuation) {
        // The path goes before the id here, matching the callable's constructor and its bind
        // order.
        UpdateStringIntCallable callable = new UpdateStringIntCallable(this, filePath, id);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object updateIsSeen(int id, Continuation<? super Unit> continuation) {
        // updateIsSeen and markAsSeen use different callables; this one binds 1 and the id on
        // deleteOrSyncStatement.
        UpdateIsSeenCallable callable = new UpdateIsSeenCallable(this, id);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object insertUploadingFile(UploadingFileEntity entity, Continuation<? super Unit> continuation) {
        EntityInsertCallable callable = new EntityInsertCallable(this, entity);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object updateName(String name, int id, Continuation<? super Unit> continuation) {
        // The name is bound first and the id second, through updateOrDeleteStatement.
        UpdateByNameCallable callable = new UpdateByNameCallable(this, name, id);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }
}
