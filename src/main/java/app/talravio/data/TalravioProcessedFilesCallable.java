/*
 * Reads every row of a prepared query into a list of ProcessedFileEntity, in cursor order, inside
 * an optional Sentry child span. call() leaves the query unreleased and finalize releases it, so
 * this callable can run the same query again, unlike TalravioProcessedFilesDirectCallable, which
 * releases it after one read.
 */
package app.talravio.data;

import android.database.Cursor;

import app.entity.ProcessedFileEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TalravioProcessedFilesCallable implements Callable {
    public final TalravioDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public TalravioProcessedFilesCallable(TalravioDaoImpl talravioDaoImpl, androidx.room.RoomSQLiteQuery query) {
        this.dao = talravioDaoImpl;
        this.query = query;
    }

    // The query is released only once this callable is collected.
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ISpan span = Sentry.getSpan();
        // The child span exists only when Sentry has an active span; otherwise every span step
        // below is skipped.
        ISpan _sentrySpan = span != null ? span.startChild("db.sql.room", "ai.ralrevia.app.features.talravio.data.TalravioDao") : null;
        Cursor _cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false);
        try {
            // Indexes are resolved by column name once before the loop; a column absent from the
            // result throws before any row is mapped.
            int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfFileUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
            int _cursorIndexOfFilePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            int _cursorIndexOfFileName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            int _cursorIndexOfText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            int _cursorIndexOfIsDownloading = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloading");
            int _cursorIndexOfIsSeen = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
            int _cursorIndexOfRequestId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
            int _cursorIndexOfFeedbackSent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackSent");
            int _cursorIndexOfIsShort = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isShort");
            // getCount() sizes the list to the row count so it need not grow; no rows give an
            // empty list, not null.
            List<ProcessedFileEntity> _result = new ArrayList<>(_cursor.getCount());
            // A fresh cursor sits before the first row, so moveToNext() visits each row once,
            // starting with the first.
            while (_cursor.moveToNext()) {
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                String _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                String _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                String _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                String _tmpText = _cursor.getString(_cursorIndexOfText);
                long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                boolean _tmpIsShort = false;
                // Integer flags map to booleans by a non-zero test, so 0 is false and 1 is true.
                boolean _tmpIsDownloading = _cursor.getInt(_cursorIndexOfIsDownloading) != 0;
                boolean _tmpIsSeen = _cursor.getInt(_cursorIndexOfIsSeen) != 0;
                String _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
                boolean _tmpFeedbackSent = _cursor.getInt(_cursorIndexOfFeedbackSent) != 0;
                if (_cursor.getInt(_cursorIndexOfIsShort) != 0) {
                    _tmpIsShort = true;
                }
                // Each row makes a new entity, so a cursor of three rows yields a list of size
                // three in the same order.
                _result.add(new ProcessedFileEntity(_tmpId, _tmpFileUrl, _tmpFilePath, _tmpFileName, _tmpText, _tmpCreatedAt, _tmpIsDownloading, _tmpIsSeen, _tmpRequestId, _tmpFeedbackSent, _tmpIsShort));
            }
            return _result;
        } finally {
            // Closing the cursor in finally frees it even if mapping throws partway through the
            // loop.
            _cursor.close();
            if (_sentrySpan != null) {
                _sentrySpan.finish();
            }
        }
    }
}
