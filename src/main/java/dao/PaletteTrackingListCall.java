/*
 * Runs a caller-supplied Room query and maps every row to a PaletteTrackingEntity, returning them
 * in cursor order as an ArrayList. Column positions are resolved by name once before the loop, so
 * the query must select all nine named columns. Each pair of system and boot time columns becomes
 * one SystemAndBootTime. The cursor is closed and the span finished in finally. The query itself
 * is released only in finalize, which keeps it usable if call runs again.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import palette.PaletteTrackingEntity;

import app.utils.data.SystemAndBootTime;

public final class PaletteTrackingListCall implements Callable {
    public final PaletteDaoHolder dao;
    public final RoomSQLiteQuery query;

    public PaletteTrackingListCall(PaletteDaoHolder paletteDaoHolder, RoomSQLiteQuery roomSQLiteQuery) {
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
        // The false argument leaves the cursor uncopied, so rows are read straight from the
        // database cursor.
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
            // The list is presized to the row count; an empty result yields an empty list, never
            // null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // The insert time is always built from its two columns. The last-failure time is
                // null only when both of its columns are NULL, so a row with failure system time
                // 1200 and NULL boot time gives SystemAndBootTime(1200, 0). A NULL
                // processEstimation becomes a null Integer.
                arrayList.add(new PaletteTrackingEntity(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow5)), new SystemAndBootTime(query.getLong(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7)), query.isNull(columnIndexOrThrow8) && query.isNull(columnIndexOrThrow9) ? null : new SystemAndBootTime(query.getLong(columnIndexOrThrow8), query.getLong(columnIndexOrThrow9))));
            }
            return arrayList;
        } finally {
            query.close();
            if (iSpan != null) {
                iSpan.finish();
            }
        }
    }

    // The query is handed back to Room's pool once this callable is collected.
    @Override
    public final void finalize() {
        this.query.release();
    }
}
