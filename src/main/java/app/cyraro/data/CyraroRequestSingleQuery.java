/*
 * Reads the first row of a Room query into an ArchiveEntryDto, or returns null when there are no
 * rows. The column reads and converters match the repeatable single-row variant. Here the finally
 * block also releases the query after closing the cursor and finishing the span, so each instance
 * is called once.
 */
package app.cyraro.data;


import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import converter.CollectionHelpers;


import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.List;
import java.util.concurrent.Callable;

public final class CyraroRequestSingleQuery implements Callable {
    public final CyraroDaoImpl dao;
    public final RoomSQLiteQuery query;

    public CyraroRequestSingleQuery(CyraroDaoImpl cyraroDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = cyraroDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        ISpan span = Sentry.getSpan();
        ISpan childSpan;
        if (span != null) {
            // A child span is made only when a parent span is active.
            childSpan = span.startChild("db.sql.room", "ai.ralrevia.app.features.cyraro.data.CyraroDao");
        } else {
            childSpan = null;
        }
        ArchiveEntryDto archiveEntryDto;
        // The query is held in a local so the same object is both run and released.
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        Cursor cursor = DBUtil.query(this.dao.database, roomSQLiteQuery, false);
        try {
            // Indices are found by name before the cursor moves, so a missing column throws even
            // when the result is empty.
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
            // Any rows after the first are ignored; an empty cursor gives null.
            if (cursor.moveToFirst()) {
                String id = cursor.getString(idIndex);
                String prompt = cursor.getString(promptIndex);
                String negativePrompt = cursor.getString(negativePromptIndex);
                List keywords = CollectionHelpers.stringToList(cursor.getString(keywordsIndex));
                String style = cursor.getString(styleIndex);
                long createdAt = cursor.getLong(createdAtIndex);
                // The type text is converted to an error code by the DAO.
                ArchiveEntryDto.CyraroErrorCode type = CyraroDaoImpl.stringToErrorCode(this.dao, cursor.getString(typeIndex));
                String filePath = cursor.isNull(filePathIndex) ? null : cursor.getString(filePathIndex);
                // The integer column maps to a boolean, with non-zero meaning true.
                boolean feedbackSent = cursor.getInt(feedbackSentIndex) != 0;
                String inputImagePath = cursor.isNull(inputImagePathIndex) ? null : cursor.getString(inputImagePathIndex);
                String requestId = cursor.isNull(requestIdIndex) ? null : cursor.getString(requestIdIndex);
                archiveEntryDto = new ArchiveEntryDto(id, prompt, negativePrompt, keywords, style, createdAt, type, filePath, feedbackSent, inputImagePath, requestId);
            } else {
                archiveEntryDto = null;
            }
        } finally {
            cursor.close();
            if (childSpan != null) {
                childSpan.finish();
            }
            // Release comes last and runs even when mapping throws.
            roomSQLiteQuery.release();
        }
        return archiveEntryDto;
    }
}
