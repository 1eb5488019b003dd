/*
 * Exposes storage for uploads, processed images and tracking rows through one DAO object built
 * over a RoomDatabase. The constructor builds every insert adapter and SQL statement once against
 * the same database. Every method taking a Continuation, except getUploadedImage, hands a callable
 * built from this instance and its argument to CoroutinesRoom.execute with the transaction flag
 * set. getUploadedImage runs outside a transaction with a cancellation signal. getUploadingFile is
 * the only blocking call and must not run inside a suspending transaction.
 */
package app.palette.data;

import kotlinx.coroutines.flow.Flow;

import androidx.room.RoomDatabase;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;

import kotlin.coroutines.Continuation;

import data.palette.PaletteEnhancementProcessedEntity;
import data.palette.PaletteEnhancementTrackingEntity;
import data.palette.PaletteEnhancementUploadingEntity;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import io.sentry.ISpan;
import io.sentry.Sentry;

/**
 * Room-style data source over RoomDatabase. The suspending operations hand their work to a callable
 * that RoomCoroutines.execute runs, and the continuation resumes with its result. The observe
 * methods return flows that re-run their query when the named table changes.
 */
public final class PaletteEnhancementDatabase implements PaletteEnhancementDao {
    /**
     * The database handle that every adapter, statement, query and callable here is bound to.
     */
    public final RoomDatabase __db;
    /**
     * Each adapter and statement from here down is created once in the constructor, bound to __db
     * and exposed as a public final field, so objects handed this instance can reach it.
     */
    public final UploadingFileInsertAdapter __insertionAdapterOfPaletteEnhancementUploadingEntity;
    public final ProcessedFileInsertAdapter __insertionAdapterOfPaletteEnhancementProcessedEntity;
    public final TrackingFileInsertAdapter __insertionAdapterOfPaletteEnhancementTrackingEntity;
    public final UpdateOrDeleteStatement __deletionAdapterOfPaletteEnhancementUploadingEntity;
    public final DeleteOrSyncStatement __deletionAdapterOfPaletteEnhancementProcessedEntity;
    public final ClearTableStatement __updateAdapterOfPaletteEnhancementTrackingEntity;
    public final ConversationTitleStatement __updateAdapterOfPaletteEnhancementUploadingEntity;
    public final PaletteSqlStatement __deletionAdapterOfPaletteEnhancementTrackingEntity;
    public final MarkSuccessStatement __statementOfPaletteEnhancement;
    /**
     * Binds each helper to the same __db; the second argument 0 is passed unchanged to each helper
     * constructor that takes one.
     */
    public PaletteEnhancementDatabase(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPaletteEnhancementUploadingEntity = new UploadingFileInsertAdapter(__db, 0);
        this.__insertionAdapterOfPaletteEnhancementProcessedEntity = new ProcessedFileInsertAdapter(__db, 0);
        this.__insertionAdapterOfPaletteEnhancementTrackingEntity = new TrackingFileInsertAdapter(__db);
        this.__deletionAdapterOfPaletteEnhancementUploadingEntity = new UpdateOrDeleteStatement(__db, 0);
        this.__deletionAdapterOfPaletteEnhancementProcessedEntity = new DeleteOrSyncStatement(__db, 0);
        new FailureTimeUpdateStatement(__db, 0);
        this.__updateAdapterOfPaletteEnhancementTrackingEntity = new ClearTableStatement(__db, 0);
        this.__updateAdapterOfPaletteEnhancementUploadingEntity = new ConversationTitleStatement(__db, 0);
        this.__deletionAdapterOfPaletteEnhancementTrackingEntity = new PaletteSqlStatement(__db, 0);
        this.__statementOfPaletteEnhancement = new MarkSuccessStatement(__db, 0);
    }
    /**
     * Suspends until the callable finishes inside a transaction, as the true argument requests;
     * the returned Object is either the result or the coroutine suspension marker, as with any
     * Continuation-based suspend call.
     */
    @Override
    public Object insertUploading(final PaletteEnhancementUploadingEntity entity,
            final Continuation continuation) {
        return CoroutinesRoom.execute(__db, true, new PaletteEnhancementUpsertCallable(this, entity), continuation);
    }
    @Override
    public Object insertEnhancement(final PaletteEnhancementProcessedEntity entity,
            final Continuation continuation) {
        return CoroutinesRoom.execute(__db, true, new PaletteEnhancementDeleteCallable(this, entity), continuation);
    }
    @Override
    public Object insertTracking(final PaletteEnhancementTrackingEntity entity,
            final Continuation continuation) {
        return CoroutinesRoom.execute(__db, true, new PaletteEnhancementInsertCallable(this, entity), continuation);
    }
    @Override
    public Object deleteUploadingFile(final String id,
            final Continuation continuation) {
        return CoroutinesRoom.execute(__db, true, new PaletteEnhancementDeleteByKeyAltCallable(this, id), continuation);
    }
    @Override
    public Object clearUploads(final Continuation continuation) {
        return CoroutinesRoom.execute(__db, true, new PaletteEnhancementClearCallable(this), continuation);
    }
    @Override
    public Object clearImages(final Continuation continuation) {
        return CoroutinesRoom.execute(__db, true, new DeleteAllPaletteEnhancementTransaction(this), continuation);
    }
    @Override
    public Object clearTrackings(final Continuation continuation) {
        return CoroutinesRoom.execute(__db, true, new PaletteEnhancementClearAllCallable(this), continuation);
    }
    /**
     * The continuation arrives as the parameter entity, and only key reaches the callable.
     */
    @Override
    public Object updateTrackingResult(final String key, final Continuation entity) {
        return CoroutinesRoom.execute(__db, true, new PaletteEnhancementClearByKeyCallable(this, key), entity);
    }
    /**
     * Blocking lookup of one uploading row by id, returning null when no row matches. When Sentry
     * has an active span, the query is timed as a child span, which the finally block finishes
     * whether the read succeeds or throws.
     */
    @Override
    public PaletteEnhancementUploadingEntity getUploadingFile(final String id) {
        final ISpan span;
        final ISpan parentSpan = Sentry.getSpan();
        if (parentSpan != null) {
            span = parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.palette.enhancement.data.PaletteEnhancementDao");
        } else {
            span = null;
        }
        // LIMIT 1 together with moveToFirst means at most the first matching row is read; one bind
        // slot is reserved for id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PaletteEnhancementUploadingEntity WHERE id =? LIMIT 1", 1);
        _statement.bindString(1, id);
        // Throws if called from inside a suspending transaction, because this query runs
        // synchronously on the calling thread.
        this.__db.assertNotSuspendingTransaction();
        // The cursor stays open until the finally block, so any early exit must still pass through
        // it.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column indices are resolved by name once before reading; getColumnIndexOrThrow
            // throws if the table lacks any of these columns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "scale");
            final int _cursorIndexOfInputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "inputFilePath");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final PaletteEnhancementUploadingEntity _result;
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final int _tmpScale;
                _tmpScale = _cursor.getInt(_cursorIndexOfScale);
                final String _tmpInputFilePath;
                _tmpInputFilePath = _cursor.getString(_cursorIndexOfInputFilePath);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                _result = new PaletteEnhancementUploadingEntity(_tmpId, _tmpScale, _tmpInputFilePath, _tmpCreatedAt);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Cleanup runs on both the success and the exception path: the cursor is closed, the
            // span finished and the pooled statement released for reuse by acquire.
            _cursor.close();
            if (span != null) {
                span.finish();
            }
            _statement.release();
        }
    }
    /**
     * Uses the same transactional path as the writes, passing only token to the callable.
     */
    @Override
    public Object getEnhancementByToken(final String token,
            final Continuation continuation) {
        return CoroutinesRoom.execute(__db, true, new PaletteEnhancementDeleteByKeyCallable(this, token), continuation);
    }
    /**
     * Reads outside a transaction. The statement is bound here and handed to TrackingFileQuery,
     * and the CancellationSignal lets Room cancel the query when the calling coroutine is
     * cancelled.
     */
    @Override
    public Object getUploadedImage(final String id, final Continuation continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PaletteEnhancementTrackingEntity WHERE id=?", 1);
        _statement.bindString(1, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new TrackingFileQuery(this, _statement), continuation);
    }
    /**
     * The statement has no bind arguments. The table array names what the flow watches, and rows
     * arrive with the newest createdAt first.
     */
    @Override
    public Flow observeUploads() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PaletteEnhancementUploadingEntity ORDER BY createdAt DESC", 0);
        final String[] type = new String[] {"PaletteEnhancementUploadingEntity"};
        return CoroutinesRoom.createFlow(__db, false, type, new UploadingFileListQuery(this, _statement));
    }
    @Override
    public Flow observeEnhancements() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PaletteEnhancementProcessedEntity ORDER BY createdAt DESC", 0);
        final String[] type = new String[] {"PaletteEnhancementProcessedEntity"};
        return CoroutinesRoom.createFlow(__db, false, type, new ProcessedFileListQuery(this, _statement));
    }
    @Override
    public Flow observeTrackings() {
        // Tracking rows are ordered by insertSystemTime rather than createdAt, newest first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PaletteEnhancementTrackingEntity ORDER BY insertSystemTime DESC", 0);
        final String[] type = new String[] {"PaletteEnhancementTrackingEntity"};
        return CoroutinesRoom.createFlow(__db, false, type, new TrackingFileListQuery(this, _statement));
    }
}
