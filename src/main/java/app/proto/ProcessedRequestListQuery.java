/*
 * Runs a prepared Room query and maps every result row into a
 * PaletteChangeBackgroundProcessedRequestEntity, returning them in cursor order; the list is empty
 * when no rows match. call() wraps the read in a Sentry child span when a span is active and
 * resolves the eight column indexes by name. It decodes the status through the DAO's
 * stringToResultStatus and the result paths through CollectionHelpers.stringToList. The cursor is
 * closed and the span finished in finally, and the query is released only at finalization.
 */
package app.proto;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import palette.background.PaletteChangeBackgroundProcessedRequestEntity;
import palette.background.PaletteChangeBackgroundProcessedRequestEntity.ProcessedRequestKind;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.utils.data.SystemAndBootTime;

import converter.CollectionHelpers;

public final class ProcessedRequestListQuery implements Callable {
    /**
     * Supplies the database that the query runs against.
     */
    public final PaletteChangeBackgroundDaoImpl dao;

    public final RoomSQLiteQuery query;

    public ProcessedRequestListQuery(PaletteChangeBackgroundDaoImpl dao,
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
        // The try that follows makes sure of cleanup even when a status or path string fails to
        // convert.
        final Cursor _cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
            final int _cursorIndexOfResultPaths = CursorUtil.getColumnIndexOrThrow(_cursor, "resultPaths");
            final int _cursorIndexOfPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "prompt");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfRateLimitedAtSystemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "rateLimitedAtSystemTime");
            final int _cursorIndexOfRateLimitedAtBootTime = CursorUtil.getColumnIndexOrThrow(_cursor, "rateLimitedAtBootTime");
            // The list is sized to the row count up front, so the loop adds each mapped row
            // without the list having to grow.
            final List<PaletteChangeBackgroundProcessedRequestEntity> _result = new ArrayList<PaletteChangeBackgroundProcessedRequestEntity>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once, and on
            // an empty result the loop ends at once.
            while (_cursor.moveToNext()) {
                final PaletteChangeBackgroundProcessedRequestEntity _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final ProcessedRequestKind _tmpStatus;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfStatus);
                // status is read with no NULL check and handed to the static stringToResultStatus
                // converter, which reverses the name table in ProcessedRequestInsertAdapter.
                _tmpStatus = PaletteChangeBackgroundDaoImpl.stringToResultStatus(_tmp);
                final String _tmpTrackId;
                if (_cursor.isNull(_cursorIndexOfTrackId)) {
                    _tmpTrackId = null;
                } else {
                    _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
                }
                final List<String> _tmpResultPaths;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfResultPaths);
                // resultPaths is also read with no NULL check; stringToList rebuilds the list that
                // listToString produced on insert.
                _tmpResultPaths = CollectionHelpers.stringToList(_tmp_1);
                final String _tmpPrompt;
                if (_cursor.isNull(_cursorIndexOfPrompt)) {
                    _tmpPrompt = null;
                } else {
                    _tmpPrompt = _cursor.getString(_cursorIndexOfPrompt);
                }
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final SystemAndBootTime _tmpRateLimited;
                // The rate-limit pair becomes null only when both columns are NULL; otherwise both
                // are read with getLong and combined.
                if (_cursor.isNull(_cursorIndexOfRateLimitedAtSystemTime) && _cursor.isNull(_cursorIndexOfRateLimitedAtBootTime)) {
                    _tmpRateLimited = null;
                } else {
                    final long _tmpSystemTime;
                    _tmpSystemTime = _cursor.getLong(_cursorIndexOfRateLimitedAtSystemTime);
                    final long _tmpBootTime;
                    _tmpBootTime = _cursor.getLong(_cursorIndexOfRateLimitedAtBootTime);
                    _tmpRateLimited = new SystemAndBootTime(_tmpSystemTime, _tmpBootTime);
                }
                _item = new PaletteChangeBackgroundProcessedRequestEntity(_tmpId,_tmpStatus,_tmpTrackId,_tmpResultPaths,_tmpPrompt,_tmpCreatedAt,_tmpRateLimited);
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
        // The query is released only when this object is finalized, which leaves it usable for
        // repeated calls.
        query.release();
    }
}
