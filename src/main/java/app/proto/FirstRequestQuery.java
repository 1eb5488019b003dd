/*
 * Runs a prepared Room query against the DAO's database and turns the first result row, if there
 * is one, into a PaletteChangeBackgroundRequestEntity; an empty result gives null. call() opens a
 * Sentry child span when a span is active and looks up every column index by name. It then reads
 * each field with its own null and type handling, and closes the cursor and finishes the span in a
 * finally block. The RoomSQLiteQuery is kept until finalization and released there, so call() can
 * run more than once with the same bound arguments.
 */
package app.proto;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import palette.background.PaletteChangeBackgroundRequestEntity;
import palette.background.PaletteChangeBackgroundRequestEntity.RequestMode;
import palette.background.PaletteChangeBackgroundRequestEntity.RequestSource;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.concurrent.Callable;

import app.utils.data.SystemAndBootTime;

public final class FirstRequestQuery implements Callable {
    /**
     * DAO whose database field is queried; it is also passed to the stringToRequestMode converter
     * for the step column.
     */
    public final PaletteChangeBackgroundDaoImpl dao;

    /**
     * Prepared statement whose arguments the caller has already bound; its SQL decides which rows
     * come back, and only the first is used here.
     */
    public final RoomSQLiteQuery query;

    public FirstRequestQuery(PaletteChangeBackgroundDaoImpl dao,
            RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        // Sentry.getSpan() gives the current span, or null when none is active; with null, no
        // child span is started and tracing is skipped.
        final ISpan parentSpan = Sentry.getSpan();
        final ISpan sentryRoomTracing = parentSpan != null
                ? parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.palette.changeBackground.data.PaletteChangeBackgroundDao")
                : null;
        // Everything after this call sits in try, so the cursor is closed and the span finished
        // even if a column lookup or a conversion throws.
        final Cursor _cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            // Column positions are looked up by name once, before any row is read;
            // getColumnIndexOrThrow fails at once if the result set lacks any of these twenty
            // columns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSrcImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "srcImagePath");
            final int _cursorIndexOfMaskImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "maskImagePath");
            final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
            final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
            final int _cursorIndexOfPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "prompt");
            final int _cursorIndexOfEnglishPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "englishPrompt");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfCustomImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "customImageType");
            final int _cursorIndexOfCustomImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "customImageData");
            final int _cursorIndexOfProcessedCustomImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "processedCustomImagePath");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
            final int _cursorIndexOfFileCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fileCount");
            final int _cursorIndexOfRequestTrackEstimationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "requestTrackEstimationTime");
            final int _cursorIndexOfVqaTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "vqaTrackId");
            final int _cursorIndexOfVqaEstimationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vqaEstimationTime");
            final int _cursorIndexOfRequestTrackInsertSystemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "requestTrackInsertSystemTime");
            final int _cursorIndexOfRequestTrackInsertBootTime = CursorUtil.getColumnIndexOrThrow(_cursor, "requestTrackInsertBootTime");
            final int _cursorIndexOfVqaInsertSystemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vqaInsertSystemTime");
            final int _cursorIndexOfVqaInsertBootTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vqaInsertBootTime");
            final PaletteChangeBackgroundRequestEntity _result;
            // moveToFirst is false on an empty result, which yields null; if several rows match,
            // only the first is mapped and the rest are ignored.
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                // id, srcImagePath, maskImagePath and mode are read with no isNull check, so these
                // columns are expected to hold values.
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpSrcImagePath;
                _tmpSrcImagePath = _cursor.getString(_cursorIndexOfSrcImagePath);
                final String _tmpMaskImagePath;
                _tmpMaskImagePath = _cursor.getString(_cursorIndexOfMaskImagePath);
                final String _tmpMode;
                _tmpMode = _cursor.getString(_cursorIndexOfMode);
                final RequestMode _tmpStep;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfStep);
                // The stored step text becomes a RequestMode through the DAO's stringToRequestMode
                // helper, and anything that helper throws leaves call() through the finally block.
                _tmpStep = PaletteChangeBackgroundDaoImpl.stringToRequestMode(this.dao, _tmp);
                final String _tmpPrompt;
                // Nullable text columns all follow one pattern: SQL NULL becomes null, and any
                // other value is read as a string.
                if (_cursor.isNull(_cursorIndexOfPrompt)) {
                    _tmpPrompt = null;
                } else {
                    _tmpPrompt = _cursor.getString(_cursorIndexOfPrompt);
                }
                final String _tmpEnglishPrompt;
                if (_cursor.isNull(_cursorIndexOfEnglishPrompt)) {
                    _tmpEnglishPrompt = null;
                } else {
                    _tmpEnglishPrompt = _cursor.getString(_cursorIndexOfEnglishPrompt);
                }
                final String _tmpColor;
                if (_cursor.isNull(_cursorIndexOfColor)) {
                    _tmpColor = null;
                } else {
                    _tmpColor = _cursor.getString(_cursorIndexOfColor);
                }
                final RequestSource _tmpCustomImageType;
                if (_cursor.isNull(_cursorIndexOfCustomImageType)) {
                    _tmpCustomImageType = null;
                } else {
                    final String _tmp_1;
                    _tmp_1 = _cursor.getString(_cursorIndexOfCustomImageType);
                    // Only the exact strings GalleryItem and SampleItem are accepted. Any other
                    // non-NULL value, including one that differs only in case, throws
                    // IllegalArgumentException and aborts the read, while the finally block still
                    // closes the cursor.
                    if (_tmp_1.equals("GalleryItem")) {
                        _tmpCustomImageType = RequestSource.GalleryItem;
                    } else if (_tmp_1.equals("SampleItem")) {
                        _tmpCustomImageType = RequestSource.SampleItem;
                    } else {
                        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp_1);
                    }
                }
                final String _tmpCustomImageData;
                if (_cursor.isNull(_cursorIndexOfCustomImageData)) {
                    _tmpCustomImageData = null;
                } else {
                    _tmpCustomImageData = _cursor.getString(_cursorIndexOfCustomImageData);
                }
                final String _tmpProcessedCustomImagePath;
                if (_cursor.isNull(_cursorIndexOfProcessedCustomImagePath)) {
                    _tmpProcessedCustomImagePath = null;
                } else {
                    _tmpProcessedCustomImagePath = _cursor.getString(_cursorIndexOfProcessedCustomImagePath);
                }
                final String _tmpServerId;
                if (_cursor.isNull(_cursorIndexOfServerId)) {
                    _tmpServerId = null;
                } else {
                    _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
                }
                final Integer _tmpFileCount;
                if (_cursor.isNull(_cursorIndexOfFileCount)) {
                    _tmpFileCount = null;
                } else {
                    // fileCount and the two estimation times are boxed Integers so that NULL can
                    // stay null rather than turning into a number.
                    _tmpFileCount = _cursor.getInt(_cursorIndexOfFileCount);
                }
                final Integer _tmpRequestTrackEstimationTime;
                if (_cursor.isNull(_cursorIndexOfRequestTrackEstimationTime)) {
                    _tmpRequestTrackEstimationTime = null;
                } else {
                    _tmpRequestTrackEstimationTime = _cursor.getInt(_cursorIndexOfRequestTrackEstimationTime);
                }
                final String _tmpVqaTrackId;
                if (_cursor.isNull(_cursorIndexOfVqaTrackId)) {
                    _tmpVqaTrackId = null;
                } else {
                    _tmpVqaTrackId = _cursor.getString(_cursorIndexOfVqaTrackId);
                }
                final Integer _tmpVqaEstimationTime;
                if (_cursor.isNull(_cursorIndexOfVqaEstimationTime)) {
                    _tmpVqaEstimationTime = null;
                } else {
                    _tmpVqaEstimationTime = _cursor.getInt(_cursorIndexOfVqaEstimationTime);
                }
                final SystemAndBootTime _tmpRequestTrackInsertTime;
                // The two insert-time columns form one SystemAndBootTime. It is null only when
                // both columns are NULL; if just one is NULL, the pair is still built from two
                // getLong reads.
                if (_cursor.isNull(_cursorIndexOfRequestTrackInsertSystemTime) && _cursor.isNull(_cursorIndexOfRequestTrackInsertBootTime)) {
                    _tmpRequestTrackInsertTime = null;
                } else {
                    final long _tmpSystemTime;
                    _tmpSystemTime = _cursor.getLong(_cursorIndexOfRequestTrackInsertSystemTime);
                    final long _tmpBootTime;
                    _tmpBootTime = _cursor.getLong(_cursorIndexOfRequestTrackInsertBootTime);
                    _tmpRequestTrackInsertTime = new SystemAndBootTime(_tmpSystemTime, _tmpBootTime);
                }
                final SystemAndBootTime _tmpVqaInsertTime;
                if (_cursor.isNull(_cursorIndexOfVqaInsertSystemTime) && _cursor.isNull(_cursorIndexOfVqaInsertBootTime)) {
                    _tmpVqaInsertTime = null;
                } else {
                    final long _tmpSystemTime_1;
                    _tmpSystemTime_1 = _cursor.getLong(_cursorIndexOfVqaInsertSystemTime);
                    final long _tmpBootTime_1;
                    _tmpBootTime_1 = _cursor.getLong(_cursorIndexOfVqaInsertBootTime);
                    _tmpVqaInsertTime = new SystemAndBootTime(_tmpSystemTime_1, _tmpBootTime_1);
                }
                // Arguments follow the entity constructor's order, not the column order: the
                // request-track insert time comes before vqaTrackId, and vqaInsertTime comes
                // before vqaEstimationTime.
                _result = new PaletteChangeBackgroundRequestEntity(_tmpId,_tmpSrcImagePath,_tmpMaskImagePath,_tmpMode,_tmpStep,_tmpPrompt,_tmpEnglishPrompt,_tmpColor,_tmpCustomImageType,_tmpCustomImageData,_tmpProcessedCustomImagePath,_tmpServerId,_tmpFileCount,_tmpRequestTrackEstimationTime,_tmpRequestTrackInsertTime,_tmpVqaTrackId,_tmpVqaInsertTime,_tmpVqaEstimationTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the span finishes, so the span covers both query
            // execution and row mapping.
            _cursor.close();
            if (sentryRoomTracing != null) { sentryRoomTracing.finish(); }
        }
    }

    @Override
    public final void finalize() {
        // Returns the query to Room's pool only when this object is finalized, so its bound
        // arguments stay usable for any number of call() invocations until then.
        query.release();
    }
}
