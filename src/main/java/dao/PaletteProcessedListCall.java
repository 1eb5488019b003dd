/*
 * Runs a caller-supplied Room query and maps every result row to a PaletteProcessedEntity,
 * returning them in cursor order as an ArrayList. Column positions are looked up by name once,
 * before the loop, so the query must select all seven named columns or getColumnIndexOrThrow
 * fails. The cursor is closed and the span finished on every path. The query object is released
 * only in finalize, so it stays usable if call runs again.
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

import palette.PaletteProcessedEntity;

public final class PaletteProcessedListCall implements Callable {
    public final PaletteDaoHolder dao;
    public final RoomSQLiteQuery query;

    public PaletteProcessedListCall(PaletteDaoHolder paletteDaoHolder, RoomSQLiteQuery roomSQLiteQuery) {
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
        // The false argument leaves the cursor as returned, without first copying it into memory.
        Cursor query = DBUtil.query(paletteDaoHolder.roomDatabase, roomSQLiteQuery, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "trackId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "srcImagePath");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "maskImagePath");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "generatedMaskPath");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "status");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            // The list is presized to the row count, and an empty result gives an empty list
            // rather than null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // status is the only column checked for NULL. It becomes a null Integer instead of
                // the 0 that getInt would give, and createdAt is read with getLong.
                arrayList.add(new PaletteProcessedEntity(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow6)), query.getLong(columnIndexOrThrow7)));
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
