/*
 * Runs a caller-supplied Room query and returns its first row as a PaletteTrackingEntity, or null
 * when the result is empty. The nine columns are looked up by name before any row is read, and
 * each pair of system and boot time columns is packed into a SystemAndBootTime. Unlike the list
 * calls, this one releases the query in its own finally block, so each instance serves a single
 * run.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.concurrent.Callable;

import palette.PaletteTrackingEntity;

import app.utils.data.SystemAndBootTime;

public final class PaletteTrackingFindCall implements Callable {
    public final PaletteDaoHolder dao;
    public final RoomSQLiteQuery query;

    public PaletteTrackingFindCall(PaletteDaoHolder paletteDaoHolder, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = paletteDaoHolder;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        // Trace the DAO call as a child of the active Sentry span, if any.
        ISpan parentSpan = Sentry.getSpan();
        ISpan iSpan;
        if (parentSpan != null) {
            iSpan = parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.palette.removeBackground.data.PaletteRemoveBackgroundDao");
        } else {
            iSpan = null;
        }
        PaletteDaoHolder paletteDaoHolder = this.dao;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        Cursor query = DBUtil.query(paletteDaoHolder.roomDatabase, roomSQLiteQuery, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "token");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "srcImagePath");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "maskImagePath");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "processEstimation");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "insertSystemTime");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "insertBootTime");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "lastFailureSystemTime");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "lastFailureBootTime");
            // Only the first row is read; any further rows are ignored, and with no rows the
            // method returns null.
            if (query.moveToFirst()) {
                // processEstimation is the only scalar checked for NULL. The last-failure pair
                // becomes null only when both columns are NULL; if just one is NULL, an object is
                // still built with 0 from getLong, so system NULL with boot 5000 gives
                // SystemAndBootTime(0, 5000).
                return new PaletteTrackingEntity(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow5)), new SystemAndBootTime(query.getLong(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7)), query.isNull(columnIndexOrThrow8) && query.isNull(columnIndexOrThrow9) ? null : new SystemAndBootTime(query.getLong(columnIndexOrThrow8), query.getLong(columnIndexOrThrow9)));
            }
            return null;
        } finally {
            query.close();
            if (iSpan != null) {
                iSpan.finish();
            }
            // The query goes back to Room's pool after the cursor is closed, on both the found and
            // the empty path.
            roomSQLiteQuery.release();
        }
    }
}
