/*
 * Runs a Room query on the DAO's database and turns every row into an ArchiveEntryDto, returning
 * them as an ArrayList in cursor order. Each call starts a Sentry child span when a span is
 * active, resolves the column indices by name, and walks the cursor once. It then closes the
 * cursor and finishes the span in a finally block. The query is held between calls, so the same
 * callable can be invoked again and re-reads current data each time.
 */
package app.cyraro.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import converter.CollectionHelpers;


import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CyraroProcessedListQuery implements Callable {
    public final CyraroDaoImpl dao;
    public final RoomSQLiteQuery query;

    public CyraroProcessedListQuery(CyraroDaoImpl cyraroDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = cyraroDaoImpl;
        this.query = roomSQLiteQuery;
    }

    // The query is released only when this callable is collected, so it can be run repeatedly.
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final Object call() throws Exception {
        ISpan span = Sentry.getSpan();
        // The child span exists only while a parent span is active; otherwise it stays null, and
        // the check in the finally block skips finishing it.
        ISpan childSpan = span != null ? span.startChild("db.sql.room", "ai.ralrevia.app.features.cyraro.data.CyraroDao") : null;
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        ArrayList list;
        try {
            // Columns are found by name, so their order in the SELECT does not matter. A missing
            // column throws before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int promptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prompt");
            int negativePromptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "negativePrompt");
            int keywordsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keywords");
            int styleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "style");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
            int feedbackSentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "feedbackSent");
            int inputImagePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inputImagePath");
            int requestIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "requestId");
            // getCount sizes the list up front; an empty result gives an empty list, never null.
            list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // keywords is stored as one string and split by CollectionHelpers, and type is
                // turned into an error code by the DAO's converter. feedbackSent is stored as an
                // integer where any non-zero value means true. The three optional columns are
                // checked with isNull so SQL NULL becomes Java null.
                list.add(new ArchiveEntryDto(cursor.getString(idIndex), cursor.getString(promptIndex), cursor.getString(negativePromptIndex), CollectionHelpers.stringToList(cursor.getString(keywordsIndex)), cursor.getString(styleIndex), cursor.getLong(createdAtIndex), CyraroDaoImpl.stringToErrorCode(this.dao, cursor.getString(typeIndex)), cursor.isNull(filePathIndex) ? null : cursor.getString(filePathIndex), cursor.getInt(feedbackSentIndex) != 0, cursor.isNull(inputImagePathIndex) ? null : cursor.getString(inputImagePathIndex), cursor.isNull(requestIdIndex) ? null : cursor.getString(requestIdIndex)));
            }
        } finally {
            // Because this runs in finally, the cursor is closed and the span finished even when a
            // lookup or conversion throws.
            cursor.close();
            if (childSpan != null) {
                childSpan.finish();
            }
        }
        return list;
    }
}
