/*
 * Implements the DAO over a single RoomDatabase. Each read acquires a pooled RoomSQLiteQuery,
 * binds its arguments and hands it to a Callable. The observe methods pass that Callable to
 * CoroutinesRoom.createFlow, which runs the query again whenever one of the listed tables changes.
 * The one-shot reads pass it to CoroutinesRoom.execute with a fresh CancellationSignal. Writes
 * wrap their entity or keys in a Callable that is run by execute with the transaction flag set to
 * true. The adapters and statements are created once in the constructor and held in public fields
 * on this instance, and the query callables reach the database through __db.
 */
package melririx;

import androidx.room.RoomDatabase;

import android.os.CancellationSignal;

import app.files.model.CheckingFileEntity;
import app.files.model.ProcessedFileEntity;
import app.files.model.TrackingFileEntity;
import app.files.model.UploadingFileEntity;
import kotlin.coroutines.Continuation;
import app.talravio.data.DeleteAndUpdateStatement;
import app.talravio.data.UpdateAndDeleteStatement;
import app.talravio.data.UpdateStatement;
import app.config.dao.MultiEntityInsertAdapter;
import app.config.dao.SqlStatement;
import app.cyraro.data.HistoryTrimQuery;
import app.cyraro.data.ProcessedCleanupQuery;
import app.palette.data.ProcessedFileInsertAdapter;
import app.palette.data.UploadingFileInsertAdapter;

/**
 * Room-style DAO for the melririx tables; every adapter is created once with the database and
 * reused.
 */
public final class MelririxDao_Impl implements MelririxDao {
    /**
     * __db and db hold the same database. The query callables read __db.
     */
    public final RoomDatabase __db;
    public final RoomDatabase db;
    public final MultiEntityInsertAdapter insertionAdapterOfUploadingFileEntity;
    public final UploadingFileInsertAdapter insertionAdapterOfTrackingFileEntity;
    public final ProcessedFileInsertAdapter insertionAdapterOfProcessedFileEntity;
    public final CheckingFileInsertionAdapter insertionAdapterOfCheckingFileEntity;
    public final ProcessedCleanupQuery processedFileInsertionAdapter;
    public final HistoryTrimQuery trackingFileUpdateAdapter;
    public final DeleteAndUpdateStatement processedFileDeletionAdapter;
    public final UpdateAndDeleteStatement trackingFileDeletionAdapter;
    public final UpdateStatement checkingFileDeletionAdapter;
    public final SharedQuery fileTypeConverter;
    public final SqlStatement uploadingFileUpdateAdapter;
    public final SharedStatement processedFileUpdateAdapter;

    /**
     * All adapters and statements are built eagerly here and reused by every later call on this
     * instance.
     */
    public MelririxDao_Impl(RoomDatabase db) {
        this.__db = db;
        this.db = db;
        // Each shared adapter picks its table by the number: MultiEntityInsertAdapter 3 writes
        // MelririxUploadingFileEntity rows, UploadingFileInsertAdapter 1 MelririxTrackingFileEntity rows.
        this.insertionAdapterOfUploadingFileEntity = new MultiEntityInsertAdapter(db, 3);
        this.insertionAdapterOfTrackingFileEntity = new UploadingFileInsertAdapter(db, 1);
        this.insertionAdapterOfProcessedFileEntity = new ProcessedFileInsertAdapter(db, 1);
        this.insertionAdapterOfCheckingFileEntity = new CheckingFileInsertionAdapter(db);
        this.processedFileInsertionAdapter = new ProcessedCleanupQuery(db, 4);
        this.trackingFileUpdateAdapter = new HistoryTrimQuery(db, 4);
        this.processedFileDeletionAdapter = new DeleteAndUpdateStatement(db, 4);
        this.trackingFileDeletionAdapter = new UpdateAndDeleteStatement(db, 3);
        this.checkingFileDeletionAdapter = new UpdateStatement(db, 5);
        this.fileTypeConverter = new SharedQuery(db, 1);
        this.uploadingFileUpdateAdapter = new SqlStatement(db, 2);
        this.processedFileUpdateAdapter = new SharedStatement(db, 2);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow observeUploadingFiles() {
        // Argument count 0 matches the query having no ? placeholders. The table array tells Room
        // which table's invalidation re-emits, and false means the query is not wrapped in a
        // transaction.
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM MelririxUploadingFileEntity ORDER BY createdAt DESC", 0);
        return androidx.room.CoroutinesRoom.createFlow(this.__db, false, new String[]{"MelririxUploadingFileEntity"}, new SelectFilesCallable(this, _statement));
    }

    @Override
    public final kotlinx.coroutines.flow.Flow observeProcessedFiles() {
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM MelririxProcessedFileEntity ORDER BY createdAt DESC", 0);
        return androidx.room.CoroutinesRoom.createFlow(this.__db, false, new String[]{"MelririxProcessedFileEntity"}, new SelectSegmentsCallable(this, _statement));
    }

    @Override
    public final kotlinx.coroutines.flow.Flow observeTrackingFiles() {
        // Tracking rows are ordered by insertSystemTime, not createdAt like the other lists.
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM MelririxTrackingFileEntity ORDER BY insertSystemTime DESC", 0);
        return androidx.room.CoroutinesRoom.createFlow(this.__db, false, new String[]{"MelririxTrackingFileEntity"}, new SelectProcessCallable(this, _statement));
    }

    @Override
    public final Object countPendingFiles(Continuation $completion) {
        // Adds the row counts of three tables into one single-row, single-column result, which
        // PendingFileCountQuery reads at column 0. For example, 2 checking, 1 uploading and 0
        // tracking rows give 3. The processed-file table is not counted.
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("\n            SELECT \n            (SELECT COUNT(*) FROM MelririxCheckingFileEntity) +\n            (SELECT COUNT(*) FROM MelririxUploadingFileEntity)+\n            (SELECT COUNT(*) FROM MelririxTrackingFileEntity)\n            \n        ", 0);
        // Each call gets its own CancellationSignal, so cancelling the caller's coroutine can
        // cancel this query.
        return androidx.room.CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new PendingFileCountQuery(this, _statement), $completion);
    }

    @Override
    public final Object getCheckingFile(String fileId, Continuation $completion) {
        // Count 1 reserves one bind slot, which bindString(1, ...) fills; positions are 1-based.
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM MelririxCheckingFileEntity WHERE id=?", 1);
        _statement.bindString(1, fileId);
        // The callable releases this statement in its finally block once the single read
        // completes.
        return androidx.room.CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new CheckingFileByIdQuery(this, _statement), $completion);
    }

    @Override
    public final Object getTrackingFile(String token, Continuation $completion) {
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM MelririxTrackingFileEntity WHERE token=?", 1);
        _statement.bindString(1, token);
        return androidx.room.CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new TrackingFileByTokenQuery(this, _statement), $completion);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow observeProcessedFile(int uploadingProcessId) {
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM MelririxProcessedFileEntity WHERE id=?", 1);
        // The int id is widened to a long for binding.
        _statement.bindLong(1, uploadingProcessId);
        // The flow emits null while no row has this id, because ProcessedFileByIdQuery maps an
        // empty cursor to null.
        return androidx.room.CoroutinesRoom.createFlow(this.__db, false, new String[]{"MelririxProcessedFileEntity"}, new ProcessedFileByIdQuery(this, _statement));
    }

    @Override
    public final kotlinx.coroutines.flow.Flow observeCheckingFiles() {
        // Rows written by CheckingFileInsertionAdapter carry isProper as 1 or 0, so each such row
        // appears in exactly one of this flow and observeImproperFiles.
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM MelririxCheckingFileEntity WHERE isProper==1 ORDER BY createdAt DESC", 0);
        return androidx.room.CoroutinesRoom.createFlow(this.__db, false, new String[]{"MelririxCheckingFileEntity"}, new SelectEntitiesCallable(this, _statement));
    }

    @Override
    public final kotlinx.coroutines.flow.Flow observeImproperFiles() {
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM MelririxCheckingFileEntity WHERE isProper==0 ORDER BY createdAt DESC", 0);
        return androidx.room.CoroutinesRoom.createFlow(this.__db, false, new String[]{"MelririxCheckingFileEntity"}, new SelectImproperFilesCallable(this, _statement));
    }

    @Override
    public final Object insertUploadingFile(UploadingFileEntity uploadingFile, Continuation $completion) {
        // Passing true runs the insert callable inside a transaction. Unlike the reads, this
        // execute overload takes no CancellationSignal.
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new InsertSummaryCallable(this, uploadingFile), $completion);
    }

    @Override
    public final Object insertTrackingFile(TrackingFileEntity process, Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new InsertProcessCallable(this, process), $completion);
    }

    @Override
    public final Object insertCheckingFile(CheckingFileEntity checkingFile, Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new InsertSegmentCallable(this, checkingFile), $completion);
    }

    @Override
    public final Object insertProcessedFile(ProcessedFileEntity processedFile, Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new InsertFileCallable(this, processedFile), $completion);
    }

    @Override
    public final Object deleteProcessedFile(int id, Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new DeleteByIdCallable(this, id), $completion);
    }

    @Override
    public final Object updateTitle(String tokenId, int status, Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new UpdateTitleByIdCallable(this, tokenId, status), $completion);
    }

    @Override
    public final Object deleteTrackingFile(String tokenId, Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new DeleteByTokenCallable(this, tokenId), $completion);
    }

    /**
     * systemTime and bootTime are boxed Longs and are handed to the callable unchanged, so null
     * can reach it.
     */
    @Override
    public final Object saveRequestTimes(Long systemTime, Long bootTime, Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new UpdateRangeCallable(this, systemTime, bootTime), $completion);
    }

    @Override
    public final Object updateCheckingFileValidity(String tokenId, Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new UpdateFileByTokenCallable(this, tokenId), $completion);
    }

    @Override
    public final Object deleteCheckingFile(String id, Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new DeleteByFilePathCallable(this, id), $completion);
    }

    @Override
    public final Object deleteUploadingFile(String id, Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new DeleteByTitleCallable(this, id), $completion);
    }

    @Override
    public final Object markFileAsSeen(int id, Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new UpdateSeenByIdCallable(this, id), $completion);
    }
}
