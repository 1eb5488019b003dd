/*
 * Runs a Room query over CyraroRequestEntity columns and turns the first row, if there is one,
 * into an ArchiveEntry. It returns null when the result is empty. Indices are resolved by name,
 * optional columns are null-checked, and paired time columns become SystemAndBootTime objects. The
 * keywords and step text pass through CollectionHelpers and the DAO's status converter. The cursor
 * is closed, the Sentry child span finished and the query released in a finally block, so each
 * instance serves one call.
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

public final class CyraroRequestEntityByIdQuery implements Callable {
    public final CyraroDaoImpl dao;
    public final RoomSQLiteQuery query;

    public CyraroRequestEntityByIdQuery(CyraroDaoImpl cyraroDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = cyraroDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        ISpan span = Sentry.getSpan();
        ISpan childSpan;
        // With no active parent span the query still runs, just untraced.
        if (span != null) {
            childSpan = span.startChild("db.sql.room", "ai.ralrevia.app.features.cyraro.data.CyraroDao");
        } else {
            childSpan = null;
        }
        ArchiveEntry archiveEntry;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        Cursor cursor = DBUtil.query(this.dao.database, roomSQLiteQuery, false);
        try {
            // All twenty columns are resolved before the cursor moves, so a result missing any of
            // them throws even when it has no rows.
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
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                String id = cursor.getString(idIndex);
                String prompt = cursor.getString(promptIndex);
                String negativePrompt = cursor.getString(negativePromptIndex);
                List keywords = CollectionHelpers.stringToList(cursor.getString(keywordsIndex));
                String style = cursor.getString(styleIndex);
                // step is stored as text and turned into a CyraroStatus by the DAO's converter.
                // The insert adapter writes it with the matching statusToString.
                ArchiveEntry.CyraroStatus status = CyraroDaoImpl.stringToStatus(this.dao, cursor.getString(stepIndex));
                // insertedAt is read as a plain long with no null check, unlike the columns below
                // it.
                long insertedAt = cursor.getLong(insertedAtIndex);
                String englishPrompt = cursor.isNull(englishPromptIndex) ? null : cursor.getString(englishPromptIndex);
                String englishNegativePrompt = cursor.isNull(englishNegativePromptIndex) ? null : cursor.getString(englishNegativePromptIndex);
                String inputImagePath = cursor.isNull(inputImagePathIndex) ? null : cursor.getString(inputImagePathIndex);
                String serverId = cursor.isNull(serverIdIndex) ? null : cursor.getString(serverIdIndex);
                // Estimation times are boxed as Integer so a NULL column stays distinct from zero.
                Integer trackEstimationTime = cursor.isNull(trackEstimationTimeIndex) ? null : Integer.valueOf(cursor.getInt(trackEstimationTimeIndex));
                String vqaTrackId = cursor.isNull(vqaTrackIdIndex) ? null : cursor.getString(vqaTrackIdIndex);
                Integer vqaEstimationTime = cursor.isNull(vqaEstimationTimeIndex) ? null : Integer.valueOf(cursor.getInt(vqaEstimationTimeIndex));
                // Each pair is null only when both of its columns are NULL; if either holds a
                // value, both are read with getLong. For example, trackInsertSystemTime 1000 and
                // trackInsertBootTime 500 give SystemAndBootTime(1000, 500).
                SystemAndBootTime trackInsert = (cursor.isNull(trackInsertSystemTimeIndex) && cursor.isNull(trackInsertBootTimeIndex)) ? null : new SystemAndBootTime(cursor.getLong(trackInsertSystemTimeIndex), cursor.getLong(trackInsertBootTimeIndex));
                SystemAndBootTime rateLimitedAt = (cursor.isNull(rateLimitedAtSystemTimeIndex) && cursor.isNull(rateLimitedAtBootTimeIndex)) ? null : new SystemAndBootTime(cursor.getLong(rateLimitedAtSystemTimeIndex), cursor.getLong(rateLimitedAtBootTimeIndex));
                SystemAndBootTime vqaInsert = (cursor.isNull(vqaInsertSystemTimeIndex) && cursor.isNull(vqaInsertBootTimeIndex)) ? null : new SystemAndBootTime(cursor.getLong(vqaInsertSystemTimeIndex), cursor.getLong(vqaInsertBootTimeIndex));
                // The constructor order differs from the column order: the three time pairs are
                // mixed in with vqaTrackId, and vqaEstimationTime comes last.
                archiveEntry = new ArchiveEntry(id, prompt, negativePrompt, keywords, style, status, insertedAt, englishPrompt, englishNegativePrompt, inputImagePath, serverId, trackEstimationTime, trackInsert, rateLimitedAt, vqaTrackId, vqaInsert, vqaEstimationTime);
            } else {
                archiveEntry = null;
            }
        } finally {
            cursor.close();
            if (childSpan != null) {
                childSpan.finish();
            }
            // Release is the final step, after the cursor closes, and runs even when a read
            // throws.
            roomSQLiteQuery.release();
        }
        return archiveEntry;
    }
}
