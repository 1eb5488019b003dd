package app.talravio.data;

import android.database.Cursor;

import app.entity.ProcessedFileEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads all processed-file rows into a list; the query is kept for reruns and released only in
 * finalize.
 */
public final class TalravioProcessedFilesCallable implements Callable {
    public final TalravioDaoImpl dao;
    public final I5.s_2 query;

    public TalravioProcessedFilesCallable(TalravioDaoImpl talravioDaoImpl, I5.s_2 query) {
        this.dao = talravioDaoImpl;
        this.query = query;
    }

    // The query is released only once this callable is collected.
    @Override
    public final void finalize() {
        this.query.g();
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ISpan span = Sentry.getSpan();
        ISpan _sentrySpan = span != null ? span.startChild("db.sql.room", "ai.ralrevia.app.features.talravio.data.TalravioDao") : null;
        Cursor _cursor = K5.b_2.b(this.dao.database, this.query, false);
        try {
            int _cursorIndexOfId = K5.a_2.b(_cursor, "id");
            int _cursorIndexOfFileUrl = K5.a_2.b(_cursor, "fileUrl");
            int _cursorIndexOfFilePath = K5.a_2.b(_cursor, "filePath");
            int _cursorIndexOfFileName = K5.a_2.b(_cursor, "fileName");
            int _cursorIndexOfText = K5.a_2.b(_cursor, "text");
            int _cursorIndexOfCreatedAt = K5.a_2.b(_cursor, "createdAt");
            int _cursorIndexOfIsDownloading = K5.a_2.b(_cursor, "isDownloading");
            int _cursorIndexOfIsSeen = K5.a_2.b(_cursor, "isSeen");
            int _cursorIndexOfRequestId = K5.a_2.b(_cursor, "requestId");
            int _cursorIndexOfFeedbackSent = K5.a_2.b(_cursor, "feedbackSent");
            int _cursorIndexOfIsShort = K5.a_2.b(_cursor, "isShort");
            // An empty table yields an empty list, never null.
            List<ProcessedFileEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                String _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                String _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                String _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                String _tmpText = _cursor.getString(_cursorIndexOfText);
                long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                // isShort starts false and is set only when the stored flag is nonzero.
                boolean _tmpIsShort = false;
                // Flags are read as integers; any nonzero value counts as true, matching the 1 or
                // 0 the insert adapter writes.
                boolean _tmpIsDownloading = _cursor.getInt(_cursorIndexOfIsDownloading) != 0;
                boolean _tmpIsSeen = _cursor.getInt(_cursorIndexOfIsSeen) != 0;
                String _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
                boolean _tmpFeedbackSent = _cursor.getInt(_cursorIndexOfFeedbackSent) != 0;
                if (_cursor.getInt(_cursorIndexOfIsShort) != 0) {
                    _tmpIsShort = true;
                }
                // Arguments follow the column order of the insert adapter's statement.
                _result.add(new ProcessedFileEntity(_tmpId, _tmpFileUrl, _tmpFilePath, _tmpFileName, _tmpText, _tmpCreatedAt, _tmpIsDownloading, _tmpIsSeen, _tmpRequestId, _tmpFeedbackSent, _tmpIsShort));
            }
            return _result;
        } finally {
            // The cursor is closed and the span finished even when a row fails to map.
            _cursor.close();
            if (_sentrySpan != null) {
                _sentrySpan.finish();
            }
        }
    }
}
