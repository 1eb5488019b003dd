/*
 * Looks up one row of the checking-file table with a statement that the DAO has already bound, and
 * turns the first row, if there is one, into a CheckingFileEntity. call opens a cursor through the
 * DAO's database and finds each column's index by name. It then builds the entity or returns null.
 * In finally it closes the cursor, finishes any Sentry child span and releases the statement, so
 * the statement goes back to Room's pool after one run.
 */
package melririx;

import android.database.Cursor;

import app.files.model.CheckingFileEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.concurrent.Callable;

public final class CheckingFileByIdQuery implements Callable<CheckingFileEntity> {
    public final androidx.room.RoomSQLiteQuery statement;
    public final MelririxDao_Impl dao;

    public CheckingFileByIdQuery(MelririxDao_Impl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final CheckingFileEntity call() throws Exception {
        CheckingFileEntity checkingFileEntity;
        ISpan span = Sentry.getSpan();
        // A child span is opened only when a Sentry span is active on the current scope. Otherwise
        // it stays null and the null check in finally skips finish.
        ISpan _sqlQuerySpan = span != null ? span.startChild("db.sql.room", "ai.ralrevia.app.features.melririx.data.MelririxDao") : null;
        Cursor _cursor = androidx.room.util.DBUtil.query(this.dao.__db, this.statement, false);
        try {
            // Each index is looked up by column name, so a column missing from the result throws
            // here rather than reading a wrong position.
            int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfInputFilePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "inputFilePath");
            int _cursorIndexOfSpeaker = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "speaker");
            int _cursorIndexOfIsProper = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isProper");
            int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            // Only the first row is read. An id with no matching row gives null rather than an
            // exception.
            if (_cursor.moveToFirst()) {
                // The constructor takes createdAt first. isProper comes back as an integer, and
                // any nonzero value maps to true.
                checkingFileEntity = new CheckingFileEntity(_cursor.getLong(_cursorIndexOfCreatedAt), _cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfTitle), _cursor.getString(_cursorIndexOfInputFilePath), _cursor.getString(_cursorIndexOfSpeaker), _cursor.getInt(_cursorIndexOfIsProper) != 0);
            } else {
                checkingFileEntity = null;
            }
            return checkingFileEntity;
        } finally {
            // Cleanup runs whether mapping succeeds or throws. The statement is released last,
            // after the cursor that reads from it is closed.
            _cursor.close();
            if (_sqlQuerySpan != null) {
                _sqlQuerySpan.finish();
            }
            this.statement.release();
        }
    }
}
