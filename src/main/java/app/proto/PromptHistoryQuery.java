/*
 * Runs a prepared Room query and returns one PaletteChangeBackgroundHistoryEntity per row, pairing
 * each prompt with its createdAt value in the order the cursor yields them. The read is wrapped in
 * an optional Sentry child span, the cursor is closed in finally, and the query is released at
 * finalization.
 */
package app.proto;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import palette.background.PaletteChangeBackgroundHistoryEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PromptHistoryQuery implements Callable {
    public final PaletteChangeBackgroundDaoImpl dao;

    public final RoomSQLiteQuery query;

    public PromptHistoryQuery(PaletteChangeBackgroundDaoImpl dao,
            RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        final ISpan parentSpan = Sentry.getSpan();
        final ISpan sentryRoomTracing = parentSpan != null
                ? parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.palette.changeBackground.data.PaletteChangeBackgroundDao")
                : null;
        final Cursor _cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            final int _cursorIndexOfPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "prompt");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            // Only the prompt and createdAt columns are used, so any other columns the SQL selects
            // are ignored; the list is sized to the row count and is empty when no rows match.
            final List<PaletteChangeBackgroundHistoryEntity> _result = new ArrayList<PaletteChangeBackgroundHistoryEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PaletteChangeBackgroundHistoryEntity _item;
                final String _tmpPrompt;
                // prompt is read with no isNull check, unlike the nullable prompt columns in the
                // other queries.
                _tmpPrompt = _cursor.getString(_cursorIndexOfPrompt);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                _item = new PaletteChangeBackgroundHistoryEntity(_tmpPrompt, _tmpCreatedAt);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            if (sentryRoomTracing != null) { sentryRoomTracing.finish(); }
        }
    }

    @Override
    public final void finalize() {
        query.release();
    }
}
