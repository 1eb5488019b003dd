/*
 * Runs a caller-supplied Room query and maps every row to a PaletteUploadingEntity, returning them
 * in cursor order as an ArrayList. The four column positions are resolved by name before the loop,
 * so the query must select id, both paths and createdAt. The cursor is closed and the span
 * finished in finally. The query is released only in finalize.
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

import palette.PaletteUploadingEntity;

public final class PaletteUploadingListCall implements Callable {
    public final PaletteDaoHolder dao;
    public final RoomSQLiteQuery query;

    public PaletteUploadingListCall(PaletteDaoHolder paletteDaoHolder, RoomSQLiteQuery roomSQLiteQuery) {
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
        // The false argument reads from the database cursor directly, without copying it into
        // memory first.
        Cursor query = DBUtil.query(paletteDaoHolder.roomDatabase, roomSQLiteQuery, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "srcImagePath");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "maskImagePath");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            // The list is presized to the row count; an empty result gives an empty list.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // The constructor takes createdAt first, then id and the two paths, so its
                // arguments do not follow column order. The three string arguments would compile
                // in any order, so a mix-up among them would not be caught.
                arrayList.add(new PaletteUploadingEntity(query.getLong(columnIndexOrThrow4), query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3)));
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
