/*
 * Loads the rows of a prepared Room query as ProcessedFileEntity objects, reading eight columns
 * per row and converting the seen flag from an integer. The read is not wrapped in a transaction
 * and is traced as a Sentry child span when a parent span is present. The callable holds the query
 * until it is finalized, at which point the query goes back to Room's pool.
 */
package melririx;

import android.database.Cursor;

import app.files.model.ProcessedFileEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SelectSegmentsCallable implements Callable {

    public final MelririxDao_Impl dao;

    public final androidx.room.RoomSQLiteQuery query;

    public SelectSegmentsCallable(MelririxDao_Impl dao, androidx.room.RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * The query is released at finalization, not in call(), so the same callable can be called
     * more than once.
     */
    @Override
    public final void finalize() {
        query.release();
    }

    @Override
    public final Object call() throws Exception {

        final ISpan tmpTransaction = Sentry.getSpan();
        ISpan _tmpChild = null;
        if (tmpTransaction != null) {
            _tmpChild = tmpTransaction.startChild("db.sql.room", "ai.ralrevia.app.features.melririx.data.MelririxDao");
        }
        // The false argument leaves the cursor uncopied, so rows are read straight from it.
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.dao.db, this.query, false);
        try {
            // Indexes come from column names, and a result lacking any of the eight throws before
            // any row is read.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfFileUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
            final int _cursorIndexOfFilePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfInputFilePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "inputFilePath");
            final int _cursorIndexOfSpeaker = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "speaker");
            final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfIsSeen = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
            final List<ProcessedFileEntity> _result = new ArrayList<ProcessedFileEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ProcessedFileEntity _item;
                final int _tmpId;
                // The id is read as an int here, while the CheckingFileEntity and
                // UploadingFileEntity reads in this package take their id as a string.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpFileUrl;
                _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                final String _tmpFilePath;
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                final String _tmpInputFilePath;
                _tmpInputFilePath = _cursor.getString(_cursorIndexOfInputFilePath);
                final String _tmpSpeaker;
                _tmpSpeaker = _cursor.getString(_cursorIndexOfSpeaker);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final boolean _tmpIsSeen;
                // The flag is read as an integer, and any non-zero value maps to true; for
                // example, 1 gives true and 0 gives false.
                _tmpIsSeen = _cursor.getInt(_cursorIndexOfIsSeen) != 0;
                // The constructor order matches the column order used above.
                _item = new ProcessedFileEntity(_tmpId,_tmpTitle,_tmpFileUrl,_tmpFilePath,_tmpInputFilePath,_tmpSpeaker,_tmpCreatedAt,_tmpIsSeen);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the span is finished, both on success and when a lookup
            // throws.
            _cursor.close();
            if (_tmpChild != null) {
                _tmpChild.finish();
            }
        }
    }
}
