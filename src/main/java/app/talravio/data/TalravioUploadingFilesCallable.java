/*
 * Reads all rows of a prepared query into a list of UploadingFileEntity under an optional Sentry
 * span; call() leaves the query unreleased and finalize releases it, so the callable can be run
 * repeatedly.
 */
package app.talravio.data;

import android.database.Cursor;

import app.entity.UploadingFileEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TalravioUploadingFilesCallable implements Callable {
    public final TalravioDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public TalravioUploadingFilesCallable(TalravioDaoImpl talravioDaoImpl, androidx.room.RoomSQLiteQuery query) {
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
        ISpan _sentrySpan = span != null ? span.startChild("db.sql.room", "ai.ralrevia.app.features.talravio.data.TalravioDao") : null;
        Cursor _cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false);
        try {
            // Column indexes are fetched by name once; a missing column throws before the loop,
            // and the finally still closes the cursor.
            int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            int _cursorIndexOfSpeaker = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "speaker");
            int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            // The list is presized to the row count, and no rows give an empty list.
            List<UploadingFileEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpId = _cursor.getString(_cursorIndexOfId);
                String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                String _tmpText = _cursor.getString(_cursorIndexOfText);
                String _tmpSpeaker = _cursor.getString(_cursorIndexOfSpeaker);
                long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                // The constructor takes createdAt first, ahead of the strings, unlike the column
                // order in the query and the insert adapter.
                _result.add(new UploadingFileEntity(_tmpCreatedAt, _tmpId, _tmpTitle, _tmpText, _tmpSpeaker));
            }
            return _result;
        } finally {
            // Closing the cursor and finishing the span happen even when mapping throws; the query
            // itself stays open here.
            _cursor.close();
            if (_sentrySpan != null) {
                _sentrySpan.finish();
            }
        }
    }
}
