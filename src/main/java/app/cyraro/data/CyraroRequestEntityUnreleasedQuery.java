/*
 * Turns the first row of a Room query over CyraroRequestEntity columns into an ArchiveEntry, or
 * returns null when nothing matches. Field for field, the reading matches the single-call variant.
 * That includes the converters for keywords and step, the null checks on optional columns, and the
 * rebuilding of each SystemAndBootTime pair. The finally block only closes the cursor and finishes
 * the Sentry span. Nothing in call gives the query back, so the same instance can query again and
 * read fresh data each time.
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

import app.utils.data.SystemAndBootTime;

public final class CyraroRequestEntityUnreleasedQuery implements Callable {
    public final CyraroDaoImpl dao;
    public final RoomSQLiteQuery query;

    public CyraroRequestEntityUnreleasedQuery(CyraroDaoImpl cyraroDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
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
        ArchiveEntry archiveEntry;
        // The child span is created only when a parent span is active.
        ISpan childSpan = span != null ? span.startChild("db.sql.room", "ai.ralrevia.app.features.cyraro.data.CyraroDao") : null;
        // The query comes straight from the field and stays usable after this call.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            // Every index is resolved before the empty-result check, so a missing column throws
            // even when no row matches.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int promptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prompt");
            int negativePromptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "negativePrompt");
            int keywordsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keywords");
            int styleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "style");
            int stepIndex = CursorUtil.getColumnIndexOrThrow(cursor, "step");
            int insertedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "insertedAt");
            int englishPromptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "englishPrompt");
            int englishNegativePromptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "englishNegativePrompt");
            int inputImagePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inputImagePath");
            int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            int trackEstimationTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trackEstimationTime");
            int vqaTrackIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vqaTrackId");
            int vqaEstimationTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vqaEstimationTime");
            int trackInsertSystemTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trackInsertSystemTime");
            int trackInsertBootTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trackInsertBootTime");
            int rateLimitedAtSystemTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rateLimitedAtSystemTime");
            int rateLimitedAtBootTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rateLimitedAtBootTime");
            int vqaInsertSystemTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vqaInsertSystemTime");
            int vqaInsertBootTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vqaInsertBootTime");
            // A false moveToFirst means no row matched, and null is returned. Otherwise only the
            // first row is used.
            if (cursor.moveToFirst()) {
                String id = cursor.getString(idIndex);
                String prompt = cursor.getString(promptIndex);
                String negativePrompt = cursor.getString(negativePromptIndex);
                List keywords = CollectionHelpers.stringToList(cursor.getString(keywordsIndex));
                String style = cursor.getString(styleIndex);
                // The step text is turned into a status by the DAO, the reverse of what the insert
                // adapter writes.
                ArchiveEntry.CyraroStatus status = CyraroDaoImpl.stringToStatus(this.dao, cursor.getString(stepIndex));
                long insertedAt = cursor.getLong(insertedAtIndex);
                String englishPrompt;
                // This if/else has the same effect as the ternaries on the following lines: NULL
                // becomes null.
                if (cursor.isNull(englishPromptIndex)) {
                    englishPrompt = null;
                } else {
                    englishPrompt = cursor.getString(englishPromptIndex);
                }
                String englishNegativePrompt = cursor.isNull(englishNegativePromptIndex) ? null : cursor.getString(englishNegativePromptIndex);
                String inputImagePath = cursor.isNull(inputImagePathIndex) ? null : cursor.getString(inputImagePathIndex);
                String serverId = cursor.isNull(serverIdIndex) ? null : cursor.getString(serverIdIndex);
                // Integer keeps a NULL estimation apart from a stored 0.
                Integer trackEstimationTime = cursor.isNull(trackEstimationTimeIndex) ? null : Integer.valueOf(cursor.getInt(trackEstimationTimeIndex));
                String vqaTrackId = cursor.isNull(vqaTrackIdIndex) ? null : cursor.getString(vqaTrackIdIndex);
                Integer vqaEstimationTime = cursor.isNull(vqaEstimationTimeIndex) ? null : Integer.valueOf(cursor.getInt(vqaEstimationTimeIndex));
                // A pair becomes null only when both of its columns are NULL. For example,
                // rateLimitedAtSystemTime 1200 with rateLimitedAtBootTime 300 gives
                // SystemAndBootTime(1200, 300).
                SystemAndBootTime trackInsert = (cursor.isNull(trackInsertSystemTimeIndex) && cursor.isNull(trackInsertBootTimeIndex)) ? null : new SystemAndBootTime(cursor.getLong(trackInsertSystemTimeIndex), cursor.getLong(trackInsertBootTimeIndex));
                SystemAndBootTime rateLimitedAt = (cursor.isNull(rateLimitedAtSystemTimeIndex) && cursor.isNull(rateLimitedAtBootTimeIndex)) ? null : new SystemAndBootTime(cursor.getLong(rateLimitedAtSystemTimeIndex), cursor.getLong(rateLimitedAtBootTimeIndex));
                SystemAndBootTime vqaInsert = (cursor.isNull(vqaInsertSystemTimeIndex) && cursor.isNull(vqaInsertBootTimeIndex)) ? null : new SystemAndBootTime(cursor.getLong(vqaInsertSystemTimeIndex), cursor.getLong(vqaInsertBootTimeIndex));
                // The argument order follows the constructor, not the column list: the time pairs
                // are interleaved with vqaTrackId, and vqaEstimationTime is last.
                archiveEntry = new ArchiveEntry(id, prompt, negativePrompt, keywords, style, status, insertedAt, englishPrompt, englishNegativePrompt, inputImagePath, serverId, trackEstimationTime, trackInsert, rateLimitedAt, vqaTrackId, vqaInsert, vqaEstimationTime);
            } else {
                archiveEntry = null;
            }
        } finally {
            // Only the cursor and span are closed here; the query stays open for the next call.
            cursor.close();
            if (childSpan != null) {
                childSpan.finish();
            }
        }
        return archiveEntry;
    }
}
