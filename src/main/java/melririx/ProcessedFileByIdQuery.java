/*
 * Reads one processed-file row by its bound integer id for a flow created by observeProcessedFile.
 * createFlow may call call repeatedly, once per invalidation of the processed-file table. Each run
 * opens a new cursor on the same bound statement, maps the first row into a ProcessedFileEntity or
 * returns null, then closes the cursor and finishes any Sentry child span. The statement is
 * released outside call, so it stays bound and usable across these repeated runs.
 */
package melririx;

import android.database.Cursor;

import app.files.model.ProcessedFileEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.concurrent.Callable;

public final class ProcessedFileByIdQuery implements Callable<ProcessedFileEntity> {
    public final androidx.room.RoomSQLiteQuery statement;
    public final MelririxDao_Impl dao;

    public ProcessedFileByIdQuery(MelririxDao_Impl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    // The statement backs a flow, so it is released only when this callable is collected.
    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final ProcessedFileEntity call() throws Exception {
        ProcessedFileEntity processedFileEntity;
        ISpan span = Sentry.getSpan();
        ISpan _sqlQuerySpan = span != null ? span.startChild("db.sql.room", "ai.ralrevia.app.features.melririx.data.MelririxDao") : null;
        Cursor _cursor = androidx.room.util.DBUtil.query(this.dao.__db, this.statement, false);
        try {
            // Column indexes are resolved by name on every run, since each run gets a new cursor.
            int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfFileUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
            int _cursorIndexOfFilePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            int _cursorIndexOfInputFilePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "inputFilePath");
            int _cursorIndexOfSpeaker = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "speaker");
            int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            int _cursorIndexOfIsSeen = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
            if (_cursor.moveToFirst()) {
                // id is read as an int to match the int bound in observeProcessedFile. isSeen is
                // stored as an integer, and any nonzero value maps to true.
                processedFileEntity = new ProcessedFileEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfTitle), _cursor.getString(_cursorIndexOfFileUrl), _cursor.getString(_cursorIndexOfFilePath), _cursor.getString(_cursorIndexOfInputFilePath), _cursor.getString(_cursorIndexOfSpeaker), _cursor.getLong(_cursorIndexOfCreatedAt), _cursor.getInt(_cursorIndexOfIsSeen) != 0);
            } else {
                // A missing row maps to null, so the flow reports deletion of the row as a null
                // emission rather than an error.
                processedFileEntity = null;
            }
            return processedFileEntity;
        } finally {
            // Unlike the one-shot queries, finally does not release the statement. Releasing it
            // here would hand a pooled statement back while the flow can still run it again.
            _cursor.close();
            if (_sqlQuerySpan != null) {
                _sqlQuerySpan.finish();
            }
        }
    }
}
