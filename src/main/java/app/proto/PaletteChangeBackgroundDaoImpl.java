/*
 * Room-backed data access for the change-background feature: blocking reads turn cursor rows into
 * entities, reactive reads return Flows that Room re-runs when the named tables change, and writes
 * plus one list read are wrapped in callables passed to CoroutinesRoom.execute with the caller's
 * Continuation. The constructor builds every insert, update and delete adapter and shared
 * statement once against the same database, and the callables receive this DAO instance. Static
 * converters map enum values to and from their stored text and throw on anything unknown. Each
 * blocking method opens a Sentry child span only when a parent span is active, and finishes it in
 * a finally block.
 */
package app.proto;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;

import androidx.room.RoomDatabase;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.config.dao.MultiEntityInsertAdapter;
import app.config.dao.PaletteGalleryInsertAdapter;
import app.config.dao.SqlStatement;
import app.cyraro.data.ModalDeleteQuery;
import app.palette.data.UpdateOrDeleteStatement;
import app.utils.data.SystemAndBootTime;

import converter.CollectionHelpers;
import dao.DeleteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import palette.background.PaletteChangeBackgroundGallerySampleEntity;
import palette.background.PaletteChangeBackgroundHistoryEntity;
import palette.background.PaletteChangeBackgroundProcessedRequestEntity;
import palette.background.PaletteChangeBackgroundProcessedRequestEntity.ProcessedRequestKind;
import palette.background.PaletteChangeBackgroundRequestEntity;
import palette.background.PaletteChangeBackgroundRequestEntity.RequestMode;
import palette.background.PaletteChangeBackgroundRequestEntity.RequestSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements PaletteChangeBackgroundDao over one RoomDatabase; every method here uses the database
 * and adapter fields set in the constructor.
 */
public final class PaletteChangeBackgroundDaoImpl implements PaletteChangeBackgroundDao {
    /**
     * The single database used by all queries, Flows and transactions in this class; the adapters
     * and statements below are bound to it too.
     */
    public final RoomDatabase database;
    public final RequestEntityInsertionAdapter insertRequestAdapter;
    public final ProcessedRequestInsertAdapter insertProcessedAdapter;
    public final MultiEntityInsertAdapter insertSampleAdapter;
    public final PaletteGalleryInsertAdapter upsertSampleAdapter;
    public final GallerySampleDeleteAdapter deleteRequestAdapter;
    public final RequestUpdateAdapter deleteProcessedAdapter;
    public final SqlStatement updateRequestAdapter;
    public final DeleteStatement clearStatementAdapter;
    public final UpdateOrDeleteStatement clearAllStatement;

    /**
     * Creates every adapter and shared statement up front so that their compiled SQL can be reused
     * across calls. The integer passed to each statement constructor is forwarded unchanged, and
     * the meaning of each value lies in those classes.
     */
    public PaletteChangeBackgroundDaoImpl(RoomDatabase viraDb_Impl) {
        this.database = viraDb_Impl;
        this.insertRequestAdapter = new RequestEntityInsertionAdapter(this, viraDb_Impl);
        this.insertProcessedAdapter = new ProcessedRequestInsertAdapter(this, viraDb_Impl);
        this.insertSampleAdapter = new MultiEntityInsertAdapter(viraDb_Impl, 2);
        this.upsertSampleAdapter = new PaletteGalleryInsertAdapter(viraDb_Impl, 1);
        this.deleteRequestAdapter = new GallerySampleDeleteAdapter(viraDb_Impl);
        this.deleteProcessedAdapter = new RequestUpdateAdapter(this, viraDb_Impl);
        this.updateRequestAdapter = new SqlStatement(viraDb_Impl, 1);
        this.clearStatementAdapter = new DeleteStatement(viraDb_Impl, 1);
        // The instance is created but never kept
        new ModalDeleteQuery(viraDb_Impl, 3);
        this.clearAllStatement = new UpdateOrDeleteStatement(viraDb_Impl, 4);
    }

    /**
     * Chooses the text by ordinal, so it depends on the declaration order of RequestSource. For
     * example, ordinal 0 gives "GalleryItem" and ordinal 1 gives "SampleItem". Any other ordinal
     * throws IllegalArgumentException.
     */
    public static String requestSourceToString(PaletteChangeBackgroundDaoImpl dao, RequestSource requestSource) {
        switch (requestSource.ordinal()) {
            case 0:
                return "GalleryItem";
            case 1:
                return "SampleItem";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + requestSource);
        }
    }

    /**
     * Matching is exact and case-sensitive: "VqaTrack" gives RequestMode.VqaTrack, but "vqaTrack"
     * throws IllegalArgumentException. A null argument makes the Java string switch throw
     * NullPointerException before any case is tried.
     */
    public static RequestMode stringToRequestMode(PaletteChangeBackgroundDaoImpl dao, String _value) {
        switch (_value) {
            case "ChangeBackgroundDownload":
                return RequestMode.ChangeBackgroundDownload;
            case "PromptNsfwRequest":
                return RequestMode.PromptNsfwRequest;
            case "VqaRequest":
                return RequestMode.VqaRequest;
            case "ChangeBackgroundRequest":
                return RequestMode.ChangeBackgroundRequest;
            case "CustomImageSampleDownload":
                return RequestMode.CustomImageSampleDownload;
            case "VqaTrack":
                return RequestMode.VqaTrack;
            case "PromptNsfwTrack":
                return RequestMode.PromptNsfwTrack;
            case "ChangeBackgroundTrack":
                return RequestMode.ChangeBackgroundTrack;
            case "CustomImagePreprocess":
                return RequestMode.CustomImagePreprocess;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    /**
     * Inverse of stringToRequestMode for all nine values, keyed on ordinal. Reordering the
     * RequestMode constants would change which text gets written; for example, ordinal 3 currently
     * maps to "CustomImagePreprocess". Each string must match a case in stringToRequestMode
     * exactly, or rows written with it cannot be read back.
     */
    public static String requestModeToString(PaletteChangeBackgroundDaoImpl dao, RequestMode requestMode) {
        switch (requestMode.ordinal()) {
            case 0:
                return "ChangeBackgroundDownload";
            case 1:
                return "ChangeBackgroundRequest";
            case 2:
                return "ChangeBackgroundTrack";
            case 3:
                return "CustomImagePreprocess";
            case 4:
                return "CustomImageSampleDownload";
            case 5:
                return "PromptNsfwRequest";
            case 6:
                return "PromptNsfwTrack";
            case 7:
                return "VqaRequest";
            case 8:
                return "VqaTrack";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + requestMode);
        }
    }

    /**
     * Decodes the status column in getProcessedRequest. Twelve stored texts are accepted, and any
     * other value throws IllegalArgumentException. That exception leaves the read, but the read's
     * finally block still closes its cursor. Note that "CustomImagePreProcess" here uses a capital
     * P, unlike the RequestMode text "CustomImagePreprocess".
     */
    public static ProcessedRequestKind stringToResultStatus(String _value) {
        switch (_value) {
            case "RateLimit":
                return ProcessedRequestKind.RateLimit;
            case "VqaNsfw":
                return ProcessedRequestKind.VqaNsfw;
            case "Unknown":
                return ProcessedRequestKind.Unknown;
            case "SampleDownload":
                return ProcessedRequestKind.SampleDownload;
            case "PromptTranslation":
                return ProcessedRequestKind.PromptTranslation;
            case "PromptNsfw":
                return ProcessedRequestKind.PromptNsfw;
            case "CustomImagePreProcess":
                return ProcessedRequestKind.CustomImagePreProcess;
            case "NotFound":
                return ProcessedRequestKind.NotFound;
            case "SingleResult":
                return ProcessedRequestKind.SingleResult;
            case "EmptyMask":
                return ProcessedRequestKind.EmptyMask;
            case "Cancelled":
                return ProcessedRequestKind.Cancelled;
            case "MultipleResult":
                return ProcessedRequestKind.MultipleResult;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    @Override // app.proto.PaletteChangeBackgroundDao
    public Flow observeRequests() {
        // Selects the five newest history rows by createdAt. The statement takes no arguments, so
        // its bind count is 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PaletteChangeBackgroundHistoryEntity ORDER BY createdAt DESC LIMIT 5", 0);
        final String[] tableNames = {"PaletteChangeBackgroundHistoryEntity"};
        PromptHistoryQuery promptHistoryQuery = new PromptHistoryQuery(this, _statement);
        // Because inTransaction is false, each query runs without a wrapping transaction. Room
        // invalidates the Flow and runs the query again when the history table listed in
        // tableNames changes.
        return CoroutinesRoom.createFlow(this.database, false, tableNames, promptHistoryQuery);
    }

    @Override // app.proto.PaletteChangeBackgroundDao
    public PaletteChangeBackgroundProcessedRequestEntity getProcessedRequest(String id) {
        ISpan _spanParent = Sentry.getSpan();
        ISpan _span = null;
        if (_spanParent != null) {
            _span = _spanParent.startChild("db.sql.room", "ai.ralrevia.app.features.palette.changeBackground.data.PaletteChangeBackgroundDao");
        }
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PaletteChangeBackgroundProcessedRequestEntity WHERE id =?", 1);
        _statement.bindString(1, id);
        // This blocking query must not run inside a suspending transaction, and Room checks that
        // here before touching the cursor.
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            // Each column index is looked up once before any row is read. getColumnIndexOrThrow
            // fails right away if the table no longer has a column with that name.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
            int _cursorIndexOfResultPaths = CursorUtil.getColumnIndexOrThrow(_cursor, "resultPaths");
            int _cursorIndexOfPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "prompt");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            int _cursorIndexOfRateLimitedAtSystemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "rateLimitedAtSystemTime");
            int _cursorIndexOfRateLimitedAtBootTime = CursorUtil.getColumnIndexOrThrow(_cursor, "rateLimitedAtBootTime");
            PaletteChangeBackgroundProcessedRequestEntity processedRequestEntity = null;
            if (_cursor.moveToFirst()) {
                String _tmpId = _cursor.getString(_cursorIndexOfId);
                ProcessedRequestKind _tmpStatus = stringToResultStatus(_cursor.getString(_cursorIndexOfStatus));
                // trackId and prompt may be null, so they are checked with isNull. id, status,
                // resultPaths and createdAt are read without a null check.
                String _tmpTrackId = _cursor.isNull(_cursorIndexOfTrackId) ? null : _cursor.getString(_cursorIndexOfTrackId);
                // resultPaths is stored as a single string and turned back into a List by
                // CollectionHelpers.stringToList.
                List _tmpResultPaths = CollectionHelpers.stringToList(_cursor.getString(_cursorIndexOfResultPaths));
                String _tmpPrompt = _cursor.isNull(_cursorIndexOfPrompt) ? null : _cursor.getString(_cursorIndexOfPrompt);
                long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                SystemAndBootTime _tmpRateLimitedAt;
                // Both columns empty means no rate limit was recorded
                if (_cursor.isNull(_cursorIndexOfRateLimitedAtSystemTime) && _cursor.isNull(_cursorIndexOfRateLimitedAtBootTime)) {
                    _tmpRateLimitedAt = null;
                } else {
                    // This branch runs when at least one of the two columns is set. A row with
                    // only one of them filled still produces a SystemAndBootTime, built from both
                    // getLong reads.
                    long _tmpSystemTime = _cursor.getLong(_cursorIndexOfRateLimitedAtSystemTime);
                    long _tmpBootTime = _cursor.getLong(_cursorIndexOfRateLimitedAtBootTime);
                    _tmpRateLimitedAt = new SystemAndBootTime(_tmpSystemTime, _tmpBootTime);
                }
                processedRequestEntity = new PaletteChangeBackgroundProcessedRequestEntity(_tmpId, _tmpStatus, _tmpTrackId, _tmpResultPaths, _tmpPrompt, _tmpCreatedAt, _tmpRateLimitedAt);
            }
            return processedRequestEntity;
        } finally {
            _cursor.close();
            if (_span != null) {
                _span.finish();
            }
            _statement.release();
        }
    }

    @Override // app.proto.PaletteChangeBackgroundDao
    public Object insertPromptHistory(PaletteChangeBackgroundHistoryEntity historyEntity, Continuation continuationImpl) {
        InsertOtherEntityCallable _tmpCallable = new InsertOtherEntityCallable(this, historyEntity);
        return CoroutinesRoom.execute(this.database, true, _tmpCallable, continuationImpl);
    }

    @Override // app.proto.PaletteChangeBackgroundDao
    public Object insertRequest(PaletteChangeBackgroundRequestEntity requestEntity, Continuation continuationImpl) {
        // Same pattern as insertPromptHistory: InsertRequestCallable gets this DAO and the entity,
        // and it runs inside a transaction.
        return CoroutinesRoom.execute(this.database, true, new InsertRequestCallable(this, requestEntity), continuationImpl);
    }

    @Override // app.proto.PaletteChangeBackgroundDao
    public void trimPromptHistory() {
        ISpan _spanParent = Sentry.getSpan();
        ISpan _span = null;
        if (_spanParent != null) {
            _span = _spanParent.startChild("db.sql.room", "ai.ralrevia.app.features.palette.changeBackground.data.PaletteChangeBackgroundDao");
        }
        this.database.assertNotSuspendingTransaction();
        SharedSQLiteStatement _stmtHolder = this.clearAllStatement;
        // acquire hands out the shared compiled statement. The outer finally always gives it back
        // with release, even if beginTransaction throws.
        SupportSQLiteStatement statement = _stmtHolder.acquire();
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // The span is marked OK only after the transaction has been flagged successful. If
                // executeUpdateDelete throws, the span finishes with no status set.
                this.database.setTransactionSuccessful();
                if (_span != null) {
                    _span.setStatus(SpanStatus.OK);
                }
            } finally {
                // endTransaction commits only when setTransactionSuccessful was reached; otherwise
                // the update is rolled back.
                this.database.endTransaction();
                if (_span != null) {
                    _span.finish();
                }
            }
        } finally {
            _stmtHolder.release(statement);
        }
    }

    @Override // app.proto.PaletteChangeBackgroundDao
    public Object insertProcessedRequest(PaletteChangeBackgroundProcessedRequestEntity processedRequestEntity, Continuation continuationImpl) {
        // InsertResultCallable gets this DAO and the entity, and it runs inside a transaction.
        return CoroutinesRoom.execute(this.database, true, new InsertResultCallable(this, processedRequestEntity), continuationImpl);
    }

    @Override // app.proto.PaletteChangeBackgroundDao
    public Flow observeProcessedRequests(String str) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PaletteChangeBackgroundRequestEntity WHERE id =?", 1);
        _statement.bindString(1, str);
        final String[] tableNames = {"PaletteChangeBackgroundRequestEntity"};
        FirstRequestQuery firstRequestQuery = new FirstRequestQuery(this, _statement);
        return CoroutinesRoom.createFlow(this.database, false, tableNames, firstRequestQuery);
    }

    @Override // app.proto.PaletteChangeBackgroundDao
    public Object deleteSamples(ArrayList list, Continuation continuationImpl) {
        // Passes the list unchanged to InsertAllCallable and runs it inside a transaction.
        return CoroutinesRoom.execute(this.database, true, new InsertAllCallable(this, list), continuationImpl);
    }

    @Override // app.proto.PaletteChangeBackgroundDao
    public Object replaceSamples(List list, Continuation continuationImpl) {
        // Passes the list to InsertListCallable and runs it inside a transaction.
        return CoroutinesRoom.execute(this.database, true, new InsertListCallable(this, list), continuationImpl);
    }

    @Override // app.proto.PaletteChangeBackgroundDao
    public Object clearProcessedRequests(Continuation clearProcessedRequestsContinuation) {
        // DeleteAllCallable gets only this DAO, and it runs inside a transaction.
        return CoroutinesRoom.execute(this.database, true, new DeleteAllCallable(this), clearProcessedRequestsContinuation);
    }

    @Override // app.proto.PaletteChangeBackgroundDao
    public Object listSampleIndexes(String str, Continuation continuationImpl) {
        // Passes the string to DeleteByIdCallable and runs it inside a transaction.
        return CoroutinesRoom.execute(this.database, true, new DeleteByIdCallable(this, str), continuationImpl);
    }

    @Override // app.proto.PaletteChangeBackgroundDao
    public PaletteChangeBackgroundGallerySampleEntity getSample(String str) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PaletteChangeBackgroundGallerySampleEntity where smallImageUrl=?", 1);
        _statement.bindString(1, str);
        ISpan _spanParent = Sentry.getSpan();
        ISpan _span = null;
        if (_spanParent != null) {
            _span = _spanParent.startChild("db.sql.room", "ai.ralrevia.app.features.palette.changeBackground.data.PaletteChangeBackgroundDao");
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            int _cursorIndexOfSmallImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "smallImageUrl");
            int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            int _cursorIndexOfLargeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "largeImageUrl");
            int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
            int _cursorIndexOfSmallImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "smallImagePath");
            int _cursorIndexOfLargeImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "largeImagePath");
            PaletteChangeBackgroundGallerySampleEntity gallerySampleEntity = null;
            if (_cursor.moveToFirst()) {
                String _tmpSmallImageUrl = _cursor.getString(_cursorIndexOfSmallImageUrl);
                String _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                String _tmpLargeImageUrl = _cursor.getString(_cursorIndexOfLargeImageUrl);
                long _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                // The two image path columns may be null. The URLs, the category and lastUpdated
                // are read without a null check.
                String _tmpSmallImagePath = !_cursor.isNull(_cursorIndexOfSmallImagePath) ? _cursor.getString(_cursorIndexOfSmallImagePath) : null;
                String _tmpLargeImagePath = !_cursor.isNull(_cursorIndexOfLargeImagePath) ? _cursor.getString(_cursorIndexOfLargeImagePath) : null;
                gallerySampleEntity = new PaletteChangeBackgroundGallerySampleEntity(_tmpSmallImageUrl, _tmpCategory, _tmpLargeImageUrl, _tmpLastUpdated, _tmpSmallImagePath, _tmpLargeImagePath);
            }
            return gallerySampleEntity;
        } finally {
            _cursor.close();
            if (_span != null) {
                _span.finish();
            }
            _statement.release();
        }
    }

    @Override // app.proto.PaletteChangeBackgroundDao
    public Object saveSample(Continuation paletteRequestsLoader) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PaletteChangeBackgroundRequestEntity", 0);
        CancellationSignal _cancellation = new CancellationSignal();
        RequestListQuery requestListQuery = new RequestListQuery(this, _statement);
        return CoroutinesRoom.execute(this.database, false, _cancellation, requestListQuery, paletteRequestsLoader);
    }

    @Override // app.proto.PaletteChangeBackgroundDao
    public Flow observeSamples() {
        // Emits all processed requests, newest first by createdAt, and runs again whenever that
        // table changes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PaletteChangeBackgroundProcessedRequestEntity ORDER BY createdAt DESC", 0);
        final String[] tableNames = {"PaletteChangeBackgroundProcessedRequestEntity"};
        ProcessedRequestListQuery processedRequestListQuery = new ProcessedRequestListQuery(this, _statement);
        return CoroutinesRoom.createFlow(this.database, false, tableNames, processedRequestListQuery);
    }

    @Override // app.proto.PaletteChangeBackgroundDao
    public Object updateRequest(PaletteChangeBackgroundRequestEntity requestEntity, Continuation continuationImpl) {
        UpdateCallable _tmpCallable = new UpdateCallable(this, requestEntity);
        return CoroutinesRoom.execute(this.database, true, _tmpCallable, continuationImpl);
    }

    @Override // app.proto.PaletteChangeBackgroundDao
    public ArrayList getAllSamples() {
        ISpan _spanParent = Sentry.getSpan();
        ISpan _span = null;
        if (_spanParent != null) {
            _span = _spanParent.startChild("db.sql.room", "ai.ralrevia.app.features.palette.changeBackground.data.PaletteChangeBackgroundDao");
        }
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PaletteChangeBackgroundGallerySampleEntity", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            int _cursorIndexOfSmallImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "smallImageUrl");
            int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            int _cursorIndexOfLargeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "largeImageUrl");
            int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
            int _cursorIndexOfSmallImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "smallImagePath");
            int _cursorIndexOfLargeImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "largeImagePath");
            // The list is presized to the cursor's row count. If the table is empty, moveToNext is
            // false at once and an empty list is returned, not null.
            ArrayList arrayList = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpSmallImageUrl = _cursor.getString(_cursorIndexOfSmallImageUrl);
                String _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                String _tmpLargeImageUrl = _cursor.getString(_cursorIndexOfLargeImageUrl);
                long _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                String _tmpSmallImagePath = _cursor.isNull(_cursorIndexOfSmallImagePath) ? null : _cursor.getString(_cursorIndexOfSmallImagePath);
                String _tmpLargeImagePath = _cursor.isNull(_cursorIndexOfLargeImagePath) ? null : _cursor.getString(_cursorIndexOfLargeImagePath);
                arrayList.add(new PaletteChangeBackgroundGallerySampleEntity(_tmpSmallImageUrl, _tmpCategory, _tmpLargeImageUrl, _tmpLastUpdated, _tmpSmallImagePath, _tmpLargeImagePath));
            }
            return arrayList;
        } finally {
            // As in the other blocking reads, the cursor is closed, then the span is finished, and
            // then the pooled statement is released, whether or not mapping a row threw.
            _cursor.close();
            if (_span != null) {
                _span.finish();
            }
            _statement.release();
        }
    }
}
