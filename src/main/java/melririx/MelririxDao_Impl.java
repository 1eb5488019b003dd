package melririx;

import ai.ralrevia.app.utils.data.db.ViraDb_Impl;

import android.os.CancellationSignal;

import app.deeplink.PendingFileCountContinuation;
import app.files.model.CheckingFileEntity;
import app.files.model.ProcessedFileEntity;
import app.files.model.TrackingFileEntity;
import app.files.model.UploadingFileEntity;
import app.melririx.archive.InsertCheckingFileContinuation;
import app.melririx.archive.MarkFileAsSeenContinuation;
import app.melririx.archive.UpdateTitleContinuation;
import app.talravio.data.DeleteAndUpdateStatement;
import app.talravio.data.UpdateAndDeleteStatement;
import app.talravio.data.UpdateStatement;
import app.config.dao.MultiEntityInsertAdapter;
import app.config.dao.SqlStatement;
import app.cyraro.data.HistoryTrimQuery;
import app.cyraro.data.ProcessedCleanupQuery;
import app.palette.data.ProcessedFileInsertAdapter;
import app.palette.data.UploadingFileInsertAdapter;
import app.queries.SharedQuery;
import app.statements.SharedStatement;

/**
 * Room-style DAO for the melririx tables; every adapter is created once with the database and
 * reused.
 */
public final class MelririxDao_Impl implements MelririxDao {
    public final ViraDb_Impl __db;
    public final UploadingFileInsertAdapter __insertionAdapterOfUploadingFileEntity;
    public final MultiEntityInsertAdapter __insertionAdapterOfMelririxTrackingFileEntity;
    public final ProcessedFileInsertAdapter __insertionAdapterOfMelririxSummaryEntity;
    public final CheckingFileInsertionAdapter __insertionAdapterOfCheckingFileEntity;
    public final ProcessedCleanupQuery __insertionAdapterOfMelririxSegment;
    public final HistoryTrimQuery __deletionAdapterOfMelririxSummaryEntity;
    public final DeleteAndUpdateStatement __deletionAdapterOfMelririxTrackingFileEntity;
    public final UpdateAndDeleteStatement __deletionAdapterOfUploadingFileEntity;
    public final UpdateStatement __preparedStmtOfDeleteCheckingFileById;
    public final SharedQuery sharedQuery;
    public final SqlStatement uploadingFileUpdateAdapter;
    public final SharedStatement processedFileUpdateAdapter;

    public MelririxDao_Impl(ViraDb_Impl db) {
        this.__db = db;
        this.__insertionAdapterOfUploadingFileEntity = new UploadingFileInsertAdapter(db, 1);
        this.__insertionAdapterOfMelririxTrackingFileEntity = new MultiEntityInsertAdapter(db, 3);
        this.__insertionAdapterOfMelririxSummaryEntity = new ProcessedFileInsertAdapter(db, 1);
        this.__insertionAdapterOfCheckingFileEntity = new CheckingFileInsertionAdapter(db);
        this.__insertionAdapterOfMelririxSegment = new ProcessedCleanupQuery(db, 4);
        this.__deletionAdapterOfMelririxSummaryEntity = new HistoryTrimQuery(db, 4);
        this.__deletionAdapterOfMelririxTrackingFileEntity = new DeleteAndUpdateStatement(db, 4);
        this.__deletionAdapterOfUploadingFileEntity = new UpdateAndDeleteStatement(db, 3);
        this.__preparedStmtOfDeleteCheckingFileById = new UpdateStatement(db, 5);
        this.sharedQuery = new SharedQuery(db, 1);
        this.uploadingFileUpdateAdapter = new SqlStatement(db, 2);
        this.processedFileUpdateAdapter = new SharedStatement(db, 2);
    }

    @Override
    public final Ib.V_2 getUploadingFiles() {
        // Observable list that re-emits whenever the uploading table changes, newest first.
        I5.s_2 _statement = I5.s_2.f(0, "SELECT * FROM MelririxUploadingFileEntity ORDER BY createdAt DESC");
        return A7.C_2.j(this.__db, false, new String[]{"MelririxUploadingFileEntity"}, new SelectFilesCallable(this, _statement));
    }

    @Override
    public final Ib.V_2 getProcessedFiles() {
        I5.s_2 _statement = I5.s_2.f(0, "SELECT * FROM MelririxProcessedFileEntity ORDER BY createdAt DESC");
        return A7.C_2.j(this.__db, false, new String[]{"MelririxProcessedFileEntity"}, new SelectSegmentsCallable(this, _statement));
    }

    @Override
    public final Ib.V_2 getTrackingFiles() {
        // Tracking files sort by wall-clock insert time, not boot time.
        I5.s_2 _statement = I5.s_2.f(0, "SELECT * FROM MelririxTrackingFileEntity ORDER BY insertSystemTime DESC");
        return A7.C_2.j(this.__db, false, new String[]{"MelririxTrackingFileEntity"}, new SelectProcessCallable(this, _statement));
    }

    @Override
    public final Object countPendingFiles(PendingFileCountContinuation $completion) {
        // The three counts are summed in SQL, so one read gives the pending total across all
        // tables.
        I5.s_2 _statement = I5.s_2.f(0, "\n            SELECT \n            (SELECT COUNT(*) FROM MelririxCheckingFileEntity) +\n            (SELECT COUNT(*) FROM MelririxUploadingFileEntity)+\n            (SELECT COUNT(*) FROM MelririxTrackingFileEntity)\n            \n        ");
        // Runs once as a suspend call; the cancellation signal lets the query stop if the caller
        // is cancelled.
        return A7.C_2.k(this.__db, new CancellationSignal(), new PendingFileCountQuery(this, _statement), $completion);
    }

    @Override
    public final Object getCheckingFileById(String fileId, CheckingFileContinuation $completion) {
        I5.s_2 _statement = I5.s_2.f(1, "SELECT * FROM MelririxCheckingFileEntity WHERE id=?");
        // The id is bound as a parameter, never spliced into the SQL text.
        _statement.F(1, fileId);
        return A7.C_2.k(this.__db, new CancellationSignal(), new CheckingFileByIdQuery(this, _statement), $completion);
    }

    @Override
    public final Object getTrackingFileByToken(String token, TrackingFileContinuation $completion) {
        I5.s_2 _statement = I5.s_2.f(1, "SELECT * FROM MelririxTrackingFileEntity WHERE token=?");
        _statement.F(1, token);
        return A7.C_2.k(this.__db, new CancellationSignal(), new TrackingFileByTokenQuery(this, _statement), $completion);
    }

    @Override
    public final Ib.V_2 getProcessedFileById(int uploadingProcessId) {
        I5.s_2 _statement = I5.s_2.f(1, "SELECT * FROM MelririxProcessedFileEntity WHERE id=?");
        _statement.h0(1, uploadingProcessId);
        // Observable lookup; the callable keeps its statement until it is garbage-collected,
        // because the flow may re-query.
        return A7.C_2.j(this.__db, false, new String[]{"MelririxProcessedFileEntity"}, new ProcessedFileByIdQuery(this, _statement));
    }

    @Override
    public final Ib.V_2 getProperCheckingFiles() {
        // Proper and improper lists split on isProper stored as 1 or 0; each is watched on the
        // same table.
        I5.s_2 _statement = I5.s_2.f(0, "SELECT * FROM MelririxCheckingFileEntity WHERE isProper==1 ORDER BY createdAt DESC");
        return A7.C_2.j(this.__db, false, new String[]{"MelririxCheckingFileEntity"}, new SelectEntitiesCallable(this, _statement));
    }

    @Override
    public final Ib.V_2 getImproperCheckingFiles() {
        I5.s_2 _statement = I5.s_2.f(0, "SELECT * FROM MelririxCheckingFileEntity WHERE isProper==0 ORDER BY createdAt DESC");
        return A7.C_2.j(this.__db, false, new String[]{"MelririxCheckingFileEntity"}, new SelectImproperEntitiesCallable(this, _statement));
    }

    @Override
    public final Object insertUploadingFile(UploadingFileEntity uploadingFile, CheckingFileContinuation $completion) {
        // Writes run as suspend calls inside the database's transaction helper.
        return A7.C_2.l(this.__db, new InsertSummaryCallable(this, uploadingFile), $completion);
    }

    @Override
    public final Object insertTrackingFile(TrackingFileEntity process, InsertTrackingFileContinuation $completion) {
        return A7.C_2.l(this.__db, new InsertProcessCallable(this, process), $completion);
    }

    @Override
    public final Object insertCheckingFile(CheckingFileEntity checkingFile, InsertCheckingFileContinuation $completion) {
        return A7.C_2.l(this.__db, new InsertSegmentCallable(this, checkingFile), $completion);
    }

    @Override
    public final Object updateProcessedFile(ProcessedFileEntity processedFile, TrackingFileContinuation $completion) {
        return A7.C_2.l(this.__db, new InsertFileCallable(this, processedFile), $completion);
    }

    @Override
    public final Object deleteUploadingFileById(int id, DeleteUploadingFileByIdContinuation $completion) {
        return A7.C_2.l(this.__db, new DeleteByIdCallable(this, id), $completion);
    }

    @Override
    public final Object updateProcessedFileStatus(String tokenId, int status, UpdateTitleContinuation $completion) {
        return A7.C_2.l(this.__db, new UpdateTitleByIdCallable(this, tokenId, status), $completion);
    }

    @Override
    public final Object deleteProcessedFileByToken(String tokenId, fb.c_2 $completion) {
        return A7.C_2.l(this.__db, new DeleteByTokenCallable(this, tokenId), $completion);
    }

    @Override
    public final Object deleteFilesOlderThan(Long systemTime, Long bootTime, DeleteOldFilesContinuation $completion) {
        return A7.C_2.l(this.__db, new UpdateRangeCallable(this, systemTime, bootTime), $completion);
    }

    @Override
    public final Object deleteUploadingFileByToken(String tokenId, DeleteUploadingFileContinuation $completion) {
        return A7.C_2.l(this.__db, new UpdateFileByTokenCallable(this, tokenId), $completion);
    }

    @Override
    public final Object deleteCheckingFileById(String id, fb.c_2 $completion) {
        return A7.C_2.l(this.__db, new DeleteByFilePathCallable(this, id), $completion);
    }

    @Override
    public final Object deleteTrackingFileById(String id, fb.c_2 $completion) {
        return A7.C_2.l(this.__db, new DeleteByTitleCallable(this, id), $completion);
    }

    @Override
    public final Object deleteCheckingFileByIdOrdinal(int id, MarkFileAsSeenContinuation $completion) {
        return A7.C_2.l(this.__db, new UpdateSeenByIdCallable(this, id), $completion);
    }
}
