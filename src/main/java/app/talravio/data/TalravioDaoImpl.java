package app.talravio.data;

import ai.ralrevia.app.utils.data.db.ViraDb_Impl;

import android.os.CancellationSignal;

import app.archive.SearchLoader;

import app.talravio.archive.AddToQueueCoroutine;
import app.talravio.archive.DeleteFileContinuation;
import app.talravio.archive.MarkFileAsSeenContinuation;
import app.talravio.archive.RenameFileContinuation;

import app.talravio.detail.UpdateFeedbackSentJob;

import app.deeplink.PendingCountContinuation;

import app.entity.ProcessedFileEntity;
import app.entity.TrackingFileEntity;
import app.entity.UploadingFileEntity;

import app.palette.data.DeleteOrSyncStatement;
import app.palette.data.FailureTimeUpdateStatement;
import app.palette.data.MarkSuccessStatement;
import app.palette.data.UpdateOrDeleteStatement;

public final class TalravioDaoImpl implements TalravioDao {
    public final ViraDb_Impl database;
    public final ProcessedFileInsertAdapter processedFileInsertAdapter;
    public final UploadingFileInsertAdapter uploadingFileInsertAdapter;
    public final TrackingFileInsertAdapter trackingFileInsertAdapter;
    public final UpdateStatement updateFilePathStatement;
    public final TrackingUpdateStatement trackingStatement;
    public final UpdateOrDeleteStatement updateOrDeleteStatement;
    public final DeleteOrSyncStatement deleteOrSyncStatement;
    public final FailureTimeUpdateStatement failureTimeUpdateStatement;
    public final MarkSuccessStatement markSuccessStatement;
    public final DeleteAndUpdateStatement deleteTrackingByTokenStatement;
    public final UpdateAndDeleteStatement deleteProcessedByIdStatement;
    public final UpdateStatement markAsSeenStatement;

    public TalravioDaoImpl(ViraDb_Impl database) {
        this.database = database;
        processedFileInsertAdapter = new ProcessedFileInsertAdapter(database);
        uploadingFileInsertAdapter = new UploadingFileInsertAdapter(database);
        trackingFileInsertAdapter = new TrackingFileInsertAdapter(database);
        // The integer selects which SQL text the shared statement class returns. For example,
        // UpdateStatement with 1 updates filePath, while with 0 it marks the file as seen.
        updateFilePathStatement = new UpdateStatement(database, 1);
        trackingStatement = new TrackingUpdateStatement(database, 0);
        updateOrDeleteStatement = new UpdateOrDeleteStatement(database, 1);
        deleteOrSyncStatement = new DeleteOrSyncStatement(database, 1);
        failureTimeUpdateStatement = new FailureTimeUpdateStatement(database, 1);
        markSuccessStatement = new MarkSuccessStatement(database, 1);
        // Kind 0 is the tracking delete by token, and the processed-file delete below also uses
        // kind 0, which deletes a row by id.
        deleteTrackingByTokenStatement = new DeleteAndUpdateStatement(database, 0);
        deleteProcessedByIdStatement = new UpdateAndDeleteStatement(database, 0);
        // A second UpdateStatement instance, with kind 0 for the isSeen=1 update. It shares its
        // class with updateFilePathStatement but not its SQL.
        markAsSeenStatement = new UpdateStatement(database, 0);
    }

    /**
     * Returns an observable query over the uploading table, newest first by createdAt; it re-runs
     * when that table changes.
     */
    @Override
    public final Ib.V_2 observeUploadingFiles() {
        I5.s_2 statement = I5.s_2.f(0, "SELECT * FROM TalravioUploadingFileEntity ORDER BY createdAt DESC");
        String[] tables = {"TalravioUploadingFileEntity"};
        UploadingFilesQueryCallable callable = new UploadingFilesQueryCallable(this, statement);
        // The table names given here decide which changes trigger a re-query, so they must match
        // the tables in the SQL.
        return A7.C_2.j(database, false, tables, callable);
    }

    @Override
    public final Ib.V_2 observeProcessedFiles() {
        I5.s_2 statement = I5.s_2.f(0, "SELECT * FROM TalravioProcessedFileEntity ORDER BY createdAt DESC");
        String[] tables = {"TalravioProcessedFileEntity"};
        ProcessedFilesQueryCallable callable = new ProcessedFilesQueryCallable(this, statement);
        return A7.C_2.j(database, false, tables, callable);
    }

    @Override
    public final Ib.V_2 observeTrackingFiles() {
        // Tracking rows are ordered by insertSystemTime, not createdAt as in the other two tables.
        I5.s_2 statement = I5.s_2.f(0, "SELECT * FROM TalravioTrackingFileEntity ORDER BY insertSystemTime DESC");
        String[] tables = {"TalravioTrackingFileEntity"};
        TrackingFilesQueryCallable callable = new TrackingFilesQueryCallable(this, statement);
        return A7.C_2.j(database, false, tables, callable);
    }

    /**
     * Counts tracking and uploading rows together in one query; processed files are not counted.
     */
    @Override
    public final Object countPendingFiles(PendingCountContinuation continuation) {
        I5.s_2 statement = I5.s_2.f(0,
                "\n    SELECT \n        (SELECT COUNT(*) FROM TalravioTrackingFileEntity) + \n        (SELECT COUNT(*) FROM TalravioUploadingFileEntity)\n    ");
        // A fresh cancellation signal is made for each call, so cancelling one query leaves the
        // others running.
        CancellationSignal cancellationSignal = new CancellationSignal();
        FileCountQueryCallable callable = new FileCountQueryCallable(this, statement);
        return A7.C_2.k(database, cancellationSignal, callable, continuation);
    }

    @Override
    public final Ib.V_2 observeProcessedFileById(int id) {
        // The first argument is the number of bind parameters, which must equal the number of ?
        // marks in the SQL.
        I5.s_2 statement = I5.s_2.f(1, "SELECT * FROM TalravioProcessedFileEntity WHERE id=?");
        statement.h0(1, id);
        String[] tables = {"TalravioProcessedFileEntity"};
        ProcessedFileByIdQueryCallable callable = new ProcessedFileByIdQueryCallable(this, statement);
        return A7.C_2.j(database, false, tables, callable);
    }

    @Override
    public final Object deleteProcessedFile(int id, DeleteFileContinuation continuation) {
        DeleteProcessedFileCallable callable = new DeleteProcessedFileCallable(this, id);
        return A7.C_2.l(database, callable, continuation);
    }

    @Override
    public final Object searchProcessedFilesByName(String query, SearchLoader continuation) {
        // The query is wrapped in % on both sides, so it matches anywhere in the name. COLLATE
        // NOCASE ignores case only for ASCII letters. A % or _ inside the query acts as a
        // wildcard.
        I5.s_2 statement = I5.s_2.f(1,
                "\n            SELECT * FROM TalravioProcessedFileEntity \n            WHERE fileName LIKE '%' || ? || '%' COLLATE NOCASE\n        ");
        statement.F(1, query);
        CancellationSignal cancellationSignal = new CancellationSignal();
        SearchProcessedFilesCallable callable = new SearchProcessedFilesCallable(this, statement);
        return A7.C_2.k(database, cancellationSignal, callable, continuation);
    }

    /**
     * The named resetRetry binds 0 and the id to trackingStatement of kind 0, whose SQL is not
     * shown.
     */
    @Override
    public final Object resetRetry(int id, FileUpdateContinuation continuation) {
        UpdateRetryCallable callable = new UpdateRetryCallable(this, id);
        return A7.C_2.l(database, callable, continuation);
    }

    @Override
    public final Object insertTrackingFile(TrackingFileEntity entity, InsertTrackingContinuation continuation) {
        TrackingInsertCallable callable = new TrackingInsertCallable(this, entity);
        return A7.C_2.l(database, callable, continuation);
    }

    @Override
    public final Object getTrackingFileByToken(String token, TrackingLookupContinuation continuation) {
        I5.s_2 statement = I5.s_2.f(1, "SELECT * FROM TalravioTrackingFileEntity WHERE token=?");
        statement.F(1, token);
        CancellationSignal cancellationSignal = new CancellationSignal();
        TrackingFileByTokenCallable callable = new TrackingFileByTokenCallable(this, statement);
        return A7.C_2.k(database, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object deleteTrackingFile(String token, fb.i_2 continuation) {
        DeleteTrackingFileCallable callable = new DeleteTrackingFileCallable(this, token);
        return A7.C_2.l(database, callable, continuation);
    }

    @Override
    public final Object deleteUploadingFile(String token, fb.i_2 continuation) {
        DeleteUploadingFileCallable callable = new DeleteUploadingFileCallable(this, token);
        return A7.C_2.l(database, callable, continuation);
    }

    @Override
    public final Object insertProcessedFile(ProcessedFileEntity entity, fb.i_2 continuation) {
        ProcessedFileInsertCallable callable = new ProcessedFileInsertCallable(this, entity);
        return A7.C_2.l(database, callable, continuation);
    }

    @Override
    public final Object markAsSeen(int id, MarkFileAsSeenContinuation continuation) {
        MarkAsSeenCallable callable = new MarkAsSeenCallable(this, id);
        return A7.C_2.l(database, callable, continuation);
    }

    @Override
    public final Object deleteRange(Long from, Long until, RangeDeleteContinuation continuation) {
        DeleteRangeCallable callable = new DeleteRangeCallable(this, from, until);
        return A7.C_2.l(database, callable, continuation);
    }

    @Override
    public final Object updateFilePath(int id, String filePath, FileUpdateContinuation continuation) {
        // The argument order is swapped: filePath binds to the first ?, and id to the second.
        UpdateStringIntCallable callable = new UpdateStringIntCallable(this, filePath, id);
        return A7.C_2.l(database, callable, continuation);
    }

    /**
     * This uses deleteOrSyncStatement with kind 1, binding 1 and then the id.
     */
    @Override
    public final Object updateIsSeen(int id, UpdateFeedbackSentJob continuation) {
        UpdateIsSeenCallable callable = new UpdateIsSeenCallable(this, id);
        return A7.C_2.l(database, callable, continuation);
    }

    @Override
    public final Object insertUploadingFile(UploadingFileEntity entity, AddToQueueCoroutine continuation) {
        EntityInsertCallable callable = new EntityInsertCallable(this, entity);
        return A7.C_2.l(database, callable, continuation);
    }

    /**
     * Binds the name to the first ? and the id to the second, through updateOrDeleteStatement with
     * kind 1.
     */
    @Override
    public final Object updateName(String name, int id, RenameFileContinuation continuation) {
        UpdateByNameCallable callable = new UpdateByNameCallable(this, name, id);
        return A7.C_2.l(database, callable, continuation);
    }
}
