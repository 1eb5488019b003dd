package app.proto;

import ai.ralrevia.app.utils.data.db.ViraDb_Impl;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.config.dao.MultiEntityInsertAdapter;
import app.config.dao.PaletteGalleryInsertAdapter;
import adapters.SqlStatement;
import app.cyraro.data.ModalDeleteQuery;
import app.palette.data.UpdateOrDeleteStatement;
import app.palette.requests.PaletteRequestsLoader;
import app.utils.data.SystemAndBootTime;

import helpers.CollectionHelpers;
import statements.ClearStatementAdapter;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import palette.background.GallerySampleEntity;
import palette.background.HistoryEntity;
import palette.background.PaletteChangeBackgroundProcessedRequestEntity;
import palette.background.PaletteChangeBackgroundProcessedRequestEntity.ProcessedRequestKind;
import palette.background.PaletteChangeBackgroundRequestEntity;
import palette.background.PaletteChangeBackgroundRequestEntity.RequestMode;
import palette.background.PaletteChangeBackgroundRequestEntity.RequestSource;

import java.util.ArrayList;
import java.util.List;

public final class PaletteChangeBackgroundDaoImpl implements PaletteChangeBackgroundDao {
    public final ViraDb_Impl database;
    public final RequestInsertAdapter insertRequestAdapter;
    public final ProcessedRequestInsertAdapter insertProcessedAdapter;
    public final MultiEntityInsertAdapter insertSampleAdapter;
    public final PaletteGalleryInsertAdapter upsertSampleAdapter;
    public final GallerySampleDeleteAdapter deleteRequestAdapter;
    public final RequestUpdateAdapter deleteProcessedAdapter;
    public final SqlStatement updateRequestAdapter;
    public final ClearStatementAdapter clearStatementAdapter;
    public final UpdateOrDeleteStatement clearAllStatement;

    public PaletteChangeBackgroundDaoImpl(ViraDb_Impl viraDb_Impl) {
        this.database = viraDb_Impl;
        this.insertRequestAdapter = new RequestInsertAdapter(this, viraDb_Impl);
        this.insertProcessedAdapter = new ProcessedRequestInsertAdapter(this, viraDb_Impl);
        this.insertSampleAdapter = new MultiEntityInsertAdapter(viraDb_Impl, 2);
        this.upsertSampleAdapter = new PaletteGalleryInsertAdapter(viraDb_Impl, 1);
        this.deleteRequestAdapter = new GallerySampleDeleteAdapter(viraDb_Impl);
        this.deleteProcessedAdapter = new RequestUpdateAdapter(this, viraDb_Impl);
        this.updateRequestAdapter = new SqlStatement(viraDb_Impl, 1);
        this.clearStatementAdapter = new ClearStatementAdapter(viraDb_Impl, 1);
        // The instance is created but never kept
        new ModalDeleteQuery(viraDb_Impl, 3);
        this.clearAllStatement = new UpdateOrDeleteStatement(viraDb_Impl, 4);
    }

    /**
     * Maps each source to the text stored in the database. It switches on ordinal(), so the case
     * numbers must follow the declaration order of RequestSource. Reordering the enum, or renaming
     * a returned string, changes what gets written and breaks reading back existing rows. Any
     * value with no case throws instead of being stored.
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
     * Inverse of requestModeToString. It matches exact, case-sensitive text. A stored value
     * outside these nine names throws IllegalArgumentException rather than returning a default, so
     * one bad row makes the whole read fail.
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
     * Ordinal-based like requestSourceToString, so cases 0 to 8 must track the declaration order
     * of RequestMode. The strings returned here must stay exactly the ones stringToRequestMode
     * accepts. Otherwise a row written now cannot be read back later.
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
     * Reads the status column back into ProcessedRequestKind. Matching is exact. An unrecognised
     * string throws, so getProcessedRequest fails on such a row instead of returning it. The
     * stored spelling is the contract: for example "CustomImagePreProcess" with a capital P,
     * unlike RequestMode's "CustomImagePreprocess".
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
    public Ib.V_2 observeRequests() {
        // Emits only the five newest history rows, newest first by createdAt.
        final I5.s_2 _statement = I5.s_2.f(0, "SELECT * FROM PaletteChangeBackgroundHistoryEntity ORDER BY createdAt DESC LIMIT 5");
        // Must name the table read in the FROM clause above.
        final String[] tableNames = {"PaletteChangeBackgroundHistoryEntity"};
        PromptHistoryQuery promptHistoryQuery = new PromptHistoryQuery(this, _statement);
        return A7.C_2.j(this.database, false, tableNames, promptHistoryQuery);
    }

    @Override // app.proto.PaletteChangeBackgroundDao
    public PaletteChangeBackgroundProcessedRequestEntity getProcessedRequest(String id) {
        // A child span is made only when a parent span is active. With none, the query still runs
        // untraced.
        ISpan _spanParent = Sentry.d();
        ISpan _span = null;
        if (_spanParent != null) {
            _span = _spanParent.startChild("db.sql.room", "ai.ralrevia.app.features.palette.changeBackground.data.PaletteChangeBackgroundDao");
        }
        final I5.s_2 _statement = I5.s_2.f(1, "SELECT * FROM PaletteChangeBackgroundProcessedRequestEntity WHERE id =?");
        _statement.F(1, id);
        this.database.b();
        Cursor _cursor = K5.b_2.b(this.database, _statement, false);
        try {
            int _cursorIndexOfId = K5.a_2.b(_cursor, "id");
            int _cursorIndexOfStatus = K5.a_2.b(_cursor, "status");
            int _cursorIndexOfTrackId = K5.a_2.b(_cursor, "trackId");
            int _cursorIndexOfResultPaths = K5.a_2.b(_cursor, "resultPaths");
            int _cursorIndexOfPrompt = K5.a_2.b(_cursor, "prompt");
            int _cursorIndexOfCreatedAt = K5.a_2.b(_cursor, "createdAt");
            int _cursorIndexOfRateLimitedAtSystemTime = K5.a_2.b(_cursor, "rateLimitedAtSystemTime");
            int _cursorIndexOfRateLimitedAtBootTime = K5.a_2.b(_cursor, "rateLimitedAtBootTime");
            PaletteChangeBackgroundProcessedRequestEntity processedRequestEntity = null;
            // Only the first matching row is used. If no row has this id, the method returns null.
            if (_cursor.moveToFirst()) {
                String _tmpId = _cursor.getString(_cursorIndexOfId);
                ProcessedRequestKind _tmpStatus = stringToResultStatus(_cursor.getString(_cursorIndexOfStatus));
                String _tmpTrackId = _cursor.isNull(_cursorIndexOfTrackId) ? null : _cursor.getString(_cursorIndexOfTrackId);
                List _tmpResultPaths = CollectionHelpers.stringToList(_cursor.getString(_cursorIndexOfResultPaths));
                String _tmpPrompt = _cursor.isNull(_cursorIndexOfPrompt) ? null : _cursor.getString(_cursorIndexOfPrompt);
                long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                SystemAndBootTime _tmpRateLimitedAt;
                // Both columns empty means no rate limit was recorded
                if (_cursor.isNull(_cursorIndexOfRateLimitedAtSystemTime) && _cursor.isNull(_cursorIndexOfRateLimitedAtBootTime)) {
                    _tmpRateLimitedAt = null;
                } else {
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
                _span.p();
            }
            _statement.g();
        }
    }

    @Override // app.proto.PaletteChangeBackgroundDao
    public Object insertPromptHistory(HistoryEntity historyEntity, InsertPromptHistoryContinuation continuationImpl) {
        AddPromptToHistoryCallable _tmpCallable = new AddPromptToHistoryCallable(this, historyEntity);
        return A7.C_2.l(this.database, _tmpCallable, continuationImpl);
    }

    @Override // app.proto.PaletteChangeBackgroundDao
    public Object insertRequest(PaletteChangeBackgroundRequestEntity requestEntity, InsertRequestContinuation continuationImpl) {
        return A7.C_2.l(this.database, new InsertRequestCallable(this, requestEntity), continuationImpl);
    }

    @Override // app.proto.PaletteChangeBackgroundDao
    public void trimPromptHistory() {
        // Same tracing rule as the reads: no parent span means no child span.
        ISpan _spanParent = Sentry.d();
        ISpan _span = null;
        if (_spanParent != null) {
            _span = _spanParent.startChild("db.sql.room", "ai.ralrevia.app.features.palette.changeBackground.data.PaletteChangeBackgroundDao");
        }
        this.database.b();
        // The statement comes from a held holder and must be handed back through c(). The outer
        // finally does this even if acquiring the transaction or executing throws.
        I5.u_2 _stmtHolder = this.clearAllStatement;
        N5.e_2 statement = _stmtHolder.a();
        try {
            this.database.c();
            try {
                statement.N();
                this.database.n();
                // The span is marked OK only after the statement and the n() call both finish
                // without throwing. On an exception it is finished without that status.
                if (_span != null) {
                    _span.setStatus(SpanStatus.OK);
                }
            } finally {
                // Always runs once c() has returned, and closes the span on both paths.
                this.database.j();
                if (_span != null) {
                    _span.p();
                }
            }
        } finally {
            _stmtHolder.c(statement);
        }
    }

    @Override // app.proto.PaletteChangeBackgroundDao
    public Object insertProcessedRequest(PaletteChangeBackgroundProcessedRequestEntity processedRequestEntity, InsertProcessedRequestContinuation continuationImpl) {
        return A7.C_2.l(this.database, new InsertProcessedRequestCallable(this, processedRequestEntity), continuationImpl);
    }

    @Override // app.proto.PaletteChangeBackgroundDao
    public Ib.V_2 observeProcessedRequests(String str) {
        // Reads from PaletteChangeBackgroundRequestEntity, keyed by id. The bound parameter is the
        // single "?" at index 1.
        final I5.s_2 _statement = I5.s_2.f(1, "SELECT * FROM PaletteChangeBackgroundRequestEntity WHERE id =?");
        _statement.F(1, str);
        // Must list the same table the query above reads.
        final String[] tableNames = {"PaletteChangeBackgroundRequestEntity"};
        FirstRequestQuery firstRequestQuery = new FirstRequestQuery(this, _statement);
        return A7.C_2.j(this.database, false, tableNames, firstRequestQuery);
    }

    @Override // app.proto.PaletteChangeBackgroundDao
    public Object deleteSamples(ArrayList list, DeleteSamplesContinuation continuationImpl) {
        return A7.C_2.l(this.database, new DeleteSamplesCallable(this, list), continuationImpl);
    }

    @Override // app.proto.PaletteChangeBackgroundDao
    public Object replaceSamples(List list, fb.c_2 continuationImpl) {
        return A7.C_2.l(this.database, new ReplaceSamplesCallable(this, list), continuationImpl);
    }

    @Override // app.proto.PaletteChangeBackgroundDao
    public Object clearProcessedRequests(ClearProcessedRequestsContinuation clearProcessedRequestsContinuation) {
        return A7.C_2.l(this.database, new ClearProcessedRequestsCallable(this), clearProcessedRequestsContinuation);
    }

    @Override // app.proto.PaletteChangeBackgroundDao
    public Object listSampleIndexes(String str, fb.c_2 continuationImpl) {
        return A7.C_2.l(this.database, new ListSampleIndexesCallable(this, str), continuationImpl);
    }

    @Override // app.proto.PaletteChangeBackgroundDao
    public GallerySampleEntity getSample(String str) {
        // Lookup is keyed by smallImageUrl. An unmatched URL yields null, and only the first row
        // is mapped.
        final I5.s_2 _statement = I5.s_2.f(1, "SELECT * FROM PaletteChangeBackgroundGallerySampleEntity where smallImageUrl=?");
        _statement.F(1, str);
        ISpan _spanParent = Sentry.d();
        ISpan _span = null;
        if (_spanParent != null) {
            _span = _spanParent.startChild("db.sql.room", "ai.ralrevia.app.features.palette.changeBackground.data.PaletteChangeBackgroundDao");
        }
        this.database.b();
        Cursor _cursor = K5.b_2.b(this.database, _statement, false);
        try {
            int _cursorIndexOfSmallImageUrl = K5.a_2.b(_cursor, "smallImageUrl");
            int _cursorIndexOfCategory = K5.a_2.b(_cursor, "category");
            int _cursorIndexOfLargeImageUrl = K5.a_2.b(_cursor, "largeImageUrl");
            int _cursorIndexOfLastUpdated = K5.a_2.b(_cursor, "lastUpdated");
            int _cursorIndexOfSmallImagePath = K5.a_2.b(_cursor, "smallImagePath");
            int _cursorIndexOfLargeImagePath = K5.a_2.b(_cursor, "largeImagePath");
            GallerySampleEntity gallerySampleEntity = null;
            if (_cursor.moveToFirst()) {
                String _tmpSmallImageUrl = _cursor.getString(_cursorIndexOfSmallImageUrl);
                String _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                String _tmpLargeImageUrl = _cursor.getString(_cursorIndexOfLargeImageUrl);
                long _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                // The two image paths are nullable columns. The other columns are read without a
                // null check.
                String _tmpSmallImagePath = !_cursor.isNull(_cursorIndexOfSmallImagePath) ? _cursor.getString(_cursorIndexOfSmallImagePath) : null;
                String _tmpLargeImagePath = !_cursor.isNull(_cursorIndexOfLargeImagePath) ? _cursor.getString(_cursorIndexOfLargeImagePath) : null;
                gallerySampleEntity = new GallerySampleEntity(_tmpLastUpdated, _tmpSmallImageUrl, _tmpCategory, _tmpLargeImageUrl, _tmpSmallImagePath, _tmpLargeImagePath);
            }
            return gallerySampleEntity;
        } finally {
            _cursor.close();
            if (_span != null) {
                _span.p();
            }
            _statement.g();
        }
    }

    @Override // app.proto.PaletteChangeBackgroundDao
    public Object saveSample(PaletteRequestsLoader paletteRequestsLoader) {
        final I5.s_2 _statement = I5.s_2.f(0, "SELECT * FROM PaletteChangeBackgroundRequestEntity");
        // A fresh signal is made per call, so each load can be cancelled on its own.
        CancellationSignal _cancellation = new CancellationSignal();
        RequestListQuery requestListQuery = new RequestListQuery(this, _statement);
        return A7.C_2.k(this.database, _cancellation, requestListQuery, paletteRequestsLoader);
    }

    @Override // app.proto.PaletteChangeBackgroundDao
    public Ib.V_2 observeSamples() {
        // Covers every processed request, newest first, with no limit, unlike observeRequests.
        final I5.s_2 _statement = I5.s_2.f(0, "SELECT * FROM PaletteChangeBackgroundProcessedRequestEntity ORDER BY createdAt DESC");
        final String[] tableNames = {"PaletteChangeBackgroundProcessedRequestEntity"};
        ProcessedRequestListQuery processedRequestListQuery = new ProcessedRequestListQuery(this, _statement);
        return A7.C_2.j(this.database, false, tableNames, processedRequestListQuery);
    }

    @Override // app.proto.PaletteChangeBackgroundDao
    public Object updateRequest(PaletteChangeBackgroundRequestEntity requestEntity, fb.c_2 continuationImpl) {
        UpdateRequestCallable _tmpCallable = new UpdateRequestCallable(this, requestEntity);
        return A7.C_2.l(this.database, _tmpCallable, continuationImpl);
    }

    @Override // app.proto.PaletteChangeBackgroundDao
    public ArrayList getAllSamples() {
        ISpan _spanParent = Sentry.d();
        ISpan _span = null;
        if (_spanParent != null) {
            _span = _spanParent.startChild("db.sql.room", "ai.ralrevia.app.features.palette.changeBackground.data.PaletteChangeBackgroundDao");
        }
        final I5.s_2 _statement = I5.s_2.f(0, "SELECT * FROM PaletteChangeBackgroundGallerySampleEntity");
        // Same call order as the other direct reads: b() on the database comes before the cursor
        // is opened.
        this.database.b();
        Cursor _cursor = K5.b_2.b(this.database, _statement, false);
        try {
            int _cursorIndexOfSmallImageUrl = K5.a_2.b(_cursor, "smallImageUrl");
            int _cursorIndexOfCategory = K5.a_2.b(_cursor, "category");
            int _cursorIndexOfLargeImageUrl = K5.a_2.b(_cursor, "largeImageUrl");
            int _cursorIndexOfLastUpdated = K5.a_2.b(_cursor, "lastUpdated");
            int _cursorIndexOfSmallImagePath = K5.a_2.b(_cursor, "smallImagePath");
            int _cursorIndexOfLargeImagePath = K5.a_2.b(_cursor, "largeImagePath");
            // Pre-sized to the row count. An empty table gives an empty list, never null.
            ArrayList arrayList = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpSmallImageUrl = _cursor.getString(_cursorIndexOfSmallImageUrl);
                String _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                String _tmpLargeImageUrl = _cursor.getString(_cursorIndexOfLargeImageUrl);
                long _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                String _tmpSmallImagePath = _cursor.isNull(_cursorIndexOfSmallImagePath) ? null : _cursor.getString(_cursorIndexOfSmallImagePath);
                String _tmpLargeImagePath = _cursor.isNull(_cursorIndexOfLargeImagePath) ? null : _cursor.getString(_cursorIndexOfLargeImagePath);
                arrayList.add(new GallerySampleEntity(_tmpLastUpdated, _tmpSmallImageUrl, _tmpCategory, _tmpLargeImageUrl, _tmpSmallImagePath, _tmpLargeImagePath));
            }
            return arrayList;
        } finally {
            _cursor.close();
            if (_span != null) {
                _span.p();
            }
            _statement.g();
        }
    }
}
